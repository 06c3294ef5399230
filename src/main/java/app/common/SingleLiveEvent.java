package app.common;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 * <p>
 * The observer is only called after an explicit call to {@code p} (set value), so a value
 * is delivered once and not again on re-subscription.
 * Note that only one observer is going to be notified of changes.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    public final AtomicBoolean pending = new AtomicBoolean(false);

    public SingleLiveEvent() {
        super();
    }

    // Observes through a wrapper that only forwards values still pending.
    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        // Calls g() before registering the wrapped observer. The wrapper, not the caller's
        // observer, is what gets registered.
        hasActiveObservers();
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                // Only the first wrapped observer to see a pending value forwards it. Later
                // observers get nothing until p is called again.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    // Marks the value as pending before setting it.
    @Override
    public void setValue(T t) {
        // The flag must be set before super.p so the dispatch that p triggers already sees the
        // value as pending.
        pending.set(true);
        super.setValue(t);
    }

}
