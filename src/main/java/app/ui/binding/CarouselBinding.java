/*
 * Binds the carousel layout through the data binding library. The View constructor maps the tree
 * into a four-slot array, with slot 0 holding the root and slots 1 to 3 the views listed in
 * viewsIdMap. The array constructor then hands those views to the base class in the base class's
 * own parameter order. Since nothing is bound from data, executeBindings only clears the dirty
 * flags, and hasPendingBindings reports true only until that happens.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;

@SuppressWarnings("unchecked")
public class CarouselBinding extends CarouselBaseBinding  {

    /**
     * No layouts are included, so mapBindings fills slots from viewsIdMap and the root alone.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final android.util.SparseIntArray viewsIdMap;
    static {
        // Each value is the array slot that mapBindings fills for that id. The constructor reads
        // bindings[1] to bindings[3] by these same numbers, so changing a number here means
        // changing the matching cast.
        viewsIdMap = new SparseIntArray();
        viewsIdMap.put(R.id.carousel_title, 1);
        viewsIdMap.put(R.id.icons_recycler_view, 2);
        viewsIdMap.put(R.id.dots_linear_layout, 3);
    }

    public CarouselBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsIdMap));
    }

    public CarouselBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. None are watched, so onFieldChange has
        // nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[2]
        );
        // Clears the marker tag the inflated layout left on the root view. setRootTag then stores
        // this binding on the root view, and invalidateAll schedules the first pass.
        this.carouselLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value here keeps hasPendingBindings true until executeBindings resets
            // the field to zero. requestRebind then schedules that run.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /** The layout declares no variables, as generated bindings report it. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }


    @Override
    protected boolean onFieldChange(
                int localFieldId, Object object, int fieldId) {
        return false ;
    }

    // Pending-binding flags; all bits set until the first invalidation.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
