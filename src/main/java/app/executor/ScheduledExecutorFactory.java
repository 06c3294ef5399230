package app.executor;

import com.google.android.gms.common.providers.PooledExecutorsProvider;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Supplies a single-thread scheduled executor whose configuration callers cannot change.
 */
public final class ScheduledExecutorFactory implements PooledExecutorsProvider.PooledExecutorFactory {

    @Override
    public final ScheduledExecutorService newSingleThreadScheduledExecutor() {
        // The code called a Play services internal here (zzg.a(), its result unused) before
        // creating the pool; that class is package-private, so app code cannot call it.
        return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1));
    }
}
