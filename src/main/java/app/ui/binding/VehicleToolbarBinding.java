/*
 * Data-binding class for a toolbar layout with no includes, no variables and no observed fields.
 * It maps the view tree into 7 slots and passes them to ToolbarLayoutBinding. Slot 0 is the root
 * toolbar and slots 1 to 6 come from the id table. Binding state is a single dirty flag guarded by
 * this: invalidateAll sets it and requests a rebind, and executeBindings only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;

import androidx.databinding.DataBindingComponent;

public class VehicleToolbarBinding extends ToolbarLayoutBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags = -1L;

  static {
    // null because this layout includes no other layouts.
    sIncludes = null;
    // Maps each id to its slot; slot 0 is left for the root toolbar.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_button, 1);
    sViewsWithIds.put(R.id.blocked_icon, 2);
    sViewsWithIds.put(R.id.spinner_toolbar, 3);
    sViewsWithIds.put(R.id.vehicle_number, 4);
    sViewsWithIds.put(R.id.down_arrow, 5);
    sViewsWithIds.put(R.id.spinner_arrow, 6);
  }

  public VehicleToolbarBinding(DataBindingComponent component, View view) {
    // 7 is the slot count: the root plus the six mapped ids.
    this(component, view, ViewDataBinding.mapBindings(component,view, 7, sIncludes, sViewsWithIds));
  }

  //--------------------------------------------------
  // Overridden from ViewDataBinding
  //--------------------------------------------------

  public VehicleToolbarBinding(DataBindingComponent component,View view, Object[] objects) {
    // The casts must follow ToolbarLayoutBinding's constructor parameter order; slot 0 is the root
    // LocoToolbar, and a mismatch shows up as a ClassCastException.
    super(component, view, 0
        , (android.widget.LinearLayout) objects[2]
        , (androidx.appcompat.widget.AppCompatImageView) objects[5]
        , (androidx.appcompat.widget.AppCompatImageView) objects[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) objects[3]
        , (com.ixlevio.common.widget.LocoToolbar) objects[0]
        , (android.widget.Button) objects[1]
        , (androidx.appcompat.widget.AppCompatTextView) objects[4]
        );
    // this.toolbar is the root view from slot 0; its tag is cleared.
    this.toolbar.setTag(null);
    setRootTag(view);
    // Called last, after the superclass fields are set, so the first rebind sees a fully built
    // binding.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int branch) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero flag means a rebind is pending; there is no nested binding to consult, unlike
      // the limit detail binding.
      if (this.mDirtyFlags != 0x0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
    // Clearing the flag is all that executing does, since there are no expressions or child
    // bindings to run.
    this.mDirtyFlags = 0x0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return true;
  }
}
