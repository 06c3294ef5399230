/*
 * Per-thread slot whose first read on each thread yields boxed Long 0.
 */
package app.dynamite;

public final class LongThreadLocal extends ThreadLocal {
    public LongThreadLocal() {
    }

    @Override
    public final Object initialValue() {
        return 0L;
    }
}
