/*
 * Deferred step with rank 2 that builds a view through the object DeferredLifecycleHelper.r
 * returns and places it in the FrameLayout it was given. All five inputs are captured at
 * construction and used only when apply runs, and apply's own argument plays no part.
 */
package app.lifecycle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

public final class CreateViewTask implements LifecycleStep {
    public final FrameLayout frameLayout;
    public final DeferredLifecycleHelper helper;
    public final LayoutInflater inflater;
    public final ViewGroup parent;
    public final Bundle savedState;

    public CreateViewTask(DeferredLifecycleHelper deferredLifecycleHelper, FrameLayout frameLayout2, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.helper = deferredLifecycleHelper;
        this.frameLayout = frameLayout2;
        this.inflater = layoutInflater;
        this.parent = viewGroup;
        this.savedState = bundle;
    }

    @Override
    public final void apply(LifecycleDelegate lifecycleDelegate) {
        // Clearing first leaves the container holding exactly one child, the newly created view,
        // even if apply runs again or the layout already had children.
        this.frameLayout.removeAllViews();
        this.frameLayout.addView(DeferredLifecycleHelper.r(this.helper).onCreateView(this.inflater, this.parent, this.savedState));
    }

    @Override
    public final int getState() {
        return 2;
    }
}
