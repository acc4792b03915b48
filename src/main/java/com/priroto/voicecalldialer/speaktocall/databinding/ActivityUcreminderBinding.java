/*
 * Binds the reminder editing screen's layout to typed fields, covering its text inputs, date and
 * time labels, a repeat Spinner, action labels and an included toolbar. inflate creates the view
 * tree and always hands it to bind; bind can also be called alone on an existing tree. bind looks
 * up each required view in a fixed order, stops at the first absent ID and throws with that ID's
 * resource name; otherwise it passes all the views to the private constructor. Every field is
 * final and assigned exactly once.
 */
package com.priroto.voicecalldialer.speaktocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priroto.voicecalldialer.speaktocall.R;

/**
 * Instances exist only through inflate or bind; getRoot returns the same RelativeLayout that the
 * main field holds.
 */
public final class ActivityUcreminderBinding implements ViewBinding {
  /**
   * Private root reference returned by getRoot; identical to main.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final EditText etAddContact;

  @NonNull
  public final EditText etAddName;

  @NonNull
  public final EditText etAddNote;

  @NonNull
  public final ImageView ivAddContact;

  @NonNull
  public final LinearLayout llAddContact;

  @NonNull
  public final LinearLayout llAddNote;

  @NonNull
  public final LinearLayout llAddReminder;

  @NonNull
  public final LinearLayout llContactDetails;

  /**
   * Holds the root itself, obtained by casting in bind rather than by an ID lookup.
   */
  @NonNull
  public final RelativeLayout main;

  /**
   * Nested binding built by ToolbarBinding.bind from the view with ID manage_contacts_toolBar, so
   * toolbar children are reached through it.
   */
  @NonNull
  public final ToolbarBinding manageContactsToolBar;

  /**
   * The only Spinner field; spinnerAlarmType below is typed as a LinearLayout.
   */
  @NonNull
  public final Spinner repeatSpinner;

  @NonNull
  public final LinearLayout spinnerAlarmType;

  @NonNull
  public final TextView tvAddContact;

  @NonNull
  public final TextView tvAddDate;

  @NonNull
  public final TextView tvAddName;

  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSelectAlarmType;

  @NonNull
  public final TextView tvSelectDate;

  @NonNull
  public final TextView tvSelectTime;

  @NonNull
  public final TextView tvUpdate;

