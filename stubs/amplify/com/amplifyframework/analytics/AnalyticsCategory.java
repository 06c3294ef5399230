package com.amplifyframework.analytics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Amplify Analytics: keeps the recorded events (pending until flushed), the global
 * properties and the identified user in memory.
 */
public class AnalyticsCategory {
    private boolean enabled;
    private final List<AnalyticsEvent> pending = new ArrayList<>();
    private final List<AnalyticsEvent> flushed = new ArrayList<>();
    private final Map<String, Object> globalProperties = new LinkedHashMap<>();
    private String userId;
    private UserProfile userProfile;

    public synchronized void enable() {
        enabled = true;
    }

    public synchronized void disable() {
        enabled = false;
    }

    public synchronized boolean isEnabled() {
        return enabled;
    }

    /** Events are kept only while analytics is enabled. */
    public synchronized void recordEvent(AnalyticsEvent event) {
        if (enabled) {
            pending.add(event);
        }
    }

    public synchronized void registerGlobalProperties(AnalyticsProperties properties) {
        globalProperties.putAll(properties.getProperties());
    }

    public synchronized void identifyUser(String userId, UserProfile profile) {
        this.userId = userId;
        this.userProfile = profile;
    }

    public synchronized void flushEvents() {
        flushed.addAll(pending);
        pending.clear();
    }

    public synchronized List<AnalyticsEvent> getPendingEvents() {
        return new ArrayList<>(pending);
    }

    public synchronized List<AnalyticsEvent> getFlushedEvents() {
        return new ArrayList<>(flushed);
    }

    public synchronized Map<String, Object> getGlobalProperties() {
        return new LinkedHashMap<>(globalProperties);
    }

    public synchronized String getUserId() {
        return userId;
    }

    public synchronized UserProfile getUserProfile() {
        return userProfile;
    }
}
