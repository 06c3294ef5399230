/*
 * Forwards every call to AnalyticsTracker. trackEvent maps the local Platform to the tracker's
 * service, and the session getter and setter read and write the tracker's shared session id.
 */
package com.ixlevio.common.analytics

import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsTracker

/**
 * A route to the analytics SDKs used by the onboarding screens: AnalyticsTracker, with its two
 * services named as platforms, and its session id. Events without a name are dropped.
 */
object AnalyticsManager {

    enum class Platform {
        FLURRY,
        FIREBASE
    }

    fun trackEvent(eventName: String?, properties: AnalyticsEventBuilder?, platform: Platform) {
        // A null name returns before any tracker call, so nothing is logged; null properties are
        // passed on as they are.
        eventName ?: return
        val service = when (platform) {
            Platform.FLURRY -> AnalyticsTracker.Service2.FLURRY
            Platform.FIREBASE -> AnalyticsTracker.Service2.FIREBASE
        }
        AnalyticsTracker.trackEvent(eventName, properties, service)
    }

    fun getSessionId(): String = AnalyticsTracker.sessionId

    fun setSessionId(sessionId: String) {
        AnalyticsTracker.sessionId = sessionId
    }
}
