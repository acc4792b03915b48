/*
 * Wraps the add-widget layout in typed fields: inflate creates the view tree and bind resolves the
 * toolbar include and three child views by id. If any of them is absent, bind throws a
 * NullPointerException naming the first missing resource. The layout root must be a
 * RelativeLayout.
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

public final class ActivityAddWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The included toolbar, exposed as its own ToolbarBinding rather than a raw view.
   */
  @NonNull
  public final ToolbarBinding favToolbar;

  @NonNull
  public final ImageView ivAddWidget;

  @NonNull
  public final ImageView ivVoiceCallWidget;

  @NonNull
  public final TextView tvAddWidget;

  private ActivityAddWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarBinding favToolbar, @NonNull ImageView ivAddWidget,
      @NonNull ImageView ivVoiceCallWidget, @NonNull TextView tvAddWidget) {
    this.rootView = rootView;
    this.favToolbar = favToolbar;
    this.ivAddWidget = ivAddWidget;
    this.ivVoiceCallWidget = ivVoiceCallWidget;
    this.tvAddWidget = tvAddWidget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the layout root comes back; it is added to parent
    // afterwards only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddWidgetBinding bind(@NonNull View rootView) {
    // Leaving the labelled block means the view with the current id was not found.
    int id;
    missingId: {
      // The toolbar is checked first, so if it and other views are both absent, the toolbar id is
      // the one reported.
      id = R.id.fav_toolbar;
      View favToolbar = ViewBindings.findChildViewById(rootView, id);
      if (favToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_favToolbar = ToolbarBinding.bind(favToolbar);

      id = R.id.ivAddWidget;
      ImageView ivAddWidget = ViewBindings.findChildViewById(rootView, id);
      if (ivAddWidget == null) {
        break missingId;
      }

      id = R.id.ivVoiceCallWidget;
      ImageView ivVoiceCallWidget = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceCallWidget == null) {
        break missingId;
      }

      id = R.id.tvAddWidget;
      TextView tvAddWidget = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWidget == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityAddWidgetBinding((RelativeLayout) rootView, binding_favToolbar,
          ivAddWidget, ivVoiceCallWidget, tvAddWidget);
    }
    // getResourceName turns the failing id into a readable package:id/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
