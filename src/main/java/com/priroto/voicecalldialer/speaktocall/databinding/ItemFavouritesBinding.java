/*
 * Declares the data-binding type for the item_favourites layout and exposes six of its views as
 * final fields: a LinearLayout for the contact details, name and number TextViews, and three
 * ImageViews. The class is abstract and its constructor protected, so callers obtain instances
 * through inflate or bind. The overloads without a component use DataBindingUtil's default one and
 * forward to the deprecated overloads, which call ViewDataBinding with the item_favourites layout
 * id.
 */
package com.priroto.voicecalldialer.speaktocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priroto.voicecalldialer.speaktocall.R;

public abstract class ItemFavouritesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contactDetail;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactNumber;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivDial;

  @NonNull
  public final ImageView ivRemoveFav;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields. Any subclass must
   * pass the six views in this parameter order.
   */
  protected ItemFavouritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contactDetail, TextView contactName, TextView contactNumber, ImageView img,
      ImageView ivDial, ImageView ivRemoveFav) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactDetail = contactDetail;
    this.contactName = contactName;
    this.contactNumber = contactNumber;
    this.img = img;
    this.ivDial = ivDial;
    this.ivRemoveFav = ivRemoveFav;
  }

  @NonNull
  public static ItemFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_favourites into root, attaching only when attachToRoot is
    // true, and returns the matching binding as this type.
    return ViewDataBinding.<ItemFavouritesBinding>inflateInternal(inflater, R.layout.item_favourites, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFavouritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false attach, the returned root stays detached until added by the
    // caller.
    return ViewDataBinding.<ItemFavouritesBinding>inflateInternal(inflater, R.layout.item_favourites, null, false, component);
  }

  public static ItemFavouritesBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFavouritesBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's static bind with the item_favourites id. The cast requires the
    // binding found for the view to be this type.
    return (ItemFavouritesBinding)bind(component, view, R.layout.item_favourites);
  }
}
