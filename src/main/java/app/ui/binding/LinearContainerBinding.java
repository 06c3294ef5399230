/*
 * Wraps a view already known to be a LinearLayout, with rootView and layout both referring to that
 * same view. bind checks for null first, so a null view fails with a message naming rootView. It
 * then casts, and a root of any other type throws ClassCastException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class LinearContainerBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  public LinearContainerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @NonNull
  public static LinearContainerBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    LinearLayout layout = (LinearLayout) rootView;

    return new LinearContainerBinding((LinearLayout) rootView, layout);
  }
}
