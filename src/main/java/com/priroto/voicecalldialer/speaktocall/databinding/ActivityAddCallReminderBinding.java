/*
 * Binds the add-call-reminder layout to typed fields. inflate builds the view tree, then bind
 * looks up each required child by id in a fixed order and passes them to the private constructor.
 * The root must be a RelativeLayout and every looked-up id must exist; the first absent id aborts
 * binding with a NullPointerException naming its resource. The toolbar is an included layout
 * wrapped in its own ToolbarBinding rather than a plain view. Fields are final and public, so
 * callers read views directly and cannot reassign them.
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

public final class ActivityAddCallReminderBinding implements ViewBinding {
  /**
   * Same object as the public field main; getRoot returns it.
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

  @NonNull
  public final RelativeLayout main;

  /**
   * Nested binding for the included toolbar, giving access to the toolbar's own child views.
   */
  @NonNull
  public final ToolbarBinding manageContactsToolBar;

  @NonNull
  public final Spinner repeatSpinner;

  /**
   * Despite its name, spinnerAlarmType is a LinearLayout container; repeatSpinner is the only
   * Spinner in this binding.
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
  public final TextView tvSave;

  @NonNull
  public final TextView tvSelectAlarmType;

  @NonNull
  public final TextView tvSelectDate;

  @NonNull
  public final TextView tvSelectTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityAddCallReminderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contactName, @NonNull EditText etAddContact, @NonNull EditText etAddName,
      @NonNull EditText etAddNote, @NonNull ImageView ivAddContact,
      @NonNull LinearLayout llAddContact, @NonNull LinearLayout llAddNote,
      @NonNull LinearLayout llAddReminder, @NonNull LinearLayout llContactDetails,
      @NonNull RelativeLayout main, @NonNull ToolbarBinding manageContactsToolBar,
      @NonNull Spinner repeatSpinner, @NonNull LinearLayout spinnerAlarmType,
      @NonNull TextView tvAddContact, @NonNull TextView tvAddDate, @NonNull TextView tvAddName,
      @NonNull TextView tvAddTime, @NonNull TextView tvCancel, @NonNull TextView tvSave,
      @NonNull TextView tvSelectAlarmType, @NonNull TextView tvSelectDate,
      @NonNull TextView tvSelectTime) {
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
    this.tvSave = tvSave;
    this.tvSelectAlarmType = tvSelectAlarmType;
    this.tvSelectDate = tvSelectDate;
    this.tvSelectTime = tvSelectTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCallReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCallReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is given false here so it returns the layout root itself rather than parent;
    // attaching is done by hand below, and with attachToParent true a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.activity_add_call_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCallReminderBinding bind(@NonNull View rootView) {
    // Leaving the labelled block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.contactName;
      // findChildViewById searches the descendants of rootView; the ids are tried in this order,
      // which decides which one is reported when several views are absent.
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

      // main is the root cast, not a lookup, so it cannot be missing; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.manage_contacts_toolBar;
      // Fetched as a plain View and passed to ToolbarBinding.bind, which resolves the toolbar's
      // own child views from it.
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

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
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

      // Reached only when every lookup succeeded; the root is cast again to fill rootView.
      return new ActivityAddCallReminderBinding((RelativeLayout) rootView, contactName, etAddContact,
          etAddName, etAddNote, ivAddContact, llAddContact, llAddNote, llAddReminder,
          llContactDetails, main, binding_manageContactsToolBar, repeatSpinner, spinnerAlarmType,
          tvAddContact, tvAddDate, tvAddName, tvAddTime, tvCancel, tvSave, tvSelectAlarmType,
          tvSelectDate, tvSelectTime);
    }
    // id still holds the last id tried, which is the missing one; for example, a layout without
    // tvSave reports that id's full package:id/tvSave name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
