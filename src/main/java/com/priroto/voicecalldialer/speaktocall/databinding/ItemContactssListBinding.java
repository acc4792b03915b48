/*
 * Declares the data-binding type for item_contactss_list and exposes eight of its views as final
 * fields. The class is abstract. The inflate and bind overloads without a component fill in
 * DataBindingUtil's default component and forward to the deprecated overloads. Those overloads
 * call ViewDataBinding's inflateInternal or its static bind with the layout id, and cast the
 * result back to this type.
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

public abstract class ItemContactssListBinding extends ViewDataBinding {
  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactNumber;

  @NonNull
  public final ImageView icn;

  @NonNull
  public final ImageView ivCallDialer;

  @NonNull
  public final ImageView ivFav;

  @NonNull
  public final LinearLayout ivMic;

  @NonNull
  public final RelativeLayout naem;

  @NonNull
  public final TextView tvMic;

  /**
   * ViewDataBinding receives _localFieldCount, the number of observed fields. The subclass passes
   * 0. The order of the view parameters must match the order in which the subclass casts its
   * bindings array.
   */
  protected ItemContactssListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contactName, TextView contactNumber, ImageView icn, ImageView ivCallDialer,
      ImageView ivFav, LinearLayout ivMic, RelativeLayout naem, TextView tvMic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactName = contactName;
    this.contactNumber = contactNumber;
    this.icn = icn;
    this.ivCallDialer = ivCallDialer;
    this.ivFav = ivFav;
    this.ivMic = ivMic;
    this.naem = naem;
    this.tvMic = tvMic;
  }

  @NonNull
  public static ItemContactssListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactssListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_contactss_list into root, attaching it only when attachToRoot
    // is true, and returns the binding for that layout typed as this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_contactss_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContactssListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactssListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean the returned root has no parent until a caller adds it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_contactss_list, null, false, component);
  }

  public static ItemContactssListBinding bind(@NonNull View view) {
    // Binds an existing view with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContactssListBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind looks up the binding for this layout id. The cast requires
    // that binding to be of this type.
    return (ItemContactssListBinding)bind(component, view, R.layout.item_contactss_list);
  }
}
