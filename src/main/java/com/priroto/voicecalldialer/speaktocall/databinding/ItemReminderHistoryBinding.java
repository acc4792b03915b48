/*
 * Base binding for the reminder history row. It holds the six typed views, assigned once in the
 * constructor from the array the subclass maps, and offers static entry points. Every inflate
 * overload ends in inflateInternal with R.layout.item_reminder_history, and the forms without a
 * component use the default DataBindingComponent. bind wraps a view that is already inflated
 * instead of inflating a new one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priroto.voicecalldialer.speaktocall.R;

/**
 * Data-binding base for item_reminder_history, the row of both reminder lists.
 */
public abstract class ItemReminderHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactNumber;

  @NonNull
  public final RelativeLayout deleteOrUpdate;

  @NonNull
  public final TextView detail;

  @NonNull
  public final ImageView ivDialPad;

  @NonNull
  public final TextView tvnote;

  protected ItemReminderHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contactName, TextView contactNumber, RelativeLayout deleteOrUpdate, TextView detail,
      ImageView ivDialPad, TextView tvnote) {
    // _localFieldCount is the number of observable fields the binding listens to;
    // ItemReminderHistoryBindingImpl passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.contactName = contactName;
    this.contactNumber = contactNumber;
    this.deleteOrUpdate = deleteOrUpdate;
    this.detail = detail;
    this.ivDialPad = ivDialPad;
    this.tvnote = tvnote;
  }

  @NonNull
  public static ItemReminderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters. With true, the inflated row
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReminderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReminderHistoryBinding>inflateInternal(inflater, R.layout.item_reminder_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReminderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReminderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row gets no layout parameters from a parent and stays detached
    // until a caller adds it.
    return ViewDataBinding.<ItemReminderHistoryBinding>inflateInternal(inflater, R.layout.item_reminder_history, null, false, component);
  }

  public static ItemReminderHistoryBinding bind(@NonNull View view) {
    // Fetches the default component on each call and passes it to the two-argument form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReminderHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_reminder_history or the cast fails.
    return (ItemReminderHistoryBinding)bind(component, view, R.layout.item_reminder_history);
  }
}
