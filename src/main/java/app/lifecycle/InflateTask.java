/*
 * Deferred step with rank 0, the lowest among these step classes, that forwards the activity, the
 * attribute Bundle and the saved-state Bundle to onInflate on the object DeferredLifecycleHelper.r
 * returns for its helper.
 */
package app.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

public final class InflateTask implements LifecycleStep {
    public final Activity activity;
    public final Bundle attrs;
    public final DeferredLifecycleHelper helper;
    public final Bundle savedState;

    public InflateTask(DeferredLifecycleHelper deferredLifecycleHelper, Activity activity2, Bundle bundle, Bundle bundle2) {
        this.helper = deferredLifecycleHelper;
        this.activity = activity2;
        this.attrs = bundle;
        this.savedState = bundle2;
    }

    /**
     * The argument is ignored; the target is resolved through the helper each time apply runs.
     */
    @Override
    public final void apply(LifecycleDelegate lifecycleDelegate) {
        DeferredLifecycleHelper.r(this.helper).onInflate(this.activity, this.attrs, this.savedState);
    }

    @Override
    public final int getState() {
        return 0;
    }
}
