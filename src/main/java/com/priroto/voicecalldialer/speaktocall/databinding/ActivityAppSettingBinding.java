/*
 * Wraps the app-setting layout in typed fields. inflate builds the view tree from the layout, and
 * bind fetches each of its twelve required children by id in the order below, wrapping the
 * included toolbar in a ToolbarBinding. The first missing id stops the search and is reported by
 * resource name in a NullPointerException. The root is not exposed as a public field, so getRoot
 * is the way to reach it.
 */
package com.priroto.voicecalldialer.speaktocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priroto.voicecalldialer.speaktocall.R;

public final class ActivityAppSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RelativeLayout found by id inside the root, separate from rootView itself.
   */
  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final TextView btnSaveDialCommand;

  @NonNull
  public final TextView btnSaveFavCommand;

  @NonNull
  public final TextView cc;

  @NonNull
  public final TextView cccs;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView df;

  @NonNull
  public final EditText etDial;

  @NonNull
  public final EditText etFav;

  @NonNull
  public final Spinner langSpinner;

  @NonNull
  public final ToolbarBinding settingToolbar;

  @NonNull
  public final TextView txtInfo;

  /**
   * Private: bind is its only caller, after confirming that each view is non-null.
   */
  private ActivityAppSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull TextView btnSaveDialCommand,
      @NonNull TextView btnSaveFavCommand, @NonNull TextView cc, @NonNull TextView cccs,
      @NonNull TextView contactName, @NonNull TextView df, @NonNull EditText etDial,
      @NonNull EditText etFav, @NonNull Spinner langSpinner, @NonNull ToolbarBinding settingToolbar,
      @NonNull TextView txtInfo) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.btnSaveDialCommand = btnSaveDialCommand;
    this.btnSaveFavCommand = btnSaveFavCommand;
    this.cc = cc;
    this.cccs = cccs;
    this.contactName = contactName;
    this.df = df;
    this.etDial = etDial;
    this.etFav = etFav;
    this.langSpinner = langSpinner;
    this.settingToolbar = settingToolbar;
    this.txtInfo = txtInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller must add getRoot() to a container or
    // set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so inflate returns the layout root instead of parent; attaching is
    // done afterwards with addView, and a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.activity_app_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppSettingBinding bind(@NonNull View rootView) {
    // Leaving the labelled block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.ad_layout;
      // Each lookup searches rootView's descendants; a view with the right id but a different
      // class fails with ClassCastException at the assignment.
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.btn_save_dial_command;
      TextView btnSaveDialCommand = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveDialCommand == null) {
        break missingId;
      }

      id = R.id.btn_save_fav_command;
      TextView btnSaveFavCommand = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveFavCommand == null) {
        break missingId;
      }

      id = R.id.cc;
      TextView cc = ViewBindings.findChildViewById(rootView, id);
      if (cc == null) {
        break missingId;
      }

      id = R.id.cccs;
      TextView cccs = ViewBindings.findChildViewById(rootView, id);
      if (cccs == null) {
        break missingId;
      }

      id = R.id.contactName;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.df;
      TextView df = ViewBindings.findChildViewById(rootView, id);
      if (df == null) {
        break missingId;
      }

      id = R.id.et_dial;
      EditText etDial = ViewBindings.findChildViewById(rootView, id);
      if (etDial == null) {
        break missingId;
      }

      id = R.id.et_fav;
      EditText etFav = ViewBindings.findChildViewById(rootView, id);
      if (etFav == null) {
        break missingId;
      }

      id = R.id.lang_spinner;
      Spinner langSpinner = ViewBindings.findChildViewById(rootView, id);
      if (langSpinner == null) {
        break missingId;
      }

      id = R.id.setting_toolbar;
      // The include is fetched as a plain View and handed to ToolbarBinding.bind, which reads the
      // toolbar's own children.
      View settingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_settingToolbar = ToolbarBinding.bind(settingToolbar);

      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // RelativeLayout.
      return new ActivityAppSettingBinding((RelativeLayout) rootView, adLayout, btnSaveDialCommand,
          btnSaveFavCommand, cc, cccs, contactName, df, etDial, etFav, langSpinner,
          binding_settingToolbar, txtInfo);
    }
    // id holds the last id tried when the block was left, which is the missing one; for example, a
    // layout without txtInfo names txtInfo's id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
