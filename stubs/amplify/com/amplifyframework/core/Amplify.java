package com.amplifyframework.core;

import com.amplifyframework.analytics.AnalyticsCategory;

/**
 * Stand-in for AWS Amplify's entry point (the Amplify AAR's resources can't be built with aapt 1
 * here). Only the Analytics category exists; it records what it is told and sends nothing.
 */
public final class Amplify {
    public static final AnalyticsCategory Analytics = new AnalyticsCategory();

    private Amplify() {
    }
}
