/*
 * Gives typed access to the five required child views of the custom_dialogbox_data layout and its
 * RelativeLayout root. The inflate overloads and bind work as in the other bindings: bind fills
 * every field or throws a NullPointerException naming the first missing id.
 */
package com.priroto.voicecalldialer.speaktocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priroto.voicecalldialer.speaktocall.R;

public final class CustomDialogboxDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView tvBackUp;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private, so only bind creates instances, after confirming that close, text1, text2, tvBackUp
   * and tvCancel all exist.
   */
  private CustomDialogboxDataBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView tvBackUp,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.close = close;
    this.text1 = text1;
    this.text2 = text2;
    this.tvBackUp = tvBackUp;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogboxDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogboxDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.custom_dialogbox_data, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogboxDataBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; its id is then reported.
    int id;
    // The lookups run in field order, so when close and tvCancel are both missing, close is the
    // one reported.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tvBackUp;
      TextView tvBackUp = ViewBindings.findChildViewById(rootView, id);
      if (tvBackUp == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all five lookups have succeeded.
      return new CustomDialogboxDataBinding((RelativeLayout) rootView, close, text1, text2,
          tvBackUp, tvCancel);
    }
    // id still holds the last id tried, and getResourceName turns it into a full name such as
    // package:id/tvBackUp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
