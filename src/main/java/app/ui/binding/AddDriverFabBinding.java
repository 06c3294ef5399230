/*
 * Binding for a frame that holds one LocoFloatingActionButton. Unlike the inflated bindings, it
 * has no inflate method and a public constructor, so callers may also build it directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoFloatingActionButton;

/**
 * Holds the views of layout_add_driver_fab: the button that opens the add driver screen.
 */
public final class AddDriverFabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LocoFloatingActionButton fabButton;

  public AddDriverFabBinding(@NonNull FrameLayout rootView, @NonNull LocoFloatingActionButton fabButton) {
    this.rootView = rootView;
    this.fabButton = fabButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDriverFabBinding bind(@NonNull View rootView) {
    // View.findViewById checks the root itself first, then its descendants.
    LocoFloatingActionButton fabButton = rootView.findViewById(R.id.fab_button);
    // A missing button throws with the button's full resource name.
    if (fabButton == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.fab_button)));
    }
    // The root must be a FrameLayout, or the cast throws ClassCastException.
    return new AddDriverFabBinding((FrameLayout) rootView, fabButton);
  }
}
