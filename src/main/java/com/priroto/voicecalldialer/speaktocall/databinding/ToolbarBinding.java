/*
 * Binds the toolbar layout without data binding. bind looks up the eight child views one by one
 * and builds the holder only when every one is found. Each inflate overload inflates
 * R.layout.toolbar and hands the result to bind. getRoot returns the view passed to bind, cast to
 * RelativeLayout, so the holder's fields refer to views inside that one tree.
 */
package com.priroto.voicecalldialer.speaktocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priroto.voicecalldialer.speaktocall.R;

/**
 * Holds the views of the toolbar layout that the screens include; its root must be a
 * RelativeLayout.
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView ivAddReminder;

  @NonNull
  public final ImageView ivContactList;

  @NonNull
  public final ImageView ivDialPad;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final LinearLayout llVoiceCallDialer;

  @NonNull
  public final RelativeLayout relSetting;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, and only after every reference has been checked for null.
   */
  private ToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView ivAddReminder, @NonNull ImageView ivContactList,
      @NonNull ImageView ivDialPad, @NonNull ImageView ivMic,
      @NonNull LinearLayout llVoiceCallDialer, @NonNull RelativeLayout relSetting,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.back = back;
    this.ivAddReminder = ivAddReminder;
    this.ivContactList = ivContactList;
    this.ivDialPad = ivDialPad;
    this.ivMic = ivMic;
    this.llVoiceCallDialer = llVoiceCallDialer;
    this.relSetting = relSetting;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching by hand afterwards keeps root as the toolbar's
    // own view rather than the parent that an attaching inflate would return. parent must be
    // non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves its id here for the error message below.
    int id;
    // Each lookup searches the views below rootView, not rootView itself. A null result breaks out
    // of the labelled block, skipping the constructor and the lookups that follow.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ivAddReminder;
      ImageView ivAddReminder = ViewBindings.findChildViewById(rootView, id);
      if (ivAddReminder == null) {
        break missingId;
      }

      id = R.id.ivContactList;
      ImageView ivContactList = ViewBindings.findChildViewById(rootView, id);
      if (ivContactList == null) {
        break missingId;
      }

      id = R.id.ivDialPad;
      ImageView ivDialPad = ViewBindings.findChildViewById(rootView, id);
      if (ivDialPad == null) {
        break missingId;
      }

      id = R.id.ivMic;
      ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.llVoiceCallDialer;
      LinearLayout llVoiceCallDialer = ViewBindings.findChildViewById(rootView, id);
      if (llVoiceCallDialer == null) {
        break missingId;
      }

      id = R.id.relSetting;
      RelativeLayout relSetting = ViewBindings.findChildViewById(rootView, id);
      if (relSetting == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The included root keeps the include's id, so it is cast, not looked up.
      return new ToolbarBinding((RelativeLayout) rootView, back, ivAddReminder, ivContactList,
          ivDialPad, ivMic, llVoiceCallDialer, relSetting, txtTitle);
    }
    // Example: if ivMic is absent, id still holds R.id.ivMic. The message then ends with its
    // resource name in package:id/ivMic form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
