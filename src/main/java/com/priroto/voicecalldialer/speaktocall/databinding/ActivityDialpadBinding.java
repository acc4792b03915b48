/*
 * Exposes the activity_dialpad layout's input row, dial and delete icons, key grid, toolbar and
 * twelve keys as typed final fields. The twelve keys, key0 to key9 plus keyStar and keyhash, are
 * each found as a plain view and wrapped in a DialButtonLayoutBinding; the toolbar child is
 * wrapped in a ToolbarBinding. inflate produces the view tree and hands it to bind, which fills
 * the constructor's arguments in declaration order and throws on the first missing child. Unlike
 * some other bindings here, no field aliases the root: mainView is a separate child found by id.
 */
package com.priroto.voicecalldialer.speaktocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priroto.voicecalldialer.speaktocall.R;

public final class ActivityDialpadBinding implements ViewBinding {
/**
 * The layout root; it is reached only through getRoot, since no public field holds it.
 */
@NonNull
private final RelativeLayout rootView;

@NonNull
public final GridLayout dialPad;

@NonNull
public final EditText inputField;

@NonNull
public final ImageView ivDelete;

@NonNull
public final ImageView ivDial;

/**
 * Each key field holds a DialButtonLayoutBinding wrapping the key's view, not the View found under
 * the id itself.
 */
@NonNull
public final DialButtonLayoutBinding key0;

@NonNull
public final DialButtonLayoutBinding key1;

@NonNull
public final DialButtonLayoutBinding key2;

@NonNull
public final DialButtonLayoutBinding key3;

@NonNull
public final DialButtonLayoutBinding key4;

@NonNull
public final DialButtonLayoutBinding key5;

@NonNull
public final DialButtonLayoutBinding key6;

@NonNull
public final DialButtonLayoutBinding key7;

@NonNull
public final DialButtonLayoutBinding key8;

@NonNull
public final DialButtonLayoutBinding key9;

@NonNull
public final DialButtonLayoutBinding keyStar;

@NonNull
public final DialButtonLayoutBinding keyhash;

@NonNull
public final RelativeLayout mainView;

@NonNull
public final ToolbarBinding manageContactsToolBar;

@NonNull
public final RelativeLayout rlInput;

/**
 * All twenty arguments come from bind in the order the lookups run; the constructor only stores
 * them.
 */
private ActivityDialpadBinding(@NonNull RelativeLayout rootView, @NonNull GridLayout dialPad,
@NonNull EditText inputField, @NonNull ImageView ivDelete, @NonNull ImageView ivDial,
@NonNull DialButtonLayoutBinding key0, @NonNull DialButtonLayoutBinding key1,
@NonNull DialButtonLayoutBinding key2, @NonNull DialButtonLayoutBinding key3,
@NonNull DialButtonLayoutBinding key4, @NonNull DialButtonLayoutBinding key5,
@NonNull DialButtonLayoutBinding key6, @NonNull DialButtonLayoutBinding key7,
@NonNull DialButtonLayoutBinding key8, @NonNull DialButtonLayoutBinding key9,
@NonNull DialButtonLayoutBinding keyStar, @NonNull DialButtonLayoutBinding keyhash,
@NonNull RelativeLayout mainView, @NonNull ToolbarBinding manageContactsToolBar,
@NonNull RelativeLayout rlInput) {
this.rootView = rootView;
this.dialPad = dialPad;
this.inputField = inputField;
this.ivDelete = ivDelete;
this.ivDial = ivDial;
this.key0 = key0;
this.key1 = key1;
this.key2 = key2;
this.key3 = key3;
this.key4 = key4;
this.key5 = key5;
this.key6 = key6;
this.key7 = key7;
this.key8 = key8;
this.key9 = key9;
this.keyStar = keyStar;
this.keyhash = keyhash;
this.mainView = mainView;
this.manageContactsToolBar = manageContactsToolBar;
this.rlInput = rlInput;
}

@NonNull
@Override
public RelativeLayout getRoot() {
// Typed as RelativeLayout rather than View, so callers can use it as one without a cast.
return rootView;
}

@NonNull
public static ActivityDialpadBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static ActivityDialpadBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
// Passing parent lets the inflater give the root layout params that match that container even
// though it is not attached yet; attachToParent true with a null parent fails at addView.
View root = inflater.inflate(R.layout.activity_dialpad, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static ActivityDialpadBinding bind(@NonNull View rootView) {
// A missing view breaks out of the block with its id left in "id".
int id;
missingId: {
id = R.id.dialPad;
// The lookup is typed by assignment: a child with this id that is not a GridLayout throws
// ClassCastException here rather than breaking out.
GridLayout dialPad = ViewBindings.findChildViewById(rootView, id);
if (dialPad == null) {
break missingId;
}

id = R.id.inputField;
EditText inputField = ViewBindings.findChildViewById(rootView, id);
if (inputField == null) {
break missingId;
}

id = R.id.ivDelete;
ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
if (ivDelete == null) {
break missingId;
}

id = R.id.ivDial;
ImageView ivDial = ViewBindings.findChildViewById(rootView, id);
if (ivDial == null) {
break missingId;
}

id = R.id.key0;
// Keys are fetched as plain Views and wrapped only after the null check, so
// DialButtonLayoutBinding.bind never receives null.
View key0 = ViewBindings.findChildViewById(rootView, id);
if (key0 == null) {
break missingId;
}
DialButtonLayoutBinding binding_key0 = DialButtonLayoutBinding.bind(key0);

id = R.id.key1;
View key1 = ViewBindings.findChildViewById(rootView, id);
if (key1 == null) {
break missingId;
}
DialButtonLayoutBinding binding_key1 = DialButtonLayoutBinding.bind(key1);

id = R.id.key2;
View key2 = ViewBindings.findChildViewById(rootView, id);
if (key2 == null) {
break missingId;
}
DialButtonLayoutBinding binding_key2 = DialButtonLayoutBinding.bind(key2);

id = R.id.key3;
View key3 = ViewBindings.findChildViewById(rootView, id);
if (key3 == null) {
break missingId;
}
DialButtonLayoutBinding binding_key3 = DialButtonLayoutBinding.bind(key3);

id = R.id.key4;
View key4 = ViewBindings.findChildViewById(rootView, id);
if (key4 == null) {
break missingId;
}
DialButtonLayoutBinding binding_key4 = DialButtonLayoutBinding.bind(key4);

id = R.id.key5;
View key5 = ViewBindings.findChildViewById(rootView, id);
if (key5 == null) {
break missingId;
}
DialButtonLayoutBinding binding_key5 = DialButtonLayoutBinding.bind(key5);

id = R.id.key6;
View key6 = ViewBindings.findChildViewById(rootView, id);
if (key6 == null) {
break missingId;
}
DialButtonLayoutBinding binding_key6 = DialButtonLayoutBinding.bind(key6);

id = R.id.key7;
View key7 = ViewBindings.findChildViewById(rootView, id);
if (key7 == null) {
break missingId;
}
DialButtonLayoutBinding binding_key7 = DialButtonLayoutBinding.bind(key7);

id = R.id.key8;
View key8 = ViewBindings.findChildViewById(rootView, id);
if (key8 == null) {
break missingId;
}
DialButtonLayoutBinding binding_key8 = DialButtonLayoutBinding.bind(key8);

id = R.id.key9;
View key9 = ViewBindings.findChildViewById(rootView, id);
if (key9 == null) {
break missingId;
}
DialButtonLayoutBinding binding_key9 = DialButtonLayoutBinding.bind(key9);

// Example: if key5 were missing, bindings for key0 to key4 would already exist but be dropped, and
// the exception would name key5; keyStar and keyhash are never looked up.
id = R.id.keyStar;
View keyStar = ViewBindings.findChildViewById(rootView, id);
if (keyStar == null) {
break missingId;
}
DialButtonLayoutBinding binding_keyStar = DialButtonLayoutBinding.bind(keyStar);

id = R.id.keyhash;
View keyhash = ViewBindings.findChildViewById(rootView, id);
if (keyhash == null) {
break missingId;
}
DialButtonLayoutBinding binding_keyhash = DialButtonLayoutBinding.bind(keyhash);

id = R.id.mainView;
// mainView is a descendant found by id, not the root, so it is a different RelativeLayout from
// getRoot().
RelativeLayout mainView = ViewBindings.findChildViewById(rootView, id);
if (mainView == null) {
break missingId;
}

id = R.id.manage_contacts_toolBar;
View manageContactsToolBar = ViewBindings.findChildViewById(rootView, id);
if (manageContactsToolBar == null) {
break missingId;
}
ToolbarBinding binding_manageContactsToolBar = ToolbarBinding.bind(manageContactsToolBar);

id = R.id.rlInput;
// rlInput is the last check; construction happens only after it is found, so the instance never
// has a null field.
RelativeLayout rlInput = ViewBindings.findChildViewById(rootView, id);
if (rlInput == null) {
break missingId;
}

return new ActivityDialpadBinding((RelativeLayout) rootView, dialPad, inputField,
ivDelete, ivDial, binding_key0, binding_key1, binding_key2, binding_key3, binding_key4,
binding_key5, binding_key6, binding_key7, binding_key8, binding_key9, binding_keyStar,
binding_keyhash, mainView, binding_manageContactsToolBar, rlInput);
}
// Reached only by a break, so id always holds the failing lookup's id; getResourceName turns that
// int into a package:id/name string for the message.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
