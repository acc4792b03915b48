/*
 * Binds the activity_call_reminder layout's views to typed final fields, so callers reach them
 * without doing their own lookups. Both inflate overloads end in bind, and bind can also be given
 * a root that is already inflated. bind checks the required children in a fixed order. It either
 * returns a binding with every field filled or throws, naming the first id it could not find. The
 * header child is wrapped in a nested ToolbarBinding, and appRelMain is the root view itself
 * rather than a child.
 */
package com.priroto.voicecalldialer.speaktocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.priroto.voicecalldialer.speaktocall.R;

public final class ActivityCallReminderBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final LottieAnimationView animationView;

@NonNull
public final RelativeLayout appRelCenter;

@NonNull
public final ToolbarBinding appRelHeader;

@NonNull
public final RelativeLayout appRelMain;

@NonNull
public final RecyclerView recyclerview;

/**
 * Private, so instances come only from bind, after every required view has been found.
 */
private ActivityCallReminderBinding(@NonNull RelativeLayout rootView,
@NonNull LottieAnimationView animationView, @NonNull RelativeLayout appRelCenter,
@NonNull ToolbarBinding appRelHeader, @NonNull RelativeLayout appRelMain,
@NonNull RecyclerView recyclerview) {
this.rootView = rootView;
this.animationView = animationView;
this.appRelCenter = appRelCenter;
this.appRelHeader = appRelHeader;
this.appRelMain = appRelMain;
this.recyclerview = recyclerview;
}

@NonNull
@Override
public RelativeLayout getRoot() {
return rootView;
}

@NonNull
public static ActivityCallReminderBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static ActivityCallReminderBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
// The parent is passed only so the inflater can build layout params for the root; attaching is
// done separately below, so parent must be non-null when attachToParent is true.
View root = inflater.inflate(R.layout.activity_call_reminder, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static ActivityCallReminderBinding bind(@NonNull View rootView) {
// A missing view breaks out of the block with its id left in "id".
int id;
missingId: {
id = R.id.animation_view;
LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
if (animationView == null) {
break missingId;
}

id = R.id.app_rel_center;
RelativeLayout appRelCenter = ViewBindings.findChildViewById(rootView, id);
if (appRelCenter == null) {
break missingId;
}

id = R.id.app_rel_header;
View appRelHeader = ViewBindings.findChildViewById(rootView, id);
if (appRelHeader == null) {
break missingId;
}
ToolbarBinding binding_appRelHeader = ToolbarBinding.bind(appRelHeader);

// Not looked up: the root is cast, so appRelMain and getRoot() return the same object, and a root
// that is not a RelativeLayout throws ClassCastException.
RelativeLayout appRelMain = (RelativeLayout) rootView;

id = R.id.recyclerview;
RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
if (recyclerview == null) {
break missingId;
}

return new ActivityCallReminderBinding((RelativeLayout) rootView, animationView,
appRelCenter, binding_appRelHeader, appRelMain, recyclerview);
}
// Reached only through a break. With no recyclerview child, for example, the message ends in the
// name getResourceName gives for it, in the form package:id/recyclerview.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
