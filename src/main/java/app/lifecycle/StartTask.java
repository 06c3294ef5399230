/*
 * Deferred step with rank 4, between CreateViewTask's 2 and ResumeTask's 5, that calls onStart on
 * the object DeferredLifecycleHelper.r returns for its helper.
 */
package app.lifecycle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

public final class StartTask implements LifecycleStep {
    public final DeferredLifecycleHelper helper;

    public StartTask(DeferredLifecycleHelper deferredLifecycleHelper) {
        this.helper = deferredLifecycleHelper;
    }

    @Override
    public final void apply(LifecycleDelegate lifecycleDelegate) {
        DeferredLifecycleHelper.r(this.helper).onStart();
    }

    @Override
    public final int getState() {
        return 4;
    }
}
