/*
 * Gives typed access to the views of the notification_reminder layout, whose root is a
 * LinearLayout. It works like the other bindings here: the inflate overloads inflate the layout
 * and pass its root to bind, and bind finds each required child by ID before the private
 * constructor stores the references. It has the same four child IDs as the small reminder layout,
 * plus a title, detail texts, a note and three LinearLayout rows for calling, dismissing and
 * rescheduling.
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
 * Instances are tied to one inflated tree; the view references are final and never re-resolved, so
 * they go stale if the same binding is kept after a fresh inflation.
 */
public final class NotificationReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactNumber;

  @NonNull
  public final RelativeLayout deleteOrUpdate;

  @NonNull
  public final TextView detail;

  @NonNull
  public final RelativeLayout details;

  @NonNull
  public final ImageView ivDialPad;

  @NonNull
  public final LinearLayout llCallNow;

  @NonNull
  public final LinearLayout llDismiss;

  @NonNull
  public final LinearLayout llReschedule;

  @NonNull
  public final TextView reminderTitle;

  @NonNull
  public final TextView tvNote;

  /**
   * Private, so instances are created only by bind after every view has been found.
   */
  private NotificationReminderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactName, @NonNull TextView contactNumber,
      @NonNull RelativeLayout deleteOrUpdate, @NonNull TextView detail,
      @NonNull RelativeLayout details, @NonNull ImageView ivDialPad,
      @NonNull LinearLayout llCallNow, @NonNull LinearLayout llDismiss,
      @NonNull LinearLayout llReschedule, @NonNull TextView reminderTitle,
      @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.contactName = contactName;
    this.contactNumber = contactNumber;
    this.deleteOrUpdate = deleteOrUpdate;
    this.detail = detail;
    this.details = details;
    this.ivDialPad = ivDialPad;
    this.llCallNow = llCallNow;
    this.llDismiss = llDismiss;
    this.llReschedule = llReschedule;
    this.reminderTitle = reminderTitle;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached with the parent used only for layout params, then added by hand
   * when attachToParent is true, so bind receives the layout root; attachToParent true requires a
   * non-null parent.
   */
  @NonNull
  public static NotificationReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because bind casts it to that type after the lookups succeed.
   */
  @NonNull
  public static NotificationReminderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so a break leaves the block with the ID of the first
    // view that was not found.
    missingId: {
      // The underscored XML IDs contact_name and contact_number back the camel-case fields
      // contactName and contactNumber.
      id = R.id.contact_name;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contact_number;
      TextView contactNumber = ViewBindings.findChildViewById(rootView, id);
      if (contactNumber == null) {
        break missingId;
      }

      id = R.id.deleteOrUpdate;
      RelativeLayout deleteOrUpdate = ViewBindings.findChildViewById(rootView, id);
      if (deleteOrUpdate == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      // detail is a TextView and details a RelativeLayout; they are separate IDs and separate
      // views.
      id = R.id.details;
      RelativeLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.ivDialPad;
      ImageView ivDialPad = ViewBindings.findChildViewById(rootView, id);
      if (ivDialPad == null) {
        break missingId;
      }

      id = R.id.llCallNow;
      LinearLayout llCallNow = ViewBindings.findChildViewById(rootView, id);
      if (llCallNow == null) {
        break missingId;
      }

      id = R.id.llDismiss;
      LinearLayout llDismiss = ViewBindings.findChildViewById(rootView, id);
      if (llDismiss == null) {
        break missingId;
      }

      id = R.id.llReschedule;
      LinearLayout llReschedule = ViewBindings.findChildViewById(rootView, id);
      if (llReschedule == null) {
        break missingId;
      }

      id = R.id.reminderTitle;
      TextView reminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (reminderTitle == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new NotificationReminderBinding((LinearLayout) rootView, contactName, contactNumber,
          deleteOrUpdate, detail, details, ivDialPad, llCallNow, llDismiss, llReschedule,
          reminderTitle, tvNote);
    }
    // Runs only after a break. For example, if tvNote is absent, the message names the resource in
    // the form package:id/tvNote.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
