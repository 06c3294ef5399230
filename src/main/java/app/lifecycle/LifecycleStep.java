/*
 * Contract for a deferred lifecycle action: apply performs it, and getState gives its rank.
 */
package app.lifecycle;

import com.google.android.gms.dynamic.LifecycleDelegate;

public interface LifecycleStep {
    void apply(LifecycleDelegate lifecycleDelegate);

    int getState();
}
