/*
 * Data-binding class for a limit detail layout that has no variables: it maps a 13-slot view array
 * into BaseContentBinding's fields and holds a nested bottom_bar binding. The static tables tell
 * mapBindings which slot each view lands in. The constructor casts those slots, registers the
 * nested binding and marks everything dirty. Binding state is one dirty flag guarded by this;
 * executing bindings only clears it and runs the bottom bar's pending work.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoProgressBar;

import androidx.databinding.DataBindingComponent;

public class LimitDetailBinding extends BaseContentBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  /**
   * Any nonzero value means bindings are pending; it starts with every bit set and invalidateAll
   * narrows it to the single bit 1.
   */
  public long mDirtyFlags = -1L;
  public final BottomBarBinding bottomBar;

  static {
    // 13 is the total slot count; setIncludes puts the bottom_bar include inside the view at slot
    // 1 and stores its binding at slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(1, new String[] { "bottom_bar" }, new int[] { 2 },
        new int[] { R.layout.bottom_bar });
    // Maps view ids to slots 3 through 12; slots 0 and 1 are the root frame and card container,
    // which are not listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.simplytracking1.R.id.limitNameTv, 3);
    sViewsWithIds.put(com.simplytracking1.R.id.limitAmountTv, 4);
    sViewsWithIds.put(com.simplytracking1.R.id.activeSinceTitleTv, 5);
    sViewsWithIds.put(com.simplytracking1.R.id.activeSinceTv, 6);
    sViewsWithIds.put(com.simplytracking1.R.id.horizontalLine3, 7);
    sViewsWithIds.put(R.id.usedTillNowTitleTv, 8);
    sViewsWithIds.put(com.simplytracking1.R.id.usedTillNowTv, 9);
    sViewsWithIds.put(R.id.textView10, 10);
    sViewsWithIds.put(com.simplytracking1.R.id.limitTransactionsRv, 11);
    sViewsWithIds.put(com.simplytracking1.R.id.progressBar, 12);
  }

  public LimitDetailBinding(DataBindingComponent component, View view) {
    // mapBindings fills an array of 13 slots from the view tree using the two static tables, and
    // the three-argument constructor reads it.
    this(component, view, mapBindings(component,view, 13, sIncludes, sViewsWithIds));
  }

  //--------------------------------------------------
  // Overridden from ViewDataBinding
  //--------------------------------------------------

  public LimitDetailBinding(DataBindingComponent component,View view, Object[] objects) {
    // The casts must follow the parameter order of BaseContentBinding's constructor, for example
    // slot 0 is the root FrameLayout and slot 11 the RecyclerView; a mismatch shows up as a
    // ClassCastException.
    super(component, view, 0
        , (TextView) objects[5]
        , (TextView) objects[6]
        , (FrameLayout) objects[0]
        , (View) objects[7]
        , (TextView) objects[4]
        , (CardView) objects[1]
        , (TextView) objects[3]
        , (RecyclerView) objects[11]
        , (LocoProgressBar) objects[12]
        , (TextView) objects[10]
        , (TextView) objects[8]
        , (TextView) objects[9]
        );
    // Clears the tags on the root frame and card container.
    this.contentFrame.setTag(null);
    this.cardContainer.setTag(null);
    // bottomBar must be assigned before invalidateAll runs, because invalidateAll calls
    // bottomBar.invalidateAll and would throw on a null field.
    this.bottomBar = (BottomBarBinding) objects[2];
    // Registers the bottom bar as a child binding of this one.
    setContainedBinding(this.bottomBar);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only the flag update is synchronized; the nested invalidate and the rebind request run
      // outside the lock.
      this.mDirtyFlags = 0x1L;
    }
    this.bottomBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0x0L) {
        return true;
      }
    }
    // A pending rebind in the nested bottom bar also counts as pending for this binding, even when
    // this binding's own flag is zero.
    if (bottomBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
    // The flag is cleared before the nested bindings run, since this layout has no expressions of
    // its own to evaluate.
    this.mDirtyFlags = 0x0L;
    }
    executeBindingsOn(this.bottomBar);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int branch) {
    // Returning false tells the framework that no observed field change needs a rebind; the layout
    // observes no fields.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }
}
