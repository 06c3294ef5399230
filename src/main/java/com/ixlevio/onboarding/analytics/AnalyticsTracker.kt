/*
 * Sends onboarding analytics events through AnalyticsManager to the FLURRY platform, taking event
 * names and attribute keys from AnalyticsEvents. Plain events carry no attributes. The duration
 * methods attach a reference string and a duration, plus a vehicle type or language where one is
 * given.
 */
package com.ixlevio.onboarding.analytics

import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsEvents
import com.ixlevio.common.analytics.AnalyticsManager

object AnalyticsTracker {
    fun logEvent(event: String?) {
        // The attributes are null, so only the event name is sent.
        AnalyticsManager.trackEvent(event, null, AnalyticsManager.Platform.FLURRY)
    }

    fun logRefWithDuration(ref: String, timeSpentInOnboarding: Long) {
        val events = AnalyticsEvents
        AnalyticsManager.trackEvent(events.refDurationEvent(), AnalyticsEventBuilder()
            .putString(events.refKey(), ref)
            .putLong(events.durationKey(), timeSpentInOnboarding), AnalyticsManager.Platform.FLURRY)
    }

    fun logStart() {
        logEvent(AnalyticsEvents.onboardingStartEvent())
    }

    fun logEnd() {
        logEvent(AnalyticsEvents.onboardingEndEvent())
    }

    fun logTypeWithDuration(ref: String, type: String, timeSpentInOnboarding: Long) {
        val events = AnalyticsEvents
        AnalyticsManager.trackEvent(events.vehicleTypeDurationEvent(), AnalyticsEventBuilder()
            .putString(events.refKey(), ref)
            .putLong(events.durationKey(), timeSpentInOnboarding)
            .putString(events.vehicleTypeKey(), type
        ), AnalyticsManager.Platform.FLURRY)
    }

    fun logQuit() {
        logEvent(AnalyticsEvents.onboardingQuitEvent())
    }

    /**
     * FleetSizeFragment calls this with the session id as ref and the time between its onStart and
     * onStop; a null vehicleTypeName is passed straight to the builder.
     */
    fun logReferenceWithDuration(ref: String, vehicleTypeName: String?, timeSpentInFragment: Long) {
        val events = AnalyticsEvents
        AnalyticsManager.trackEvent(events.fleetSizeDurationEvent(), AnalyticsEventBuilder()
            .putString(events.refKey(), ref)
            .putLong(events.durationKey(), timeSpentInFragment)
            .putString(events.vehicleTypeKey(), vehicleTypeName
        ), AnalyticsManager.Platform.FLURRY)
    }

    /**
     * This uses the same attribute layout as logTypeWithDuration, with the language key in place
     * of the vehicle type key.
     */
    fun logLanguageWithDuration(ref: String, language: String, duration: Long) {
        val events = AnalyticsEvents
        AnalyticsManager.trackEvent(events.languageDurationEvent(), AnalyticsEventBuilder()
            .putString(events.refKey(), ref)
            .putLong(events.durationKey(), duration)
            .putString(events.languageKey(), language
        ), AnalyticsManager.Platform.FLURRY)
    }
}
