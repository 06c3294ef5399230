/*
 * Lets callers inflate or attach layout_fuel_summary through the data-binding library and get a
 * typed binding back. Both inflate overloads and bind use the same layout resource with the
 * library's default binding component. The concrete subclass in this package maps the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixlevio.R;

/**
 * Data-binding base for layout_fuel_summary, the summary part that layout_fuel_details includes; the
 * code reads none of its views.
 */
public abstract class LayoutFuelSummaryBinding extends ViewDataBinding {
  /**
   * Passes the component, root and number of observed fields straight to ViewDataBinding; the
   * subclass in this package passes zero fields.
   */
  public LayoutFuelSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutFuelSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.layout_fuel_summary, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFuelSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the binding's root is the layout root itself, not part of any
    // hierarchy.
    return inflateInternal(inflater, R.layout.layout_fuel_summary, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFuelSummaryBinding bind(@NonNull View view) {
    // The cast holds only when the view comes from layout_fuel_summary, the layout id given here.
    return (LayoutFuelSummaryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_fuel_summary);
  }
}
