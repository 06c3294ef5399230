/*
 * A lazily created singleton that clear() drops; its checks always report failure, so callers take
 * their path without Truecaller.
 */
package com.truecaller.android.sdk;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for the Truecaller SDK (not served by any registry here). The Truecaller app can't be
 * reached, so the SDK is never usable: it shares no profile, and results handed to it are not
 * taken.
 */
public class TruecallerSDK {
    private static TruecallerSDK instance;

    public static synchronized TruecallerSDK getInstance() {
        if (instance == null) {
            instance = new TruecallerSDK();
        }
        return instance;
    }

    public static synchronized void clear() {
        instance = null;
    }

    /** Truecaller is not installed here, so it can't verify a user. */
    public boolean isUsable() {
        return false;
    }

    /** Returns false: no result came from Truecaller. */
    public boolean onActivityResultObtained(FragmentActivity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }
}
