/*
 * Stand-in for androidx.viewbinding.ViewBinding (the view-binding runtime, not served on Maven
 * Central). Written from this project's callers (the classes in databinding/) only.
 */
package androidx.viewbinding;

import android.view.View;

/** A class that binds the views of one layout; getRoot() is the layout's top view. */
public interface ViewBinding {
  View getRoot();
}
