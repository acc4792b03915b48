/*
 * Gives typed access to the views of the activity_call_reminder_history layout, which needs the
 * same children and ids as ActivityCallReminderBinding: an animation view, a centre container, a
 * toolbar header and a RecyclerView. A caller either inflates through an inflate overload or hands
 * an existing root to bind, and in both cases bind does the lookups and builds the instance.
 * Lookups run in a fixed order and stop at the first absent id, which is then reported in a
 * NullPointerException.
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

public final class ActivityCallReminderHistoryBinding implements ViewBinding {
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

private ActivityCallReminderHistoryBinding(@NonNull RelativeLayout rootView,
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
public static ActivityCallReminderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
// No parent is given, so the root gets no layout params from a container and is attached nowhere.
return inflate(inflater, null, false);
}

@NonNull
public static ActivityCallReminderHistoryBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
View root = inflater.inflate(R.layout.activity_call_reminder_history, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static ActivityCallReminderHistoryBinding bind(@NonNull View rootView) {
// A missing view breaks out of the block with its id left in "id".
int id;
missingId: {
id = R.id.animation_view;
// The generic result is cast to LottieAnimationView on assignment, so a view of another class with
// this id throws ClassCastException instead of reaching the null check.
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

// appRelMain is the root cast, not a found child; this cast, like the one in the constructor call,
// requires a RelativeLayout root.
RelativeLayout appRelMain = (RelativeLayout) rootView;

id = R.id.recyclerview;
RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
if (recyclerview == null) {
break missingId;
}

return new ActivityCallReminderHistoryBinding((RelativeLayout) rootView, animationView,
appRelCenter, binding_appRelHeader, appRelMain, recyclerview);
}
// Only the id of the first failing lookup is named: if both animation_view and recyclerview are
// absent, the message names animation_view.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
