/*
 * Gives typed access to the views of the notification_reminder_small layout, whose root is a
 * LinearLayout. It holds four child views: two contact TextViews, a RelativeLayout and an
 * ImageView, under the same IDs used by the full reminder layout. Either inflate overload inflates
 * the layout and passes it to bind, which checks each child before the private constructor stores
 * it.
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

public final class NotificationReminderSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactNumber;

  @NonNull
  public final RelativeLayout deleteOrUpdate;

  @NonNull
  public final ImageView ivDialPad;

  /**
   * Private, so a binding exists only after bind has found all four views.
   */
  private NotificationReminderSmallBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactName, @NonNull TextView contactNumber,
      @NonNull RelativeLayout deleteOrUpdate, @NonNull ImageView ivDialPad) {
    this.rootView = rootView;
    this.contactName = contactName;
    this.contactNumber = contactNumber;
    this.deleteOrUpdate = deleteOrUpdate;
    this.ivDialPad = ivDialPad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationReminderSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, using parent only for layout params, and adds the root by hand when
   * attachToParent is true; a true flag with a null parent cannot be added.
   */
  @NonNull
  public static NotificationReminderSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_reminder_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the four children in a fixed order; rootView must be a LinearLayout for the final cast
   * to succeed.
   */
  @NonNull
  public static NotificationReminderSmallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If a lookup returns null, the break leaves id holding that view's ID; for example, a layout
    // without deleteOrUpdate fails after contact_name and contact_number were found.
    missingId: {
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

      id = R.id.ivDialPad;
      ImageView ivDialPad = ViewBindings.findChildViewById(rootView, id);
      if (ivDialPad == null) {
        break missingId;
      }

      return new NotificationReminderSmallBinding((LinearLayout) rootView, contactName,
          contactNumber, deleteOrUpdate, ivDialPad);
    }
    // Converts the failing ID to its resource name, of the form package:id/entry, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
