/*
 * Gives typed access to the views of the layout_service_mainview layout, whose root is a
 * RelativeLayout. Callers either inflate the layout through one of the inflate overloads or hand
 * an already inflated tree to bind. Both routes end in bind, which finds every required child by
 * ID and calls the private constructor only after all are found. The resulting object keeps final
 * references, so it stays tied to the one view tree it was bound to, and getRoot returns that
 * tree's root. Two of the views are Lottie animation views from the Airbnb Lottie library.
 */
package com.priroto.voicecalldialer.speaktocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.priroto.voicecalldialer.speaktocall.R;

public final class LayoutServiceMainviewBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed RelativeLayout because bind casts the passed view to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView capturedVoice3;

  /**
   * Typed as ListView, so it is filled through a ListAdapter and offers no RecyclerView API.
   */
  @NonNull
  public final ListView contactRecyclerview4;

  @NonNull
  public final AppCompatImageView ivClear4;

  @NonNull
  public final ImageView ivClose3;

  @NonNull
  public final ImageView ivClose4;

  @NonNull
  public final ImageView ivContactList;

  @NonNull
  public final ImageView ivDialer;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final RelativeLayout ltSearchWindow;

  @NonNull
  public final LottieAnimationView lvMicrophone;

  @NonNull
  public final LottieAnimationView lvWave;

  @NonNull
  public final RelativeLayout rlAudioAnimation3;

  @NonNull
  public final RelativeLayout rlContactList2;

  @NonNull
  public final RelativeLayout rlDialer2;

  @NonNull
  public final RelativeLayout rlSpeakToDial2;

  /**
   * Typed as AppCompatImageView, not as a layout like the other rl-prefixed fields, so layout
   * methods do not apply to it.
   */
  @NonNull
  public final AppCompatImageView rlSpeakToDial4;

  @NonNull
  public final RelativeLayout rlView2;

  @NonNull
  public final RelativeLayout rlView3;

  @NonNull
  public final RelativeLayout rlView4;

  @NonNull
  public final EditText searchWindow4;

  /**
   * An ImageView, while view2, view3 and view4 are LinearLayouts.
   */
  @NonNull
  public final ImageView view1;

  @NonNull
  public final LinearLayout view2;

  @NonNull
  public final LinearLayout view3;

  @NonNull
  public final LinearLayout view4;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * it only stores references and does no lookup.
   */
  private LayoutServiceMainviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView capturedVoice3, @NonNull ListView contactRecyclerview4,
      @NonNull AppCompatImageView ivClear4, @NonNull ImageView ivClose3,
      @NonNull ImageView ivClose4, @NonNull ImageView ivContactList, @NonNull ImageView ivDialer,
      @NonNull ImageView ivMic, @NonNull RelativeLayout ltSearchWindow,
      @NonNull LottieAnimationView lvMicrophone, @NonNull LottieAnimationView lvWave,
      @NonNull RelativeLayout rlAudioAnimation3, @NonNull RelativeLayout rlContactList2,
      @NonNull RelativeLayout rlDialer2, @NonNull RelativeLayout rlSpeakToDial2,
      @NonNull AppCompatImageView rlSpeakToDial4, @NonNull RelativeLayout rlView2,
      @NonNull RelativeLayout rlView3, @NonNull RelativeLayout rlView4,
      @NonNull EditText searchWindow4, @NonNull ImageView view1, @NonNull LinearLayout view2,
      @NonNull LinearLayout view3, @NonNull LinearLayout view4) {
    this.rootView = rootView;
    this.capturedVoice3 = capturedVoice3;
    this.contactRecyclerview4 = contactRecyclerview4;
    this.ivClear4 = ivClear4;
    this.ivClose3 = ivClose3;
    this.ivClose4 = ivClose4;
    this.ivContactList = ivContactList;
    this.ivDialer = ivDialer;
    this.ivMic = ivMic;
    this.ltSearchWindow = ltSearchWindow;
    this.lvMicrophone = lvMicrophone;
    this.lvWave = lvWave;
    this.rlAudioAnimation3 = rlAudioAnimation3;
    this.rlContactList2 = rlContactList2;
    this.rlDialer2 = rlDialer2;
    this.rlSpeakToDial2 = rlSpeakToDial2;
    this.rlSpeakToDial4 = rlSpeakToDial4;
    this.rlView2 = rlView2;
    this.rlView3 = rlView3;
    this.rlView4 = rlView4;
    this.searchWindow4 = searchWindow4;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  /**
   * Returns the same view that was passed to bind, which is the layout's own root rather than any
   * parent it was added to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_width and layout_height are not resolved against
   * a container and the tree comes back detached; the caller must attach getRoot() itself.
   */
  @NonNull
  public static LayoutServiceMainviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout params of the parent's type.
   * Inflation is always detached, and the root is added by hand when attachToParent is true, so
   * bind always receives the layout root and not the parent. attachToParent true therefore needs a
   * non-null parent.
   */
  @NonNull
  public static LayoutServiceMainviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_service_mainview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child under rootView in a fixed order and builds the binding only when all
   * are found; rootView must be a RelativeLayout, or the cast at the end throws
   * ClassCastException.
   */
  @NonNull
  public static LayoutServiceMainviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup returns null the break leaves the block with
    // id naming the first missing view. The code after the block runs only on that path, because
    // success returns from inside.
    missingId: {
      id = R.id.capturedVoice3;
      TextView capturedVoice3 = ViewBindings.findChildViewById(rootView, id);
      if (capturedVoice3 == null) {
        break missingId;
      }

      id = R.id.contactRecyclerview4;
      ListView contactRecyclerview4 = ViewBindings.findChildViewById(rootView, id);
      if (contactRecyclerview4 == null) {
        break missingId;
      }

      id = R.id.ivClear4;
      AppCompatImageView ivClear4 = ViewBindings.findChildViewById(rootView, id);
      if (ivClear4 == null) {
        break missingId;
      }

      id = R.id.ivClose3;
      ImageView ivClose3 = ViewBindings.findChildViewById(rootView, id);
      if (ivClose3 == null) {
        break missingId;
      }

      id = R.id.ivClose4;
      ImageView ivClose4 = ViewBindings.findChildViewById(rootView, id);
      if (ivClose4 == null) {
        break missingId;
      }

      id = R.id.ivContactList;
      ImageView ivContactList = ViewBindings.findChildViewById(rootView, id);
      if (ivContactList == null) {
        break missingId;
      }

      id = R.id.ivDialer;
      ImageView ivDialer = ViewBindings.findChildViewById(rootView, id);
      if (ivDialer == null) {
        break missingId;
      }

      id = R.id.ivMic;
      ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      // The XML ID is lt_search_window while the field is ltSearchWindow; the lookup uses the R.id
      // constant, so renaming the field alone does not change which view is found.
      id = R.id.lt_search_window;
      RelativeLayout ltSearchWindow = ViewBindings.findChildViewById(rootView, id);
      if (ltSearchWindow == null) {
        break missingId;
      }

      id = R.id.lvMicrophone;
      LottieAnimationView lvMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (lvMicrophone == null) {
        break missingId;
      }

      id = R.id.lvWave;
      LottieAnimationView lvWave = ViewBindings.findChildViewById(rootView, id);
      if (lvWave == null) {
        break missingId;
      }

      id = R.id.rlAudioAnimation3;
      RelativeLayout rlAudioAnimation3 = ViewBindings.findChildViewById(rootView, id);
      if (rlAudioAnimation3 == null) {
        break missingId;
      }

      id = R.id.rlContactList2;
      RelativeLayout rlContactList2 = ViewBindings.findChildViewById(rootView, id);
      if (rlContactList2 == null) {
        break missingId;
      }

      id = R.id.rlDialer2;
      RelativeLayout rlDialer2 = ViewBindings.findChildViewById(rootView, id);
      if (rlDialer2 == null) {
        break missingId;
      }

      id = R.id.rlSpeakToDial2;
      RelativeLayout rlSpeakToDial2 = ViewBindings.findChildViewById(rootView, id);
      if (rlSpeakToDial2 == null) {
        break missingId;
      }

      id = R.id.rlSpeakToDial4;
      AppCompatImageView rlSpeakToDial4 = ViewBindings.findChildViewById(rootView, id);
      if (rlSpeakToDial4 == null) {
        break missingId;
      }

      id = R.id.rlView2;
      RelativeLayout rlView2 = ViewBindings.findChildViewById(rootView, id);
      if (rlView2 == null) {
        break missingId;
      }

      id = R.id.rlView3;
      RelativeLayout rlView3 = ViewBindings.findChildViewById(rootView, id);
      if (rlView3 == null) {
        break missingId;
      }

      id = R.id.rlView4;
      RelativeLayout rlView4 = ViewBindings.findChildViewById(rootView, id);
      if (rlView4 == null) {
        break missingId;
      }

      // As with lt_search_window, the underscored XML ID search_window4 backs the camel-case field
      // searchWindow4.
      id = R.id.search_window4;
      EditText searchWindow4 = ViewBindings.findChildViewById(rootView, id);
      if (searchWindow4 == null) {
        break missingId;
      }

      id = R.id.view1;
      ImageView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      LinearLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      LinearLayout view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      LinearLayout view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so every field of the new binding is
      // non-null.
      return new LayoutServiceMainviewBinding((RelativeLayout) rootView, capturedVoice3,
          contactRecyclerview4, ivClear4, ivClose3, ivClose4, ivContactList, ivDialer, ivMic,
          ltSearchWindow, lvMicrophone, lvWave, rlAudioAnimation3, rlContactList2, rlDialer2,
          rlSpeakToDial2, rlSpeakToDial4, rlView2, rlView3, rlView4, searchWindow4, view1, view2,
          view3, view4);
    }
    // getResourceName turns the numeric id into a readable name. Example: if the layout lacks
    // lvWave, the lookups up to lvMicrophone succeed, id becomes R.id.lvWave, that lookup returns
    // null, and the message ends with a name of the form package:id/lvWave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
