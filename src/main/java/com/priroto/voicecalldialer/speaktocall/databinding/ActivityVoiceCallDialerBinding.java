/*
 * Gives typed access to the views of the activity_voice_call_dialer layout, including a contact
 * list, a microphone animation, a scrollbar track and thumb, and an included toolbar. Either
 * inflate overload inflates the layout detached and passes its root to bind. bind resolves each
 * required id in turn and wraps the toolbar include in a ToolbarBinding. It casts the root to
 * RelativeLayout only when building the instance, and throws a NullPointerException naming the
 * first id it could not find.
 */
package com.priroto.voicecalldialer.speaktocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.priroto.voicecalldialer.speaktocall.R;

public final class ActivityVoiceCallDialerBinding implements ViewBinding {
  /**
   * Set only from the root bind received; getRoot returns it, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView contactRecyclerview;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSpeakAgain;

  @NonNull
  public final LinearLayout llSpeakView1;

  @NonNull
  public final LottieAnimationView lvMicrophone;

  /**
   * Holds a nested binding for the included toolbar, so its inner views are reached through this
   * object rather than found again.
   */
  @NonNull
  public final ToolbarBinding manualCallToolbar;

  @NonNull
  public final TextView mic;

  @NonNull
  public final RelativeLayout rlMic;

  @NonNull
  public final RelativeLayout rlRecyclerview;

  @NonNull
  public final RelativeLayout rlSpeak;

  @NonNull
  public final RelativeLayout rlSpeakView2;

  /**
   * Declared as plain View, so any view class at scrollbarThumb satisfies bind, while
   * scrollbarTrack must be a FrameLayout.
   */
  @NonNull
  public final View scrollbarThumb;

  @NonNull
  public final FrameLayout scrollbarTrack;

  private ActivityVoiceCallDialerBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView contactRecyclerview, @NonNull ImageView ivClear,
      @NonNull ImageView ivSpeakAgain, @NonNull LinearLayout llSpeakView1,
      @NonNull LottieAnimationView lvMicrophone, @NonNull ToolbarBinding manualCallToolbar,
      @NonNull TextView mic, @NonNull RelativeLayout rlMic, @NonNull RelativeLayout rlRecyclerview,
      @NonNull RelativeLayout rlSpeak, @NonNull RelativeLayout rlSpeakView2,
      @NonNull View scrollbarThumb, @NonNull FrameLayout scrollbarTrack) {
    this.rootView = rootView;
    this.contactRecyclerview = contactRecyclerview;
    this.ivClear = ivClear;
    this.ivSpeakAgain = ivSpeakAgain;
    this.llSpeakView1 = llSpeakView1;
    this.lvMicrophone = lvMicrophone;
    this.manualCallToolbar = manualCallToolbar;
    this.mic = mic;
    this.rlMic = rlMic;
    this.rlRecyclerview = rlRecyclerview;
    this.rlSpeak = rlSpeak;
    this.rlSpeakView2 = rlSpeakView2;
    this.scrollbarThumb = scrollbarThumb;
    this.scrollbarTrack = scrollbarTrack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceCallDialerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceCallDialerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose, because with true inflate would return the parent, not the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_voice_call_dialer, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceCallDialerBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; its id is then reported.
    int id;
    // Each failed lookup leaves its id in id, which the code after this block turns into a
    // resource name.
    missingId: {
      id = R.id.contactRecyclerview;
      RecyclerView contactRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (contactRecyclerview == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivSpeakAgain;
      ImageView ivSpeakAgain = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeakAgain == null) {
        break missingId;
      }

      id = R.id.llSpeakView1;
      LinearLayout llSpeakView1 = ViewBindings.findChildViewById(rootView, id);
      if (llSpeakView1 == null) {
        break missingId;
      }

      id = R.id.lvMicrophone;
      // LottieAnimationView comes from the Lottie library; another class at lvMicrophone makes
      // this assignment throw ClassCastException.
      LottieAnimationView lvMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (lvMicrophone == null) {
        break missingId;
      }

      id = R.id.manual_call_toolbar;
      View manualCallToolbar = ViewBindings.findChildViewById(rootView, id);
      if (manualCallToolbar == null) {
        break missingId;
      }
      // The included view must exist before ToolbarBinding.bind is called, so the null check above
      // comes first.
      ToolbarBinding binding_manualCallToolbar = ToolbarBinding.bind(manualCallToolbar);

      id = R.id.mic;
      TextView mic = ViewBindings.findChildViewById(rootView, id);
      if (mic == null) {
        break missingId;
      }

      id = R.id.rlMic;
      RelativeLayout rlMic = ViewBindings.findChildViewById(rootView, id);
      if (rlMic == null) {
        break missingId;
      }

      id = R.id.rlRecyclerview;
      RelativeLayout rlRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (rlRecyclerview == null) {
        break missingId;
      }

      id = R.id.rlSpeak;
      RelativeLayout rlSpeak = ViewBindings.findChildViewById(rootView, id);
      if (rlSpeak == null) {
        break missingId;
      }

      id = R.id.rlSpeakView2;
      RelativeLayout rlSpeakView2 = ViewBindings.findChildViewById(rootView, id);
      if (rlSpeakView2 == null) {
        break missingId;
      }

      id = R.id.scrollbarThumb;
      View scrollbarThumb = ViewBindings.findChildViewById(rootView, id);
      if (scrollbarThumb == null) {
        break missingId;
      }

      id = R.id.scrollbarTrack;
      FrameLayout scrollbarTrack = ViewBindings.findChildViewById(rootView, id);
      if (scrollbarTrack == null) {
        break missingId;
      }

      // Unlike the activity_update_reminder binding, the root is cast only here, so a root of the
      // wrong type passes every id check and then fails with ClassCastException.
      return new ActivityVoiceCallDialerBinding((RelativeLayout) rootView, contactRecyclerview,
          ivClear, ivSpeakAgain, llSpeakView1, lvMicrophone, binding_manualCallToolbar, mic,
          rlMic, rlRecyclerview, rlSpeak, rlSpeakView2, scrollbarThumb, scrollbarTrack);
    }
    // For example, if only rlSpeak is missing, id holds R.id.rlSpeak here, and the message ends
    // with its full name, package:id/rlSpeak.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
