/*
 * Binds the activity_favourite_list layout: an animation view, the RecyclerView favRecyclerview, a
 * toolbar header and an inner layout, plus the root itself as relMain. Callers get an instance
 * either from inflate or from bind on an existing root. bind resolves the four children in order,
 * wraps the header in a ToolbarBinding, and throws naming the first child it cannot find.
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

public final class ActivityFavouriteListBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final LottieAnimationView animationView;

@NonNull
public final RecyclerView favRecyclerview;

@NonNull
public final ToolbarBinding infoRelHeader;

@NonNull
public final RelativeLayout relMain;

@NonNull
public final RelativeLayout settingMainLayout;

private ActivityFavouriteListBinding(@NonNull RelativeLayout rootView,
@NonNull LottieAnimationView animationView, @NonNull RecyclerView favRecyclerview,
@NonNull ToolbarBinding infoRelHeader, @NonNull RelativeLayout relMain,
@NonNull RelativeLayout settingMainLayout) {
this.rootView = rootView;
this.animationView = animationView;
this.favRecyclerview = favRecyclerview;
this.infoRelHeader = infoRelHeader;
this.relMain = relMain;
this.settingMainLayout = settingMainLayout;
}

@NonNull
@Override
public RelativeLayout getRoot() {
return rootView;
}

@NonNull
public static ActivityFavouriteListBinding inflate(@NonNull LayoutInflater inflater) {
// Convenience form: with no parent, no layout params are derived and nothing is attached.
return inflate(inflater, null, false);
}

@NonNull
public static ActivityFavouriteListBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
View root = inflater.inflate(R.layout.activity_favourite_list, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static ActivityFavouriteListBinding bind(@NonNull View rootView) {
// A missing view breaks out of the block with its id left in "id".
int id;
missingId: {
id = R.id.animation_view;
LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
if (animationView == null) {
break missingId;
}

id = R.id.fav_recyclerview;
RecyclerView favRecyclerview = ViewBindings.findChildViewById(rootView, id);
if (favRecyclerview == null) {
break missingId;
}

id = R.id.info_rel_header;
View infoRelHeader = ViewBindings.findChildViewById(rootView, id);
if (infoRelHeader == null) {
break missingId;
}
ToolbarBinding binding_infoRelHeader = ToolbarBinding.bind(infoRelHeader);

// relMain is the root cast, not a lookup, so it equals getRoot(); a root of any other class throws
// ClassCastException before settingMainLayout is checked.
RelativeLayout relMain = (RelativeLayout) rootView;

id = R.id.setting_main_layout;
// settingMainLayout is found among the root's descendants, so it is a different view from relMain
// even though both are RelativeLayouts.
RelativeLayout settingMainLayout = ViewBindings.findChildViewById(rootView, id);
if (settingMainLayout == null) {
break missingId;
}

return new ActivityFavouriteListBinding((RelativeLayout) rootView, animationView,
favRecyclerview, binding_infoRelHeader, relMain, settingMainLayout);
}
// Example: a layout lacking fav_recyclerview passes the animation_view check, breaks at the second
// lookup and reports fav_recyclerview.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
