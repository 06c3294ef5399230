/*
 * Wraps a layout whose root is itself the floating action button and exposes that one view under
 * two field names. bind rejects a null root and then casts it twice. A root of another type raises
 * ClassCastException, and after bind, fab and fabRoot refer to the same object.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.ixlevio.common.widget.LocoFloatingActionButton;

public final class FloatingActionButtonBinding {
  @NonNull
  public final LocoFloatingActionButton fab;

  @NonNull
  public final LocoFloatingActionButton fabRoot;

  public FloatingActionButtonBinding(@NonNull LocoFloatingActionButton fab,
      @NonNull LocoFloatingActionButton fabRoot) {
    this.fab = fab;
    this.fabRoot = fabRoot;
  }

  @NonNull
  public static FloatingActionButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LocoFloatingActionButton fab = (LocoFloatingActionButton) rootView;

    LocoFloatingActionButton fabRoot = (LocoFloatingActionButton) rootView;

    return new FloatingActionButtonBinding(fab, fabRoot);
  }
}
