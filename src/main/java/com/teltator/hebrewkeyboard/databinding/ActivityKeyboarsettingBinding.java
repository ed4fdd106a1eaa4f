/*
 * Binds activity_keyboarsetting, whose root is a LinearLayout, exposing nine descendants: an
 * AdView, two Buttons, two CheckBoxes, two LinearLayouts, an ImageView and a TextView. inflate
 * builds the tree and passes it to bind. bind finds each view by ID in field order. At the first
 * absent view, it throws a NullPointerException carrying that ID's resource name. Only a complete
 * set reaches the private constructor, so callers can use every field without null checks.
 */
package com.teltator.hebrewkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.teltator.hebrewkeyboard.R;

public final class ActivityKeyboarsettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adViewsetting;

  @NonNull
  public final Button btnEnableKeyboard;

  @NonNull
  public final CheckBox checkBoxSound;

  @NonNull
  public final CheckBox checkBoxVibrate;

  /**
   * The declared type must match the layout element. findChildViewById returns a generic result,
   * so a view of another class with this ID fails with a ClassCastException in bind rather than
   * reporting a missing view.
   */
  @NonNull
  public final LinearLayout enableBtnLay;

  @NonNull
  public final ImageView imageViewTheme;

  @NonNull
  public final LinearLayout installBtnLay;

  @NonNull
  public final Button installKeyboard;

  @NonNull
  public final TextView textViewTheme;

  /**
   * Private, so bind is the only way to create an instance, and it passes only non-null views.
   */
  private ActivityKeyboarsettingBinding(@NonNull LinearLayout rootView,
      @NonNull AdView adViewsetting, @NonNull Button btnEnableKeyboard,
      @NonNull CheckBox checkBoxSound, @NonNull CheckBox checkBoxVibrate,
      @NonNull LinearLayout enableBtnLay, @NonNull ImageView imageViewTheme,
      @NonNull LinearLayout installBtnLay, @NonNull Button installKeyboard,
      @NonNull TextView textViewTheme) {
    this.rootView = rootView;
    this.adViewsetting = adViewsetting;
    this.btnEnableKeyboard = btnEnableKeyboard;
    this.checkBoxSound = checkBoxSound;
    this.checkBoxVibrate = checkBoxVibrate;
    this.enableBtnLay = enableBtnLay;
    this.imageViewTheme = imageViewTheme;
    this.installBtnLay = installBtnLay;
    this.installKeyboard = installKeyboard;
    this.textViewTheme = textViewTheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeyboarsettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeyboarsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root. Attaching is done afterwards by hand, so
    // bind always gets the layout root itself.
    View root = inflater.inflate(R.layout.activity_keyboarsetting, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeyboarsettingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // The order of these lookups decides the error. For example, if both checkBoxVibrate and
    // textViewTheme are absent, the fourth lookup breaks out first, so only checkBoxVibrate is
    // named.
    missingId: {
      id = R.id.adViewsetting;
      AdView adViewsetting = ViewBindings.findChildViewById(rootView, id);
      if (adViewsetting == null) {
        break missingId;
      }

      id = R.id.btnEnableKeyboard;
      Button btnEnableKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableKeyboard == null) {
        break missingId;
      }

      id = R.id.checkBoxSound;
      CheckBox checkBoxSound = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSound == null) {
        break missingId;
      }

      id = R.id.checkBoxVibrate;
      CheckBox checkBoxVibrate = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxVibrate == null) {
        break missingId;
      }

      id = R.id.enable_btn_lay;
      LinearLayout enableBtnLay = ViewBindings.findChildViewById(rootView, id);
      if (enableBtnLay == null) {
        break missingId;
      }

      id = R.id.imageViewTheme;
      ImageView imageViewTheme = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTheme == null) {
        break missingId;
      }

      id = R.id.install_btn_lay;
      LinearLayout installBtnLay = ViewBindings.findChildViewById(rootView, id);
      if (installBtnLay == null) {
        break missingId;
      }

      id = R.id.install_keyboard;
      Button installKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (installKeyboard == null) {
        break missingId;
      }

      id = R.id.textViewTheme;
      TextView textViewTheme = ViewBindings.findChildViewById(rootView, id);
      if (textViewTheme == null) {
        break missingId;
      }

      // All nine lookups succeeded by this point. The root cast still requires a LinearLayout at
      // the top of the layout.
      return new ActivityKeyboarsettingBinding((LinearLayout) rootView, adViewsetting,
          btnEnableKeyboard, checkBoxSound, checkBoxVibrate, enableBtnLay, imageViewTheme,
          installBtnLay, installKeyboard, textViewTheme);
    }
    // id still holds the last assigned ID, which is the one whose lookup just failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
