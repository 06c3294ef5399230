/*
 * Wraps the root view of the app-rating layout in a holder object. inflate builds the view tree
 * and hands its root to bind, which casts the root to a FrameLayout and stores it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixlevio.R;

import java.util.Objects;

public final class AppRatingBinding {

  public final FrameLayout frame;

  public final FrameLayout root;

  public AppRatingBinding(final FrameLayout root, final FrameLayout frame) {
    this.root = root;
    this.frame = frame;
  }

  public FrameLayout getRoot() {
    return root;
  }

  public static AppRatingBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppRatingBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens by hand below. A true
    // attachToParent therefore needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.activity_app_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppRatingBinding bind(final View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // A root that is not a FrameLayout fails here with a ClassCastException.
    FrameLayout thiz = (FrameLayout) rootView;
    // The same FrameLayout is passed as both root and frame, so both fields refer to one view.
    return new AppRatingBinding(thiz, thiz);
  }
}
