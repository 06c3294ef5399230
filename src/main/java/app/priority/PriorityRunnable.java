/*
 * Wraps a Runnable and runs it after setting the current thread to priority 0, Android's default.
 */
package app.priority;

import android.os.Process;

public final class PriorityRunnable implements Runnable {
    public final Runnable runnable;

    public PriorityRunnable(Runnable runnable, int priority) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        // The priority change persists on that thread after run returns.
        Process.setThreadPriority(0);
        this.runnable.run();
    }
}
