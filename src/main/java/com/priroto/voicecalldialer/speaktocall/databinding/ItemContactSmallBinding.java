/*
 * Gives typed access to the item_contact_small views. The LinearLayout root doubles as
 * clickContact, and four children are found by id: name and number TextViews, a photo ImageView
 * and drawableTextView. inflate builds the tree and calls bind. bind throws an exception naming
 * the first id it cannot find, otherwise it returns a binding whose fields are all set.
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

public final class ItemContactSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clickContact;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactNumber;

  @NonNull
  public final ImageView contactPhoto;

  @NonNull
  public final TextView drawableTextView;

  /**
   * Only bind calls this constructor. rootView and clickContact always receive the same view.
   */
  private ItemContactSmallBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clickContact, @NonNull TextView contactName,
      @NonNull TextView contactNumber, @NonNull ImageView contactPhoto,
      @NonNull TextView drawableTextView) {
    this.rootView = rootView;
    this.clickContact = clickContact;
    this.contactName = contactName;
    this.contactNumber = contactNumber;
    this.contactPhoto = contactPhoto;
    this.drawableTextView = drawableTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so bind receives the layout root. Adding it to the parent
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.item_contact_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactSmallBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that the exception names the first view not found.
    int id;
    missingId: {
      // clickContact is the root itself cast to LinearLayout, not a looked-up child. This cast
      // runs before any lookup, so a root of another type throws ClassCastException instead of the
      // missing-id exception.
      LinearLayout clickContact = (LinearLayout) rootView;

      // The children are checked in the order contact_name, contact_number, contact_photo,
      // drawableTextView. If both contact_number and contact_photo were missing, the message names
      // contact_number.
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

      id = R.id.contact_photo;
      ImageView contactPhoto = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoto == null) {
        break missingId;
      }

      id = R.id.drawableTextView;
      TextView drawableTextView = ViewBindings.findChildViewById(rootView, id);
      if (drawableTextView == null) {
        break missingId;
      }

      // rootView is cast a second time here. Both getRoot and clickContact return the same view
      // object.
      return new ItemContactSmallBinding((LinearLayout) rootView, clickContact, contactName,
          contactNumber, contactPhoto, drawableTextView);
    }
    // The numeric id is converted to its resource name so the exception shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
