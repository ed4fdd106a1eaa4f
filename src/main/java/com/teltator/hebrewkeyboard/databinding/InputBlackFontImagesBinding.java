/*
 * Turns the input_black_font_images layout into a typed holder for its root and keyboard view.
 * Either inflate overload builds the tree and passes its root to bind, which finds the keyboard
 * child by id and builds the binding, or throws an exception naming the absent id; bind can also
 * wrap an existing tree.
 */
package com.teltator.hebrewkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltator.hebrewkeyboard.Keyboard.LatinKeyboardView;
import com.teltator.hebrewkeyboard.R;

public final class InputBlackFontImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LatinKeyboardView keyboard;

  private InputBlackFontImagesBinding(@NonNull LinearLayout rootView,
      @NonNull LatinKeyboardView keyboard) {
    this.rootView = rootView;
    this.keyboard = keyboard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputBlackFontImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputBlackFontImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed over only so the inflater can derive layout params; adding happens on
    // the next step, if at all.
    View root = inflater.inflate(R.layout.input_black_font_images, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputBlackFontImagesBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.keyboard;
      LatinKeyboardView keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      // Succeeds only if the bound root is a LinearLayout.
      return new InputBlackFontImagesBinding((LinearLayout) rootView, keyboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
