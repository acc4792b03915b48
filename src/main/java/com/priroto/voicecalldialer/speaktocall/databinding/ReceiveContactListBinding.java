/*
 * Gives typed access to the views of the receive_contact_list layout, whose root is a
 * LinearLayout. It holds four TextViews and one ImageView. The inflate overloads inflate the
 * layout and pass it to bind, which looks up each child by ID and builds the binding only when all
 * five are present. Each instance stays tied to the one tree it was bound to.
 */
package com.priroto.voicecalldialer.speaktocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priroto.voicecalldialer.speaktocall.R;

public final class ReceiveContactListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView dateNtime;

  @NonNull
  public final ImageView ivSingleDelete;

  /**
   * Typed as TextView, not LinearLayout, so only text methods apply to it.
   */
  @NonNull
  public final TextView linear;

  @NonNull
  public final TextView size;

  /**
   * Private; bind is the only caller, and it has already found each view.
   */
  private ReceiveContactListBinding(@NonNull LinearLayout rootView, @NonNull TextView contactName,
      @NonNull TextView dateNtime, @NonNull ImageView ivSingleDelete, @NonNull TextView linear,
      @NonNull TextView size) {
    this.rootView = rootView;
    this.contactName = contactName;
    this.dateNtime = dateNtime;
    this.ivSingleDelete = ivSingleDelete;
    this.linear = linear;
    this.size = size;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiveContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during the detached inflation; the root is added by
   * hand when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ReceiveContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.receive_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the five children in order and casts rootView to LinearLayout, so a root of another
   * type throws ClassCastException.
   */
  @NonNull
  public static ReceiveContactListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the last lookup tried, so a break leaves the ID of the first
    // missing view for the error message.
    missingId: {
      id = R.id.contactName;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.dateNtime;
      TextView dateNtime = ViewBindings.findChildViewById(rootView, id);
      if (dateNtime == null) {
        break missingId;
      }

      id = R.id.ivSingleDelete;
      ImageView ivSingleDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleDelete == null) {
        break missingId;
      }

      id = R.id.linear;
      TextView linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      return new ReceiveContactListBinding((LinearLayout) rootView, contactName, dateNtime,
          ivSingleDelete, linear, size);
    }
    // For example, a tree without ivSingleDelete fails after contactName and dateNtime were found,
    // and the message names ivSingleDelete's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
