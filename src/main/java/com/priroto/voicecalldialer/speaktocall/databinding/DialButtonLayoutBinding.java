/*
 * Gives typed access to the dial_button_layout views: a LinearLayout root holding two TextViews,
 * letters and number. inflate creates the tree and optionally adds it to a parent. bind finds both
 * TextViews by id and either builds the binding or throws an exception that names the missing id.
 */
package com.priroto.voicecalldialer.speaktocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priroto.voicecalldialer.speaktocall.R;

public final class DialButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView letters;

  @NonNull
  public final TextView number;

  private DialButtonLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView letters,
      @NonNull TextView number) {
    this.rootView = rootView;
    this.letters = letters;
    this.number = number;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false here so the returned view is the layout root, which bind
    // needs. Attaching is handled separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.dial_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialButtonLayoutBinding bind(@NonNull View rootView) {
    // This tracks which id is being looked up so that the exception after a break can name it.
    int id;
    missingId: {
      // letters is checked before number. If both are absent, the exception names letters.
      id = R.id.letters;
      TextView letters = ViewBindings.findChildViewById(rootView, id);
      if (letters == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new DialButtonLayoutBinding((LinearLayout) rootView, letters, number);
    }
    // The numeric id is converted to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
