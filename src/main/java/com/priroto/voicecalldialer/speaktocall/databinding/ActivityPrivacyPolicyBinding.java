/*
 * Binds the activity_privacy_policy layout, exposing a toolbar and a WebView. inflate builds the
 * tree and hands its root to bind, which finds both children under it and wraps the toolbar view
 * in a ToolbarBinding before storing it. The same labeled-block pattern makes bind throw, naming
 * the first id it could not find, so no instance is built from a partial tree.
 */
package com.priroto.voicecalldialer.speaktocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priroto.voicecalldialer.speaktocall.R;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a raw View, so the toolbar's own children are reached through
   * ToolbarBinding's fields.
   */
  @NonNull
  public final ToolbarBinding manageContactsToolBar;

  @NonNull
  public final WebView webView;

  private ActivityPrivacyPolicyBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarBinding manageContactsToolBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.manageContactsToolBar = manageContactsToolBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.manage_contacts_toolBar;
      // Found as a plain View because its children are bound by ToolbarBinding.bind on the next
      // step, not here.
      View manageContactsToolBar = ViewBindings.findChildViewById(rootView, id);
      if (manageContactsToolBar == null) {
        break missingId;
      }
      // Runs before the WebView lookup, so if webView is missing this nested binding is dropped
      // along with the thrown exception.
      ToolbarBinding binding_manageContactsToolBar = ToolbarBinding.bind(manageContactsToolBar);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityPrivacyPolicyBinding((RelativeLayout) rootView,
          binding_manageContactsToolBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
