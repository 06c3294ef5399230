/*
 * Wires the statistic chart layout's views into FuelStatisticChartBinding. mapBindings fills a
 * six-slot array from the root and the id table. The private constructor casts slots 1 to 5 to the
 * brand text, CombinedChart, container, label and vertical label, and the binding is then marked
 * dirty. There are no variables or observed fields, so executeBindings only resets the dirty flag
 * and never sets any view content.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.github.mikephil.charting.charts.CombinedChart;
import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.VerticalTextView;

/**
 * Binds layout_fuel_statistic_chart.xml to FuelStatisticChartBinding: slot 0 is the root, the others are found by id.
 */
public class FuelStatisticChartBindingImpl extends FuelStatisticChartBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id maps to the array slot the constructor casts; the view the layout declares with that
    // id must match the cast type, or construction fails with a ClassCastException.
    sViewsWithIds.put(R.id.brand_text, 1);
    sViewsWithIds.put(R.id.chart, 2);
    sViewsWithIds.put(R.id.container, 3);
    sViewsWithIds.put(R.id.label, 4);
    sViewsWithIds.put(R.id.vertical_label, 5);
  }

  private long mDirtyFlags = -1L;

  public FuelStatisticChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the array size: the root at slot 0 plus the five id'd views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FuelStatisticChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (LocoBrandColorTextView) bindings[1],
        (CombinedChart) bindings[2],
        (LinearLayout) bindings[3],
        (TextView) bindings[4],
        (VerticalTextView) bindings[5]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so hasPendingBindings stays true until the
    // first executeBindings.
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
