/*
 * Concrete card binding. mapBindings walks the view tree into a two-slot array, and the included
 * single-choice row becomes a contained child binding. One dirty flag then records whether a
 * rebind is pending. The layout has no variables, so executing bindings only clears that flag and
 * passes the work on to the included row.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.binding.RadioOptionBindingBase;
import com.ixlevio.R;

/**
 * Binds item_report_an_issue.xml: slot 0 is the card (the root), slot 1 the included
 * item_single_choice row, found by its layout tag.
 */
public class ItemReportAnIssueBindingImpl extends ItemReportAnIssueBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  static {
    // Slot 0 is the card. setIncludes says the include under it, tagged item_single_choice, lands
    // in slot 1 and is inflated from item_single_choice.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, new String[] {"item_single_choice"}, new int[] {1},
        new int[] {R.layout.item_single_choice});
  }

  /**
   * Starts with all bits set, so the binding counts as pending even before the constructor's
   * invalidateAll narrows it to one bit.
   */
  private long mDirtyFlags = -1L;

  public ItemReportAnIssueBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemReportAnIssueBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (CardView) bindings[0], (RadioOptionBindingBase) bindings[1]);
    this.cardView.setTag(null);
    setContainedBinding(this.itemSingleChoice);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    // Invalidating the included row as well means one call here makes both layouts rebind.
    itemSingleChoice.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // True when either level has work, so a clean card with a dirty row still asks for a pass.
    return itemSingleChoice.hasPendingBindings();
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
    executeBindingsOn(itemSingleChoice);
  }
}
