/*
 * Binds sensor_more_item, a layout whose root is a single TextView, so no child lookup is needed.
 * bind only casts the view and builds the binding, so it cannot fail on a missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlevio.R;

/**
 * Holds the "more" item of the sensor strip; moreLayout is the root under a second name.
 */
public final class SensorMoreItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView moreLayout;

  /**
   * The public constructor does not require both arguments to be the same view; bind always passes
   * one view for both.
   */
  public SensorMoreItemBinding(@NonNull TextView rootView, @NonNull TextView moreLayout) {
    this.rootView = rootView;
    this.moreLayout = moreLayout;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SensorMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SensorMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the TextView itself comes back, then attached by hand when asked.
    View root = inflater.inflate(R.layout.sensor_more_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SensorMoreItemBinding bind(@NonNull View rootView) {
    // Throws ClassCastException unless the layout root is a TextView.
    TextView moreLayout = (TextView) rootView;
    return new SensorMoreItemBinding((TextView) rootView, moreLayout);
  }
}
