package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

/**
 * Stand-in for the Places SDK entry point (the served Places AARs carry resources that aapt 1
 * can't build). The client it makes answers from places added to it, with no Google service.
 */
public final class Places {
    private static String apiKey;
    private static PlacesClient client;

    private Places() {
    }

    public static synchronized void initialize(Context context, String key) {
        apiKey = key;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }

    /** One client for the process, so places added to it are seen by every caller. */
    public static synchronized PlacesClient createClient(Context context) {
        // Works even before initialize is called, where the SDK throws IllegalStateException. The
        // context argument is ignored.
        if (client == null) {
            client = new PlacesClient();
        }
        return client;
    }
}