  /**
   * Plain assignment of already checked views; it does no lookups or validation itself.
   */
  private ActivityUcreminderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contactName, @NonNull EditText etAddContact, @NonNull EditText etAddName,
      @NonNull EditText etAddNote, @NonNull ImageView ivAddContact,
      @NonNull LinearLayout llAddContact, @NonNull LinearLayout llAddNote,
      @NonNull LinearLayout llAddReminder, @NonNull LinearLayout llContactDetails,
      @NonNull RelativeLayout main, @NonNull ToolbarBinding manageContactsToolBar,
      @NonNull Spinner repeatSpinner, @NonNull LinearLayout spinnerAlarmType,
      @NonNull TextView tvAddContact, @NonNull TextView tvAddDate, @NonNull TextView tvAddName,
      @NonNull TextView tvAddTime, @NonNull TextView tvCancel, @NonNull TextView tvSelectAlarmType,
      @NonNull TextView tvSelectDate, @NonNull TextView tvSelectTime, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.contactName = contactName;
    this.etAddContact = etAddContact;
    this.etAddName = etAddName;
    this.etAddNote = etAddNote;
    this.ivAddContact = ivAddContact;
    this.llAddContact = llAddContact;
    this.llAddNote = llAddNote;
    this.llAddReminder = llAddReminder;
    this.llContactDetails = llContactDetails;
    this.main = main;
    this.manageContactsToolBar = manageContactsToolBar;
    this.repeatSpinner = repeatSpinner;
    this.spinnerAlarmType = spinnerAlarmType;
    this.tvAddContact = tvAddContact;
    this.tvAddDate = tvAddDate;
    this.tvAddName = tvAddName;
    this.tvAddTime = tvAddTime;
    this.tvCancel = tvCancel;
    this.tvSelectAlarmType = tvSelectAlarmType;
    this.tvSelectDate = tvSelectDate;
    this.tvSelectTime = tvSelectTime;
    this.tvUpdate = tvUpdate;
  }

  /**
   * Returns the stored root with RelativeLayout as the type, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUcreminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root's LayoutParams are not derived
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUcreminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is always the layout's own top view rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_ucreminder, parent, false);
    // Adding the view is a separate step; with attachToParent true, parent must not be null or
    // addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root, and a RelativeLayout, for the cast further down to
   * succeed.
   */
  @NonNull
  public static ActivityUcreminderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: every break jumps past the return to the throw below, carrying the last ID
    // tried in id.
    missingId: {
      id = R.id.contactName;
      // findChildViewById walks rootView's descendants; a null result means this ID is absent from
      // the tree.
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.etAddContact;
      EditText etAddContact = ViewBindings.findChildViewById(rootView, id);
      if (etAddContact == null) {
        break missingId;
      }

      id = R.id.et_AddName;
      EditText etAddName = ViewBindings.findChildViewById(rootView, id);
      if (etAddName == null) {
        break missingId;
      }

      id = R.id.et_addNote;
      EditText etAddNote = ViewBindings.findChildViewById(rootView, id);
      if (etAddNote == null) {
        break missingId;
      }

      id = R.id.ivAddContact;
      ImageView ivAddContact = ViewBindings.findChildViewById(rootView, id);
      if (ivAddContact == null) {
        break missingId;
      }

      id = R.id.llAddContact;
      LinearLayout llAddContact = ViewBindings.findChildViewById(rootView, id);
      if (llAddContact == null) {
        break missingId;
      }

      id = R.id.llAddNote;
      LinearLayout llAddNote = ViewBindings.findChildViewById(rootView, id);
      if (llAddNote == null) {
        break missingId;
      }

      id = R.id.llAddReminder;
      LinearLayout llAddReminder = ViewBindings.findChildViewById(rootView, id);
      if (llAddReminder == null) {
        break missingId;
      }

      id = R.id.llContactDetails;
      LinearLayout llContactDetails = ViewBindings.findChildViewById(rootView, id);
      if (llContactDetails == null) {
        break missingId;
      }

      // Cast, not found by ID; if rootView is not a RelativeLayout, this throws ClassCastException
      // after the nine lookups above have succeeded.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.manage_contacts_toolBar;
      // Looked up as a plain View first, because it is then handed to ToolbarBinding.bind instead
      // of being stored directly.
      View manageContactsToolBar = ViewBindings.findChildViewById(rootView, id);
      if (manageContactsToolBar == null) {
        break missingId;
      }
      // The toolbar's own binding is built before the remaining lookups, so this call already runs
      // even if a later ID turns out to be absent.
      ToolbarBinding binding_manageContactsToolBar = ToolbarBinding.bind(manageContactsToolBar);

      id = R.id.repeat_spinner;
      Spinner repeatSpinner = ViewBindings.findChildViewById(rootView, id);
      if (repeatSpinner == null) {
        break missingId;
      }

      id = R.id.spinnerAlarmType;
      LinearLayout spinnerAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAlarmType == null) {
        break missingId;
      }

      id = R.id.tvAddContact;
      TextView tvAddContact = ViewBindings.findChildViewById(rootView, id);
      if (tvAddContact == null) {
        break missingId;
      }

      id = R.id.tvAddDate;
      TextView tvAddDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDate == null) {
        break missingId;
      }

      id = R.id.tvAddName;
      TextView tvAddName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddName == null) {
        break missingId;
      }

      id = R.id.tvAddTime;
      TextView tvAddTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTime == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSelectAlarmType;
      TextView tvSelectAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAlarmType == null) {
        break missingId;
      }

      id = R.id.tvSelectDate;
      TextView tvSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDate == null) {
        break missingId;
      }

      id = R.id.tvSelectTime;
      TextView tvSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTime == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // Reached only if all lookups found a view; rootView is cast again for the private field,
      // alongside the same object passed as main.
      return new ActivityUcreminderBinding((RelativeLayout) rootView, contactName, etAddContact,
          etAddName, etAddNote, ivAddContact, llAddContact, llAddNote, llAddReminder,
          llContactDetails, main, binding_manageContactsToolBar, repeatSpinner, spinnerAlarmType,
          tvAddContact, tvAddDate, tvAddName, tvAddTime, tvCancel, tvSelectAlarmType, tvSelectDate,
          tvSelectTime, tvUpdate);
    }
    // Example: if tvAddTime is absent, every lookup before it succeeds, the break leaves id equal
    // to R.id.tvAddTime, and getResourceName yields its package:type/entry name; any later missing
    // IDs go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly here guarantees that no holder is ever returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
