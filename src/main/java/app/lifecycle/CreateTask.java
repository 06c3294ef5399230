/*
 * Deferred lifecycle step with rank 1; when applied, it passes the saved Bundle captured at
 * construction to a0 on the object DeferredLifecycleHelper.r returns for its helper.
 */
package app.lifecycle;

import android.os.Bundle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

public final class CreateTask implements LifecycleStep {
    public final DeferredLifecycleHelper helper;
    public final Bundle savedState;

    public CreateTask(DeferredLifecycleHelper deferredLifecycleHelper, Bundle bundle) {
        this.helper = deferredLifecycleHelper;
        this.savedState = bundle;
    }

    /**
     * The call goes through the helper rather than the argument, so it reaches whatever r returns
     * at the moment apply runs.
     */
    @Override
    public final void apply(LifecycleDelegate lifecycleDelegate) {
        DeferredLifecycleHelper.r(this.helper).a0(this.savedState);
    }

    @Override
    public final int getState() {
        return 1;
    }
}
