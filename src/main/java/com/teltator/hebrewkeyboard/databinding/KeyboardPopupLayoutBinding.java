/*
 * Binds keyboard_popup_layout, exposing its close button and a platform KeyboardView next to the
 * LinearLayout root. Both inflate overloads inflate the layout and pass the root to bind, which
 * resolves the two children in a fixed order and returns an immutable binding, or throws naming
 * the first id it could not find.
 */
package com.teltator.hebrewkeyboard.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltator.hebrewkeyboard.R;

public final class KeyboardPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final KeyboardView keyboardView;

  private KeyboardPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeButton, @NonNull KeyboardView keyboardView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.keyboardView = keyboardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with false so it only supplies layout params; adding is done by the next
    // check.
    View root = inflater.inflate(R.layout.keyboard_popup_layout, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardPopupLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // id is reassigned before each lookup, so at a break it still holds the id that failed and the
    // error below names exactly that view.
    missingId: {
      // Both ids come from android.R, the platform's id set, so the layout must use those
      // framework ids rather than app-defined ones.
      id = android.R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Checked only after the close button is found, so if both views are missing the error
      // reports the close button's id.
      id = android.R.id.keyboardView;
      KeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout for this cast to succeed.
      return new KeyboardPopupLayoutBinding((LinearLayout) rootView, closeButton, keyboardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
