/*
 * Keeps the latest app id and user id and every screen name in static fields under the class lock;
 * startRecording calls the listener at once, so a listener set later is never called.
 */
package com.userexperior;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the UserExperior session-recording SDK (not served by any registry here). It
 * records what it is told (the app id, user id and screens) and makes no recording or upload.
 */
public class UserExperior {
    private static String appId;
    private static String userIdentifier;
    private static final List<String> screens = new ArrayList<>();
    private static UserExperiorListener listener;

    /** Called once a session has started. */
    public interface UserExperiorListener {
        void onUserExperiorStarted();
    }

    public static synchronized void startRecording(Context context, String appId) {
        UserExperior.appId = appId;
        if (listener != null) {
            listener.onUserExperiorStarted();
        }
    }

    public static synchronized void setUserIdentifier(String userIdentifier) {
        UserExperior.userIdentifier = userIdentifier;
    }

    public static synchronized void startScreen(String screenName) {
        screens.add(screenName);
    }

    public static synchronized void setUserExperiorListener(UserExperiorListener userExperiorListener) {
        listener = userExperiorListener;
    }

    /** No session is recorded, so there is no session URL: returns null. */
    public static synchronized String getSessionUrl(String platform) {
        return null;
    }

    public static synchronized String getAppId() {
        return appId;
    }

    public static synchronized String getUserIdentifier() {
        return userIdentifier;
    }

    public static synchronized List<String> getScreens() {
        return new ArrayList<>(screens);
    }
}
