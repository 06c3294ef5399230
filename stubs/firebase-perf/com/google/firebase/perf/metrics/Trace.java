package com.google.firebase.perf.metrics;

/** Stand-in for Firebase Performance's Trace: measures the time between start and stop. */
public class Trace {
    private final String name;
    private long startNanos = -1;
    private long durationNanos = -1;

    public Trace(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void start() {
        // A second start restarts the clock here, while Firebase ignores a repeated start.
        startNanos = System.nanoTime();
    }

    /** Stops the trace; a trace not started, or already stopped, is left as it is. */
    public void stop() {
        if (startNanos >= 0 && durationNanos < 0) {
            durationNanos = System.nanoTime() - startNanos;
        }
    }

    /** The measured time in nanoseconds, or -1 while the trace has not stopped. */
    public long getDurationNanos() {
        return durationNanos;
    }
}
