package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served by the
 * registry here). There is no config server: it keeps the settings it is given, and a fetch
 * completes at once with nothing new.
 */
public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private long lastFetchMillis = -1;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public FirebaseRemoteConfigSettings getConfigSettings() {
        return settings;
    }

    public Task<Void> fetch() {
        // Ignores the minimum fetch interval and always succeeds at once, unlike Firebase, which
        // contacts the server and can throttle fetches.
        lastFetchMillis = System.currentTimeMillis();
        return Tasks.forResult(null);
    }

    /** Time of the last fetch in milliseconds, or -1 if there was none. */
    public long getLastFetchMillis() {
        return lastFetchMillis;
    }
}
