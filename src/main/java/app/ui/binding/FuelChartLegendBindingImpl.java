/*
 * Connects the legend row's inflated views to the FuelChartLegendBinding fields. The constructor
 * maps the root and the one id'd TextView into an array, hands the TextView to the superclass,
 * then marks everything dirty. The layout has no variables or observed fields, so a rebind only
 * clears mDirtyFlags. The flag lets hasPendingBindings report true between invalidateAll and
 * executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixlevio.R;

/**
 * Binds item_fuel_chart_legend.xml to FuelChartLegendBinding: slot 0 is the root, the others are found by id.
 */
public class FuelChartLegendBindingImpl extends FuelChartLegendBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 of the bindings array; the array length passed to mapBindings (2) must be one more
    // than the highest slot used here.
    sViewsWithIds.put(R.id.legend_text, 1);
  }

  /**
   * Starts nonzero so a binding is pending from the moment of construction; invalidateAll then
   * narrows it to 1.
   */
  private long mDirtyFlags = -1L;

  public FuelChartLegendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FuelChartLegendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[1]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
