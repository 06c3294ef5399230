/*
 * Binds the fuel details layout, which nests a layout_fuel_summary include, to
 * LayoutFuelDetailsBinding. mapBindings fills a sixteen-slot array with the id'd rows and values,
 * and slot 13 holds the include's own binding. Every lifecycle call reaches that child:
 * invalidateAll invalidates both bindings, and hasPendingBindings is true if either is dirty.
 * executeBindings clears this binding's flag, then runs the child's pending bindings.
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
import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;

/**
 * Binds layout_fuel_details.xml to LayoutFuelDetailsBinding: slot 0 is the root, the others are found by id (the included layouts by their layout tag).
 */
public class LayoutFuelDetailsBindingImpl extends LayoutFuelDetailsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The include belongs to the root (index 0) and lands in slot 13, which is why the id table
    // below skips 13.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(0, new String[] {"layout_fuel_summary"},
        new int[] {13},
        new int[] {R.layout.layout_fuel_summary});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.first_row, 1);
    sViewsWithIds.put(R.id.first_value, 2);
    sViewsWithIds.put(R.id.second_row, 3);
    sViewsWithIds.put(R.id.second_value, 4);
    sViewsWithIds.put(R.id.third_value, 5);
    sViewsWithIds.put(R.id.fourth_value, 6);
    sViewsWithIds.put(R.id.third_row, 7);
    sViewsWithIds.put(R.id.fifth_value, 8);
    sViewsWithIds.put(R.id.fourth_row, 9);
    sViewsWithIds.put(R.id.sixth_value, 10);
    sViewsWithIds.put(R.id.fifth_row, 11);
    sViewsWithIds.put(R.id.brand_value, 12);
    // 14 and 15 follow the include's slot; the constructor casts them to LinearLayout and
    // LocoBrandColorTextView, so the views must have those types.
    sViewsWithIds.put(R.id.sixth_row, 14);
    sViewsWithIds.put(R.id.brand_title, 15);
  }

  private long mDirtyFlags = -1L;

  public LayoutFuelDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private LayoutFuelDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (LinearLayout) bindings[1],
        (TextView) bindings[2],
        (LinearLayout) bindings[3],
        (TextView) bindings[4],
        (TextView) bindings[5],
        (TextView) bindings[6],
        (LinearLayout) bindings[7],
        (TextView) bindings[8],
        (LinearLayout) bindings[9],
        (TextView) bindings[10],
        (LinearLayout) bindings[11],
        (LocoBrandColorTextView) bindings[12],
        (LayoutFuelSummaryBinding) bindings[13],
        (LinearLayout) bindings[14],
        (LocoBrandColorTextView) bindings[15]);
    ((View) bindings[0]).setTag(null);
    // Registers the summary binding as a child of this one, so it follows this binding's
    // lifecycle.
    setContainedBinding(this.includedLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    // The child is invalidated too; otherwise only this binding's flag would be set and the
    // summary views would not be rebound.
    includedLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The child keeps its own flag, so a clean parent with a dirty summary still reports pending
    // work.
    if (includedLayout.hasPendingBindings()) {
      return true;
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
    // Runs after this binding's own flag is cleared, so the included summary executes any bindings
    // it has pending.
    executeBindingsOn(includedLayout);
  }
}
