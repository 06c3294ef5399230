/*
 * Wraps a spinner item layout whose root is itself the single TextView, so both fields refer to
 * the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevio.R;

public final class ItemFilterSpinnerBinding {
  @NonNull
  public final TextView rootTv;

  @NonNull
  public final TextView textTv;

  public ItemFilterSpinnerBinding(@NonNull TextView rootTv, @NonNull TextView textTv) {
    this.rootTv = rootTv;
    this.textTv = textTv;
  }

  @NonNull
  public TextView getRoot() {
    return rootTv;
  }

  @NonNull
  public static ItemFilterSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attached to parent only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_filter_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterSpinnerBinding bind(@NonNull View rootView) {
    // Rejects a null root up front with a message naming the parameter, before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by id: the root is cast directly, throwing ClassCastException if it is not a
    // TextView.
    TextView textTv = (TextView) rootView;

    return new ItemFilterSpinnerBinding((TextView) rootView, textTv);
  }
}
