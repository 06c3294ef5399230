package com.ixlevio.onboarding.analytics

import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsTracker

/**
 * The onboarding screens' route to the analytics SDKs: AnalyticsTracker, with its two services
 * named as platforms. Events without a name are dropped.
 */
object AnalyticsManager {

    enum class Platform {
        FLURRY,
        FIREBASE
    }

    fun trackEvent(eventName: String?, properties: AnalyticsEventBuilder?, platform: Platform) {
        eventName ?: return
        val service = when (platform) {
            Platform.FLURRY -> AnalyticsTracker.Service2.FLURRY
            Platform.FIREBASE -> AnalyticsTracker.Service2.FIREBASE
        }
        AnalyticsTracker.trackEvent(eventName, properties, service)
    }
}
