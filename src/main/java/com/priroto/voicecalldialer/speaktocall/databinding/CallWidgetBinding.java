/*
 * Gives typed access to the views of the call_widget layout, whose root is a LinearLayout. Both
 * inflate overloads inflate the layout detached, optionally add it to a parent, and call bind.
 * bind finds each required child id in a fixed order and returns an instance only when all are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.priroto.voicecalldialer.speaktocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priroto.voicecalldialer.speaktocall.R;

public final class CallWidgetBinding implements ViewBinding {
  /**
   * A LinearLayout, unlike the RelativeLayout roots of the activity bindings; getRoot returns it
   * with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout capture1;

  @NonNull
  public final TextView capturedVoice3;

  @NonNull
  public final ImageView ivClose4;

  @NonNull
  public final ImageView ivMic;

  /**
   * Must be an android.widget.ListView, so a different list class at this id fails bind with
   * ClassCastException.
   */
  @NonNull
  public final ListView listView;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rlAudioAnimation3;

  @NonNull
  public final TextView tvNoContactFound;

  @NonNull
  public final TextView tvSpokenText;

  @NonNull
  public final LinearLayout viewList;

  @NonNull
  public final RelativeLayout viewMic;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private CallWidgetBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout capture1,
      @NonNull TextView capturedVoice3, @NonNull ImageView ivClose4, @NonNull ImageView ivMic,
      @NonNull ListView listView, @NonNull RelativeLayout rl1,
      @NonNull RelativeLayout rlAudioAnimation3, @NonNull TextView tvNoContactFound,
      @NonNull TextView tvSpokenText, @NonNull LinearLayout viewList,
      @NonNull RelativeLayout viewMic) {
    this.rootView = rootView;
    this.capture1 = capture1;
    this.capturedVoice3 = capturedVoice3;
    this.ivClose4 = ivClose4;
    this.ivMic = ivMic;
    this.listView = listView;
    this.rl1 = rl1;
    this.rlAudioAnimation3 = rlAudioAnimation3;
    this.tvNoContactFound = tvNoContactFound;
    this.tvSpokenText = tvSpokenText;
    this.viewList = viewList;
    this.viewMic = viewMic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout parameters from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout root; passing true
    // would return the parent.
    View root = inflater.inflate(R.layout.call_widget, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallWidgetBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; its id is then reported.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that returned null.
    missingId: {
      id = R.id.capture1;
      RelativeLayout capture1 = ViewBindings.findChildViewById(rootView, id);
      if (capture1 == null) {
        break missingId;
      }

      id = R.id.capturedVoice3;
      TextView capturedVoice3 = ViewBindings.findChildViewById(rootView, id);
      if (capturedVoice3 == null) {
        break missingId;
      }

      id = R.id.ivClose4;
      ImageView ivClose4 = ViewBindings.findChildViewById(rootView, id);
      if (ivClose4 == null) {
        break missingId;
      }

      id = R.id.ivMic;
      ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      // The layout id is list_view while the field is listView; the error message would use
      // list_view.
      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rlAudioAnimation3;
      RelativeLayout rlAudioAnimation3 = ViewBindings.findChildViewById(rootView, id);
      if (rlAudioAnimation3 == null) {
        break missingId;
      }

      id = R.id.tvNoContactFound;
      TextView tvNoContactFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContactFound == null) {
        break missingId;
      }

      id = R.id.tvSpokenText;
      TextView tvSpokenText = ViewBindings.findChildViewById(rootView, id);
      if (tvSpokenText == null) {
        break missingId;
      }

      id = R.id.viewList;
      LinearLayout viewList = ViewBindings.findChildViewById(rootView, id);
      if (viewList == null) {
        break missingId;
      }

      id = R.id.viewMic;
      RelativeLayout viewMic = ViewBindings.findChildViewById(rootView, id);
      if (viewMic == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all lookups, so a root of another type passes
      // the id checks and then throws ClassCastException.
      return new CallWidgetBinding((LinearLayout) rootView, capture1, capturedVoice3, ivClose4,
          ivMic, listView, rl1, rlAudioAnimation3, tvNoContactFound, tvSpokenText, viewList,
          viewMic);
    }
    // For example, if viewMic is absent, id still holds R.id.viewMic, and the message reports its
    // full name, of the form package:id/viewMic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
