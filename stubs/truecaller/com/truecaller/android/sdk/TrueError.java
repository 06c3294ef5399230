/*
 * Carries nothing but an integer error type.
 */
package com.truecaller.android.sdk;

/** Stand-in for a Truecaller SDK error, identified by its type. */
public class TrueError {
    private final int errorType;

    public TrueError(int errorType) {
        this.errorType = errorType;
    }

    public int getErrorType() {
        return errorType;
    }
}
