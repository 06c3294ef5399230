/*
 * Wraps a layout whose root is a LinearLayout, with no child lookups, so rootView and
 * contentLayout both hold the same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class LinearRootBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  public LinearRootBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static LinearRootBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming the parameter; a root of another
    // type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout contentLayout = (LinearLayout) rootView;

    return new LinearRootBinding((LinearLayout) rootView, contentLayout);
  }
}
