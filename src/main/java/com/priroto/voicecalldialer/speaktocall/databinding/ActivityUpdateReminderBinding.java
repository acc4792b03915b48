/*
 * Gives typed access to the views of the activity_update_reminder layout, so callers use final
 * fields instead of repeated id lookups. Both inflate overloads inflate the layout detached,
 * attach it by hand if asked, and pass the root to bind. bind looks up each required id below the
 * root in a fixed order, casts the root to RelativeLayout and wraps the included toolbar in a
 * ToolbarBinding. It constructs the instance only after every lookup succeeds, and throws a
 * NullPointerException naming the first id it could not find. A built instance keeps no other
 * state.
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

public final class ActivityUpdateReminderBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to RelativeLayout, and getRoot returns it.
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
   * Refers to the same object as rootView, because bind fills both from the root it was given; it
   * is not a separate child view.
   */
  @NonNull
  public final RelativeLayout main;

  /**
   * Holds a nested binding for the included toolbar rather than a raw View, so the toolbar's
   * children are reached through this object.
   */
  @NonNull
  public final ToolbarBinding manageContactsToolBar;

  @NonNull
  public final Spinner repeatSpinner;

  /**
   * Typed as LinearLayout, so the layout must put a LinearLayout at this id, or bind throws
   * ClassCastException.
   */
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
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private ActivityUpdateReminderBinding(@NonNull RelativeLayout rootView,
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, because with true inflate returns the parent
    // instead of the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_update_reminder, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateReminderBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; its id is then reported.
    int id;
    // id always holds the last id tried, so after a break it names the view that was not found.
    missingId: {
      id = R.id.contactName;
      // findChildViewById searches below rootView and returns null when nothing matches; a match
      // of another type makes the assignment throw ClassCastException instead of breaking out.
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.etAddContact;
      EditText etAddContact = ViewBindings.findChildViewById(rootView, id);
      if (etAddContact == null) {
        break missingId;
      }

      // The resource id is et_AddName while the field is etAddName, so searches in the layout must
      // use the id spelling.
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

      // This cast comes before the toolbar and later lookups, so a root that is not a
      // RelativeLayout fails here with ClassCastException even if later ids are also missing.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.manage_contacts_toolBar;
      // Found as a plain View and handed to ToolbarBinding.bind, which builds the nested binding
      // from the included layout.
      View manageContactsToolBar = ViewBindings.findChildViewById(rootView, id);
      if (manageContactsToolBar == null) {
        break missingId;
      }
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

      // Reached only when every lookup succeeded; rootView is cast again here and also passed as
      // main, so both fields share one object.
      return new ActivityUpdateReminderBinding((RelativeLayout) rootView, contactName,
          etAddContact, etAddName, etAddNote, ivAddContact, llAddContact, llAddNote, llAddReminder,
          llContactDetails, main, binding_manageContactsToolBar, repeatSpinner, spinnerAlarmType,
          tvAddContact, tvAddDate, tvAddName, tvAddTime, tvCancel, tvSelectAlarmType, tvSelectDate,
          tvSelectTime, tvUpdate);
    }
    // getResourceName gives a full name of the form package:id/entry. For example, if et_addNote
    // and tvUpdate are both absent, the block stops at et_addNote, and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing an unchecked exception means callers need no try block, and a broken layout fails
    // at bind time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
