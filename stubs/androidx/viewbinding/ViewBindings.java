/*
 * Stand-in for androidx.viewbinding.ViewBindings (the view-binding runtime, not served on Maven
 * Central). Written from this project's callers (the classes in databinding/) only.
 */
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

public final class ViewBindings {
  private ViewBindings() {
  }

  /**
   * Finds the view with the given id among the descendants of rootView (rootView itself is not
   * matched), or null when there is none.
   */
  @SuppressWarnings("unchecked")
  public static <T extends View> T findChildViewById(View rootView, int id) {
    if (!(rootView instanceof ViewGroup)) {
      return null;
    }
    ViewGroup group = (ViewGroup) rootView;
    for (int i = 0; i < group.getChildCount(); i++) {
      View found = group.getChildAt(i).findViewById(id);
      if (found != null) {
        return (T) found;
      }
    }
    return null;
  }
}
