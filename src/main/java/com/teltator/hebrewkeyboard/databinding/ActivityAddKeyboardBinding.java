/*
 * Binds activity_add_keyboard: an AdView and two ListViews under a LinearLayout root, exposed as
 * final fields. inflate builds the tree and hands it to bind. bind checks adViewkeyboard, listview
 * and listview2 in that order. If any of them is absent, it throws a NullPointerException naming
 * only the first absent ID, so a layout lacking both lists reports listview and not listview2.
 */
package com.teltator.hebrewkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.teltator.hebrewkeyboard.R;

public final class ActivityAddKeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adViewkeyboard;

  @NonNull
  public final ListView listview;

  @NonNull
  public final ListView listview2;

  private ActivityAddKeyboardBinding(@NonNull LinearLayout rootView,
      @NonNull AdView adViewkeyboard, @NonNull ListView listview, @NonNull ListView listview2) {
    this.rootView = rootView;
    this.adViewkeyboard = adViewkeyboard;
    this.listview = listview;
    this.listview2 = listview2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes null and false, so the root gets no parent layout parameters and is not
    // added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, the inflater never attaches the root itself. Attaching is done by hand
    // below so that bind always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_add_keyboard, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddKeyboardBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adViewkeyboard;
      AdView adViewkeyboard = ViewBindings.findChildViewById(rootView, id);
      if (adViewkeyboard == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.listview2;
      ListView listview2 = ViewBindings.findChildViewById(rootView, id);
      if (listview2 == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout, or a ClassCastException is
      // thrown here.
      return new ActivityAddKeyboardBinding((LinearLayout) rootView, adViewkeyboard, listview,
          listview2);
    }
    // id still holds the ID whose lookup failed, because break leaves the block before the next
    // assignment. getResourceName turns it into package:type/entry form, such as a name ending in
    // id/listview2 when only that list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
