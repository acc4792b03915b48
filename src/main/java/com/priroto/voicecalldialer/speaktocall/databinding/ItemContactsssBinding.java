/*
 * Declares the data-binding type for item_contactsss and exposes nine of its views as final
 * fields, including selectedContactLayout, a RelativeLayout contact image area and the call and
 * favourite controls. The class is abstract, so instances come from the inflate and bind
 * overloads. The overloads that take no component supply DataBindingUtil's default one and forward
 * to the deprecated overloads. Those call ViewDataBinding's inflateInternal or static bind with
 * the item_contactsss layout id and cast the result to this type.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priroto.voicecalldialer.speaktocall.R;

public abstract class ItemContactsssBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contactImg;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactNumber;

  @NonNull
  public final ImageView contactPhoto;

  @NonNull
  public final TextView drawableTextView;

  @NonNull
  public final ImageView ivCallDialer;

  @NonNull
  public final ImageView ivFav;

  @NonNull
  public final LinearLayout llCallFav;

  @NonNull
  public final LinearLayout selectedContactLayout;

  /**
   * The parameter order is fixed, because the subclass passes its cast slots in exactly this
   * sequence. _localFieldCount is the number of observed fields handed to ViewDataBinding.
   */
  protected ItemContactsssBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contactImg, TextView contactName, TextView contactNumber,
      ImageView contactPhoto, TextView drawableTextView, ImageView ivCallDialer, ImageView ivFav,
      LinearLayout llCallFav, LinearLayout selectedContactLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactImg = contactImg;
    this.contactName = contactName;
    this.contactNumber = contactNumber;
    this.contactPhoto = contactPhoto;
    this.drawableTextView = drawableTextView;
    this.ivCallDialer = ivCallDialer;
    this.ivFav = ivFav;
    this.llCallFav = llCallFav;
    this.selectedContactLayout = selectedContactLayout;
  }

  @NonNull
  public static ItemContactsssBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactsssBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this binding type for
    // item_contactsss. The view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<ItemContactsssBinding>inflateInternal(inflater, R.layout.item_contactsss, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContactsssBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactsssBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false attach leaves the root detached until a caller adds it somewhere.
    return ViewDataBinding.<ItemContactsssBinding>inflateInternal(inflater, R.layout.item_contactsss, null, false, component);
  }

  public static ItemContactsssBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContactsssBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for item_contactsss on an existing view. The cast requires the result
    // to be this type.
    return (ItemContactsssBinding)bind(component, view, R.layout.item_contactsss);
  }
}
