/*
 * Inflates or wraps the shortcut_open layout. The binding only keeps its root FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlevio.R;

/**
 * Holds the root of shortcut_open; the code looks up no view inside it.
 */
public final class ShortcutOpenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ShortcutOpenBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortcutOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortcutOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards means bind gets the inflated
    // root, not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.shortcut_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortcutOpenBinding bind(@NonNull View rootView) {
    // The layout's root must be a FrameLayout, else this cast throws ClassCastException.
    return new ShortcutOpenBinding((FrameLayout) rootView);
  }
}
