/*
 * Binds activity_main, whose root is a DrawerLayout, exposing seven LinearLayout descendants plus
 * the drawer itself. inflate builds the tree and passes it to bind. bind looks up the seven
 * children in field order and throws a NullPointerException naming the first missing ID. The
 * drawer is not looked up but taken from the root view, so drawerLayout and getRoot() return the
 * same object.
 */
package com.teltator.hebrewkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltator.hebrewkeyboard.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout aboutus;

  @NonNull
  public final LinearLayout defaultHebrew;

  /**
   * Set from the root view itself in bind, so it is the same object as rootView.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout home;

  @NonNull
  public final LinearLayout moreapp;

  @NonNull
  public final LinearLayout rateUs;

  @NonNull
  public final LinearLayout setting;

  @NonNull
  public final LinearLayout translator;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull LinearLayout aboutus,
      @NonNull LinearLayout defaultHebrew, @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout home, @NonNull LinearLayout moreapp, @NonNull LinearLayout rateUs,
      @NonNull LinearLayout setting, @NonNull LinearLayout translator) {
    this.rootView = rootView;
    this.aboutus = aboutus;
    this.defaultHebrew = defaultHebrew;
    this.drawerLayout = drawerLayout;
    this.home = home;
    this.moreapp = moreapp;
    this.rateUs = rateUs;
    this.setting = setting;
    this.translator = translator;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root. It is attached by hand below, if
    // requested.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.aboutus;
      LinearLayout aboutus = ViewBindings.findChildViewById(rootView, id);
      if (aboutus == null) {
        break missingId;
      }

      id = R.id.defaultHebrew;
      LinearLayout defaultHebrew = ViewBindings.findChildViewById(rootView, id);
      if (defaultHebrew == null) {
        break missingId;
      }

      // No lookup and no null check here: the root view itself is the drawer. If the layout root
      // is not a DrawerLayout, this cast throws a ClassCastException after aboutus and
      // defaultHebrew have been found, but before home and the later views are checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.home;
      LinearLayout home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.moreapp;
      LinearLayout moreapp = ViewBindings.findChildViewById(rootView, id);
      if (moreapp == null) {
        break missingId;
      }

      id = R.id.rate_us;
      LinearLayout rateUs = ViewBindings.findChildViewById(rootView, id);
      if (rateUs == null) {
        break missingId;
      }

      id = R.id.setting;
      LinearLayout setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.translator;
      LinearLayout translator = ViewBindings.findChildViewById(rootView, id);
      if (translator == null) {
        break missingId;
      }

      // The same root is cast again for the rootView field, so the first and fourth constructor
      // arguments are one object.
      return new ActivityMainBinding((DrawerLayout) rootView, aboutus, defaultHebrew, drawerLayout,
          home, moreapp, rateUs, setting, translator);
    }
    // Reached only by a break, with id still holding the ID whose lookup failed. For example, a
    // missing translator gives a name ending in id/translator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
