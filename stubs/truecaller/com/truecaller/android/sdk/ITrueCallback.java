/*
 * Three outcomes of a profile request.
 */
package com.truecaller.android.sdk;

/** Stand-in for the Truecaller SDK's result callback. */
public interface ITrueCallback {
    void onSuccessProfileShared(TrueProfile trueProfile);

    void onFailureProfileShared(TrueError trueError);

    void onVerificationRequired(TrueError trueError);
}
