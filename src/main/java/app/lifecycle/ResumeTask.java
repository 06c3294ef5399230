/*
 * Deferred step with rank 5, the highest among these step classes, that calls onResume on the
 * object DeferredLifecycleHelper.r returns for its helper, without using apply's argument.
 */
package app.lifecycle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

public final class ResumeTask implements LifecycleStep {
    public final DeferredLifecycleHelper helper;

    public ResumeTask(DeferredLifecycleHelper deferredLifecycleHelper) {
        this.helper = deferredLifecycleHelper;
    }

    @Override
    public final void apply(LifecycleDelegate lifecycleDelegate) {
        DeferredLifecycleHelper.r(this.helper).onResume();
    }

    @Override
    public final int getState() {
        return 5;
    }
}
