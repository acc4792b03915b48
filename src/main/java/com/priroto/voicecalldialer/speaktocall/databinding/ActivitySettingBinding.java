/*
 * Holds typed references to every view the settings screen layout needs, so callers reach them
 * without repeated lookups. Callers get an instance from inflate, which inflates the layout and
 * passes the result to bind, or from bind directly on a view that is already inflated. bind
 * resolves each required view by ID in a fixed order and either builds the holder with all of them
 * or throws, naming the first ID it could not find. Every field is final and set once in the
 * private constructor, so a holder never changes which views it points to.
 */
package com.priroto.voicecalldialer.speaktocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priroto.voicecalldialer.speaktocall.R;

/**
 * Implements ViewBinding so generic code can fetch the root through getRoot; instances come only
 * from the static factories because the constructor is private.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot; relMain refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding for the included header, built inside bind from the view with ID
   * info_rel_header rather than kept as a plain View.
   */
  @NonNull
  public final ToolbarBinding infoRelHeader;

  @NonNull
  public final ImageView ivAdFree;

  @NonNull
  public final ImageView ivAdFreeArrow;

  @NonNull
  public final ImageView ivDir1;

  @NonNull
  public final ImageView ivDir2;

  @NonNull
  public final ImageView ivDir3;

  @NonNull
  public final ImageView ivDir4;

  @NonNull
  public final ImageView ivLicense;

  @NonNull
  public final ImageView ivPrivacyPolicy;

  @NonNull
  public final ImageView ivRate;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivUserConsent;

  @NonNull
  public final ImageView ivUserConsentArrow;

  @NonNull
  public final RelativeLayout llLicense;

  @NonNull
  public final RelativeLayout llPrivacyPolicy;

  @NonNull
  public final RelativeLayout llRateApp;

  @NonNull
  public final RelativeLayout llShareApp;

  @NonNull
  public final RelativeLayout relAdFree;

  /**
   * Not a child view: bind casts the root itself into this field instead of looking it up by ID.
   */
  @NonNull
  public final RelativeLayout relMain;

  /**
   * Unlike relMain, this is a descendant found by ID below the root.
   */
  @NonNull
  public final RelativeLayout settingMainLayout;

  @NonNull
  public final RelativeLayout settingRelUserConsent;

  @NonNull
  public final TextView tvAdFree;

  /**
   * Stores references only; every argument is non-null because bind checks each lookup before it
   * calls this.
   */
  private ActivitySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarBinding infoRelHeader, @NonNull ImageView ivAdFree,
      @NonNull ImageView ivAdFreeArrow, @NonNull ImageView ivDir1, @NonNull ImageView ivDir2,
      @NonNull ImageView ivDir3, @NonNull ImageView ivDir4, @NonNull ImageView ivLicense,
      @NonNull ImageView ivPrivacyPolicy, @NonNull ImageView ivRate, @NonNull ImageView ivShare,
      @NonNull ImageView ivUserConsent, @NonNull ImageView ivUserConsentArrow,
      @NonNull RelativeLayout llLicense, @NonNull RelativeLayout llPrivacyPolicy,
      @NonNull RelativeLayout llRateApp, @NonNull RelativeLayout llShareApp,
      @NonNull RelativeLayout relAdFree, @NonNull RelativeLayout relMain,
      @NonNull RelativeLayout settingMainLayout, @NonNull RelativeLayout settingRelUserConsent,
      @NonNull TextView tvAdFree) {
    this.rootView = rootView;
    this.infoRelHeader = infoRelHeader;
    this.ivAdFree = ivAdFree;
    this.ivAdFreeArrow = ivAdFreeArrow;
    this.ivDir1 = ivDir1;
    this.ivDir2 = ivDir2;
    this.ivDir3 = ivDir3;
    this.ivDir4 = ivDir4;
    this.ivLicense = ivLicense;
    this.ivPrivacyPolicy = ivPrivacyPolicy;
    this.ivRate = ivRate;
    this.ivShare = ivShare;
    this.ivUserConsent = ivUserConsent;
    this.ivUserConsentArrow = ivUserConsentArrow;
    this.llLicense = llLicense;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llRateApp = llRateApp;
    this.llShareApp = llShareApp;
    this.relAdFree = relAdFree;
    this.relMain = relMain;
    this.settingMainLayout = settingMainLayout;
    this.settingRelUserConsent = settingRelUserConsent;
    this.tvAdFree = tvAdFree;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have no container to produce LayoutParams
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root itself; a
    // non-null parent still supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // Attaching is done by hand after inflation; passing true requires a non-null parent because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a RelativeLayout, since it is cast later.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried; success
    // returns from inside, so the throw below is reached only on failure.
    missingId: {
      id = R.id.info_rel_header;
      // Searches rootView's descendants for the ID; null means the inflated layout lacks that
      // view.
      View infoRelHeader = ViewBindings.findChildViewById(rootView, id);
      if (infoRelHeader == null) {
        break missingId;
      }
      // The header view is wrapped in its own binding at once, before the remaining lookups run.
      ToolbarBinding binding_infoRelHeader = ToolbarBinding.bind(infoRelHeader);

      id = R.id.iv_ad_free;
      ImageView ivAdFree = ViewBindings.findChildViewById(rootView, id);
      if (ivAdFree == null) {
        break missingId;
      }

      id = R.id.iv_ad_free_arrow;
      ImageView ivAdFreeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAdFreeArrow == null) {
        break missingId;
      }

      id = R.id.ivDir1;
      ImageView ivDir1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDir1 == null) {
        break missingId;
      }

      id = R.id.ivDir2;
      ImageView ivDir2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDir2 == null) {
        break missingId;
      }

      id = R.id.ivDir3;
      ImageView ivDir3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDir3 == null) {
        break missingId;
      }

      id = R.id.ivDir4;
      ImageView ivDir4 = ViewBindings.findChildViewById(rootView, id);
      if (ivDir4 == null) {
        break missingId;
      }

      id = R.id.ivLicense;
      ImageView ivLicense = ViewBindings.findChildViewById(rootView, id);
      if (ivLicense == null) {
        break missingId;
      }

      id = R.id.ivPrivacyPolicy;
      ImageView ivPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ivRate;
      ImageView ivRate = ViewBindings.findChildViewById(rootView, id);
      if (ivRate == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_user_consent;
      ImageView ivUserConsent = ViewBindings.findChildViewById(rootView, id);
      if (ivUserConsent == null) {
        break missingId;
      }

      id = R.id.iv_user_consent_arrow;
      ImageView ivUserConsentArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivUserConsentArrow == null) {
        break missingId;
      }

      id = R.id.ll_license;
      RelativeLayout llLicense = ViewBindings.findChildViewById(rootView, id);
      if (llLicense == null) {
        break missingId;
      }

      id = R.id.ll_privacy_policy;
      RelativeLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ll_rate_app;
      RelativeLayout llRateApp = ViewBindings.findChildViewById(rootView, id);
      if (llRateApp == null) {
        break missingId;
      }

      id = R.id.ll_share_app;
      RelativeLayout llShareApp = ViewBindings.findChildViewById(rootView, id);
      if (llShareApp == null) {
        break missingId;
      }

      id = R.id.rel_ad_free;
      RelativeLayout relAdFree = ViewBindings.findChildViewById(rootView, id);
      if (relAdFree == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a RelativeLayout fails
      // here with ClassCastException, after every earlier lookup has already succeeded.
      RelativeLayout relMain = (RelativeLayout) rootView;

      id = R.id.setting_main_layout;
      RelativeLayout settingMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingMainLayout == null) {
        break missingId;
      }

      id = R.id.setting_rel_user_consent;
      RelativeLayout settingRelUserConsent = ViewBindings.findChildViewById(rootView, id);
      if (settingRelUserConsent == null) {
        break missingId;
      }

      id = R.id.tv_ad_free;
      TextView tvAdFree = ViewBindings.findChildViewById(rootView, id);
      if (tvAdFree == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the root is cast again for the private field.
      return new ActivitySettingBinding((RelativeLayout) rootView, binding_infoRelHeader, ivAdFree,
          ivAdFreeArrow, ivDir1, ivDir2, ivDir3, ivDir4, ivLicense, ivPrivacyPolicy, ivRate,
          ivShare, ivUserConsent, ivUserConsentArrow, llLicense, llPrivacyPolicy, llRateApp,
          llShareApp, relAdFree, relMain, settingMainLayout, settingRelUserConsent, tvAdFree);
    }
    // Example: if ivDir3 is absent, the lookups before it succeed, the break leaves id as
    // R.id.ivDir3, and getResourceName turns it into a package:type/entry name for the message;
    // only this first missing ID is reported, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a holder with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
