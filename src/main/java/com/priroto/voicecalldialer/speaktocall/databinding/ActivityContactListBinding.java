/*
 * Wraps the activity_contact_list layout in a binding that exposes its search bar parts, contact
 * list and toolbar as final typed fields. inflate builds the view tree and passes it to bind. bind
 * finds each required child under the root, wraps the toolbar child in its own ToolbarBinding, and
 * constructs the instance only when every lookup succeeds. No public field refers to the root; it
 * is kept privately and returned by getRoot.
 */
package com.priroto.voicecalldialer.speaktocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priroto.voicecalldialer.speaktocall.R;

public final class ActivityContactListBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final RecyclerView contactRecyclerview;

@NonNull
public final AppCompatImageView ivClear;

@NonNull
public final AppCompatImageView ivMic;

@NonNull
public final RelativeLayout ltSearchWindow;

@NonNull
public final ToolbarBinding manageContactsToolBar;

@NonNull
public final EditText searchWindow;

/**
 * Only bind calls this, so all seven references are set once and never change afterwards.
 */
private ActivityContactListBinding(@NonNull RelativeLayout rootView,
@NonNull RecyclerView contactRecyclerview, @NonNull AppCompatImageView ivClear,
@NonNull AppCompatImageView ivMic, @NonNull RelativeLayout ltSearchWindow,
@NonNull ToolbarBinding manageContactsToolBar, @NonNull EditText searchWindow) {
this.rootView = rootView;
this.contactRecyclerview = contactRecyclerview;
this.ivClear = ivClear;
this.ivMic = ivMic;
this.ltSearchWindow = ltSearchWindow;
this.manageContactsToolBar = manageContactsToolBar;
this.searchWindow = searchWindow;
}

@NonNull
@Override
public RelativeLayout getRoot() {
return rootView;
}

@NonNull
public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
// Inflating with attachToRoot false and then calling addView means the view handed to bind is
// always the layout root, not the parent.
View root = inflater.inflate(R.layout.activity_contact_list, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static ActivityContactListBinding bind(@NonNull View rootView) {
// A missing view breaks out of the block with its id left in "id".
int id;
missingId: {
id = R.id.contactRecyclerview;
RecyclerView contactRecyclerview = ViewBindings.findChildViewById(rootView, id);
if (contactRecyclerview == null) {
break missingId;
}

id = R.id.ivClear;
AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
if (ivClear == null) {
break missingId;
}

id = R.id.ivMic;
AppCompatImageView ivMic = ViewBindings.findChildViewById(rootView, id);
if (ivMic == null) {
break missingId;
}

id = R.id.lt_search_window;
RelativeLayout ltSearchWindow = ViewBindings.findChildViewById(rootView, id);
if (ltSearchWindow == null) {
break missingId;
}

id = R.id.manage_contacts_toolBar;
// The toolbar is fetched as a plain View and is passed to ToolbarBinding.bind only after the null
// check.
View manageContactsToolBar = ViewBindings.findChildViewById(rootView, id);
if (manageContactsToolBar == null) {
break missingId;
}
ToolbarBinding binding_manageContactsToolBar = ToolbarBinding.bind(manageContactsToolBar);

id = R.id.search_window;
EditText searchWindow = ViewBindings.findChildViewById(rootView, id);
if (searchWindow == null) {
break missingId;
}

return new ActivityContactListBinding((RelativeLayout) rootView, contactRecyclerview,
ivClear, ivMic, ltSearchWindow, binding_manageContactsToolBar, searchWindow);
}
// Example: with no search_window child, every earlier lookup succeeds and the exception message
// ends with the resource name for search_window.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
