/*
 * Delegate-created listener that replays queued LifecycleStep objects against the helper once a
 * delegate arrives.
 */
package app.lifecycle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;

import java.util.Iterator;

public final class LifecycleCallback implements OnDelegateCreatedListener {
    public final DeferredLifecycleHelper helper;

    public LifecycleCallback(DeferredLifecycleHelper deferredLifecycleHelper) {
        this.helper = deferredLifecycleHelper;
    }

    @Override
    public final void a(LifecycleDelegate lifecycleDelegate) {
        // p runs with the new delegate before any step is replayed.
        DeferredLifecycleHelper.p(this.helper, lifecycleDelegate);
        // Steps run in the collection's iteration order, each applied with the object r returns at
        // that moment.
        Iterator it = DeferredLifecycleHelper.q(this.helper).iterator();
        while (it.hasNext()) {
            LifecycleStep lifecycleStep = (LifecycleStep) it.next();
            lifecycleStep.apply(DeferredLifecycleHelper.r(this.helper));
        }
        // Clearing after the loop means each queued step runs once; a step that throws leaves the
        // queue uncleared and s uncalled.
        DeferredLifecycleHelper.q(this.helper).clear();
        DeferredLifecycleHelper.s(this.helper, null);
    }
}
