/*
 * Wraps the view tree of the activity_main layout so callers reach its child views through typed
 * final fields instead of repeated id lookups. Either inflate overload builds the tree and passes
 * it to bind, and bind can also be called on a tree inflated elsewhere. bind resolves twenty-two
 * children by id in a fixed order and then calls the private constructor, the only place the
 * fields are set. A child that cannot be found stops binding with an exception naming its id, so
 * an instance exists only when every lookup succeeded.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priroto.voicecalldialer.speaktocall.R;

/**
 * Every field is final and set once, so a view later removed from or replaced in the hierarchy is
 * still the one this object points to.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its type is RelativeLayout because bind casts the
   * layout root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is typed as the class its view must have in the layout; a view found under
   * the id but of another class fails at the assignment in bind with a ClassCastException, not
   * with the missing-view message.
   */
  @NonNull
  public final ImageView imgAdFree;

  @NonNull
  public final ImageView ivAddWidget;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivDialler;

  @NonNull
  public final ImageView ivFavourite;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final RelativeLayout relHeader;

  @NonNull
  public final RelativeLayout rlAddWidget;

  @NonNull
  public final RelativeLayout rlCallReminder;

  @NonNull
  public final RelativeLayout rlFavouriteContacts;

  @NonNull
  public final RelativeLayout rlVoiceCallDialler;

  @NonNull
  public final SwitchCompat swVoiceCallService;

  @NonNull
  public final ImageView title;

  @NonNull
  public final TextView tvAddWidget;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvFavourite;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvServiceDesc;

  @NonNull
  public final TextView tvVoice;

  /**
   * Private, so bind is the only way to get an instance, and it passes views it has already
   * checked for null.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAdFree,
      @NonNull ImageView ivAddWidget, @NonNull ImageView ivCall, @NonNull ImageView ivDialler,
      @NonNull ImageView ivFavourite, @NonNull ImageView ivSettings, @NonNull LinearLayout linear,
      @NonNull LinearLayout linear1, @NonNull LinearLayout linear2,
      @NonNull RelativeLayout relHeader, @NonNull RelativeLayout rlAddWidget,
      @NonNull RelativeLayout rlCallReminder, @NonNull RelativeLayout rlFavouriteContacts,
      @NonNull RelativeLayout rlVoiceCallDialler, @NonNull SwitchCompat swVoiceCallService,
      @NonNull ImageView title, @NonNull TextView tvAddWidget, @NonNull TextView tvCall,
      @NonNull TextView tvFavourite, @NonNull TextView tvService, @NonNull TextView tvServiceDesc,
      @NonNull TextView tvVoice) {
    this.rootView = rootView;
    this.imgAdFree = imgAdFree;
    this.ivAddWidget = ivAddWidget;
    this.ivCall = ivCall;
    this.ivDialler = ivDialler;
    this.ivFavourite = ivFavourite;
    this.ivSettings = ivSettings;
    this.linear = linear;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.relHeader = relHeader;
    this.rlAddWidget = rlAddWidget;
    this.rlCallReminder = rlCallReminder;
    this.rlFavouriteContacts = rlFavouriteContacts;
    this.rlVoiceCallDialler = rlVoiceCallDialler;
    this.swVoiceCallService = swVoiceCallService;
    this.title = title;
    this.tvAddWidget = tvAddWidget;
    this.tvCall = tvCall;
    this.tvFavourite = tvFavourite;
    this.tvService = tvService;
    this.tvServiceDesc = tvServiceDesc;
    this.tvVoice = tvVoice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind received, which is the top of the tree and not one of the looked-up
    // children.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters the XML root declares for a parent are not
    // resolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it; attaching here
    // would make inflate return the parent, so attaching is done by the next step and bind still
    // gets the layout root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id that failed, while
    // success returns from inside, so the code after the block runs only on failure.
    missingId: {
      // Lookups stop at the first miss, so if both img_ad_free and tvVoice were absent, only
      // img_ad_free would be named in the exception.
      id = R.id.img_ad_free;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when no view has the id.
      ImageView imgAdFree = ViewBindings.findChildViewById(rootView, id);
      if (imgAdFree == null) {
        break missingId;
      }

      id = R.id.ivAddWidget;
      ImageView ivAddWidget = ViewBindings.findChildViewById(rootView, id);
      if (ivAddWidget == null) {
        break missingId;
      }

      id = R.id.ivCall;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivDialler;
      ImageView ivDialler = ViewBindings.findChildViewById(rootView, id);
      if (ivDialler == null) {
        break missingId;
      }

      id = R.id.ivFavourite;
      ImageView ivFavourite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourite == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.rel_header;
      RelativeLayout relHeader = ViewBindings.findChildViewById(rootView, id);
      if (relHeader == null) {
        break missingId;
      }

      id = R.id.rlAddWidget;
      RelativeLayout rlAddWidget = ViewBindings.findChildViewById(rootView, id);
      if (rlAddWidget == null) {
        break missingId;
      }

      id = R.id.rlCallReminder;
      RelativeLayout rlCallReminder = ViewBindings.findChildViewById(rootView, id);
      if (rlCallReminder == null) {
        break missingId;
      }

      id = R.id.rlFavouriteContacts;
      RelativeLayout rlFavouriteContacts = ViewBindings.findChildViewById(rootView, id);
      if (rlFavouriteContacts == null) {
        break missingId;
      }

      id = R.id.rlVoiceCallDialler;
      RelativeLayout rlVoiceCallDialler = ViewBindings.findChildViewById(rootView, id);
      if (rlVoiceCallDialler == null) {
        break missingId;
      }

      id = R.id.swVoiceCallService;
      // The layout must declare the appcompat SwitchCompat here; a framework switch under this id
      // would fail the assignment's type check.
      SwitchCompat swVoiceCallService = ViewBindings.findChildViewById(rootView, id);
      if (swVoiceCallService == null) {
        break missingId;
      }

      id = R.id.title;
      ImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvAddWidget;
      TextView tvAddWidget = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWidget == null) {
        break missingId;
      }

      id = R.id.tvCall;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tvFavourite;
      TextView tvFavourite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavourite == null) {
        break missingId;
      }

      id = R.id.tvService;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tvServiceDesc;
      TextView tvServiceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDesc == null) {
        break missingId;
      }

      id = R.id.tvVoice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root class throws
      // ClassCastException here, after every child was already found.
      return new ActivityMainBinding((RelativeLayout) rootView, imgAdFree, ivAddWidget, ivCall,
          ivDialler, ivFavourite, ivSettings, linear, linear1, linear2, relHeader, rlAddWidget,
          rlCallReminder, rlFavouriteContacts, rlVoiceCallDialler, swVoiceCallService, title,
          tvAddWidget, tvCall, tvFavourite, tvService, tvServiceDesc, tvVoice);
    }
    // Turns the numeric id into its package:type/name form, so a missing tvVoice yields a name
    // ending in id/tvVoice.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need not declare it; a layout that lacks a required child
    // fails as soon as it is bound rather than when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
