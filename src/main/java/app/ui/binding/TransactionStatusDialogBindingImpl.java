/*
 * Maps the transaction status dialog's views to the fields of TransactionStatusDialogBinding.
 * sViewsWithIds gives each view id a slot from 1 to 12, mapBindings walks the view tree into a
 * 13-slot array, and the private constructor passes the slots in order to the base class. The
 * layout has no variables and no observed fields, so a rebind only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoImageView;

/**
 * Binds dailog_transaction_status.xml to TransactionStatusDialogBinding: slot 0 is the root, the others are found by id.
 */
public class TransactionStatusDialogBindingImpl extends TransactionStatusDialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_image, 1);
    sViewsWithIds.put(R.id.divider, 2);
    sViewsWithIds.put(R.id.left_icon, 3);
    sViewsWithIds.put(R.id.right_icon, 4);
    sViewsWithIds.put(R.id.content_layout, 5);
    sViewsWithIds.put(R.id.footer_layout, 6);
    sViewsWithIds.put(R.id.brand_title, 7);
    sViewsWithIds.put(R.id.title_text, 8);
    sViewsWithIds.put(R.id.message_text, 9);
    sViewsWithIds.put(R.id.primary_button_text, 10);
    sViewsWithIds.put(R.id.secondary_button_text, 11);
    sViewsWithIds.put(R.id.amount_text, 12);
  }

  private long mDirtyFlags = -1L;

  public TransactionStatusDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the root's slot 0 plus the twelve views that are found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private TransactionStatusDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must keep the slot numbers of sViewsWithIds and the parameter order of the base
    // constructor. Slot 5 goes to the fifth view parameter, as a ConstraintLayout.
    super(bindingComponent, root, 0,
        (LocoImageView) bindings[1],
        (View) bindings[2],
        (ImageView) bindings[3],
        (ImageView) bindings[4],
        (ConstraintLayout) bindings[5],
        (ConstraintLayout) bindings[6],
        (LocoBrandColorTextView) bindings[7],
        (TextView) bindings[8],
        (TextView) bindings[9],
        (TextView) bindings[10],
        (TextView) bindings[11],
        (TextView) bindings[12]);
    ((View) bindings[0]).setTag(null);
    // Tags the root so DataBindingUtil.getBinding can find this binding from the view.
    setRootTag(root);
    // Marks the binding dirty and schedules its first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // One dirty bit is enough because the layout binds no expressions.
      mDirtyFlags = 1L;
    }
    // requestRebind schedules executeBindings instead of running it now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Stays true from construction until executeBindings resets the flags to 0.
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
    // There are no observable fields, so nothing is ever reported as changed.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // With no expressions to evaluate, a rebind only clears the pending state.
      mDirtyFlags = 0;
    }
  }
}
