/*
 * Binds the activity_rate_exit layout, exposing two buttons, a rating bar, two text views, two
 * RelativeLayout containers and an image view as typed fields. Either inflate overload creates the
 * tree and passes its root to bind, which resolves eight children in a fixed order and passes them
 * to the private constructor. If any lookup returns null, bind throws a NullPointerException
 * naming that child's id, so callers never receive an instance with an unset field.
 */
package com.priroto.voicecalldialer.speaktocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priroto.voicecalldialer.speaktocall.R;

public final class ActivityRateExitBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnRateNow;

  @NonNull
  public final RelativeLayout dialogConformMainLayout;

  @NonNull
  public final RelativeLayout dialogConformMessageLayout;

  @NonNull
  public final TextView dialogConformTxtMessage;

  @NonNull
  public final TextView exit;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Typed as AppCompatImageView, so the view under this id in the layout must be that class or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView setting;

  /**
   * Private: bind is the only caller, and it passes views already checked for null.
   */
  private ActivityRateExitBinding(@NonNull RelativeLayout rootView, @NonNull Button btnExit,
      @NonNull Button btnRateNow, @NonNull RelativeLayout dialogConformMainLayout,
      @NonNull RelativeLayout dialogConformMessageLayout,
      @NonNull TextView dialogConformTxtMessage, @NonNull TextView exit,
      @NonNull RatingBar ratingBar, @NonNull AppCompatImageView setting) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnRateNow = btnRateNow;
    this.dialogConformMainLayout = dialogConformMainLayout;
    this.dialogConformMessageLayout = dialogConformMessageLayout;
    this.dialogConformTxtMessage = dialogConformTxtMessage;
    this.exit = exit;
    this.ratingBar = ratingBar;
    this.setting = setting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRateExitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root layout parameters that depend on a parent are dropped and the
    // result is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRateExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root; passing the parent
    // still lets its layout parameters be built.
    View root = inflater.inflate(R.layout.activity_rate_exit, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRateExitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A lookup that misses breaks out of this block with id set to the failed id; if all succeed,
    // the return inside the block means the throw below is never reached.
    missingId: {
      // Checked first, so if btn_exit and rating_bar were both absent, only btn_exit would appear
      // in the exception message.
      id = R.id.btn_exit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_rate_now;
      Button btnRateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnRateNow == null) {
        break missingId;
      }

      id = R.id.dialog_conform_main_layout;
      RelativeLayout dialogConformMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogConformMainLayout == null) {
        break missingId;
      }

      id = R.id.dialog_conform_message_layout;
      RelativeLayout dialogConformMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogConformMessageLayout == null) {
        break missingId;
      }

      id = R.id.dialog_conform_txt_message;
      TextView dialogConformTxtMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogConformTxtMessage == null) {
        break missingId;
      }

      id = R.id.exit;
      TextView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.setting;
      AppCompatImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast then requires a RelativeLayout
      // root.
      return new ActivityRateExitBinding((RelativeLayout) rootView, btnExit, btnRateNow,
          dialogConformMainLayout, dialogConformMessageLayout, dialogConformTxtMessage, exit,
          ratingBar, setting);
    }
    // Resolves the failed numeric id to its package:type/name resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
