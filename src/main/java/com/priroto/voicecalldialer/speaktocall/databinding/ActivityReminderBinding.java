/*
 * Binds the activity_reminder layout: inflate builds the tree, and bind finds eight children under
 * its root, one of them a toolbar container that is wrapped in its own ToolbarBinding. Lookups run
 * in a fixed order inside a labeled block and stop at the first null, after which the failing id
 * is turned into a resource name and thrown in a NullPointerException. The private constructor
 * only stores the views bind hands it, so every field of a returned instance refers to a view that
 * was found.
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

public final class ActivityReminderBinding implements ViewBinding {
  /**
   * Declared as RelativeLayout because bind casts the inflated root to it; getRoot returns this
   * view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAddReminder;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final LinearLayout llReminder;

  /**
   * Holds a ToolbarBinding instead of a View, so the toolbar's children are reached through that
   * object's fields.
   */
  @NonNull
  public final ToolbarBinding manageContactsToolBar;

  @NonNull
  public final RelativeLayout rlCallReminder;

  @NonNull
  public final RelativeLayout rlReminderHistory;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvReminderHistory;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityReminderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAddReminder, @NonNull ImageView ivHistory,
      @NonNull LinearLayout llReminder, @NonNull ToolbarBinding manageContactsToolBar,
      @NonNull RelativeLayout rlCallReminder, @NonNull RelativeLayout rlReminderHistory,
      @NonNull TextView tvAdd, @NonNull TextView tvReminderHistory) {
    this.rootView = rootView;
    this.ivAddReminder = ivAddReminder;
    this.ivHistory = ivHistory;
    this.llReminder = llReminder;
    this.manageContactsToolBar = manageContactsToolBar;
    this.rlCallReminder = rlCallReminder;
    this.rlReminderHistory = rlReminderHistory;
    this.tvAdd = tvAdd;
    this.tvReminderHistory = tvReminderHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so parent-dependent layout parameters of the
    // root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done by addView below so that bind
    // gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_reminder, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReminderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block leaves id holding the lookup that failed, while full
    // success returns from inside it.
    missingId: {
      id = R.id.ivAddReminder;
      ImageView ivAddReminder = ViewBindings.findChildViewById(rootView, id);
      if (ivAddReminder == null) {
        break missingId;
      }

      id = R.id.ivHistory;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.ll_reminder;
      LinearLayout llReminder = ViewBindings.findChildViewById(rootView, id);
      if (llReminder == null) {
        break missingId;
      }

      id = R.id.manage_contacts_toolBar;
      // Looked up as a plain View because ToolbarBinding.bind resolves its children on the next
      // line.
      View manageContactsToolBar = ViewBindings.findChildViewById(rootView, id);
      if (manageContactsToolBar == null) {
        break missingId;
      }
      // Built in the middle of the lookup sequence; if rlCallReminder or a later view is missing,
      // this nested binding is discarded with the exception.
      ToolbarBinding binding_manageContactsToolBar = ToolbarBinding.bind(manageContactsToolBar);

      id = R.id.rlCallReminder;
      RelativeLayout rlCallReminder = ViewBindings.findChildViewById(rootView, id);
      if (rlCallReminder == null) {
        break missingId;
      }

      id = R.id.rlReminderHistory;
      RelativeLayout rlReminderHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlReminderHistory == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvReminderHistory;
      TextView tvReminderHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderHistory == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root class throws a
      // ClassCastException here.
      return new ActivityReminderBinding((RelativeLayout) rootView, ivAddReminder, ivHistory,
          llReminder, binding_manageContactsToolBar, rlCallReminder, rlReminderHistory, tvAdd,
          tvReminderHistory);
    }
    // Gives the resource name of the first id that failed, so a missing tvAdd is reported with a
    // name ending in id/tvAdd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
