/*
 * Tracks events for the vehicle detail screen on the FLURRY service and stamps each one with the
 * same fixed screen label under screenKey. trackEventWithKey builds a one-entry builder and routes
 * it through trackEventWithProperties, which adds that label.
 */
package app.analytics4

import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsEvents.AnalyticsKeys
import app.analytics3.AnalyticsTracker

object VehicleDetailTracker {

    fun trackScreenView(eventName: String) {
        AnalyticsTracker.trackEvent(
            eventName,
            AnalyticsEventBuilder().add(
                key = AnalyticsKeys.screenKey,
                value = "Vehicle detail details screen"
            ),

            AnalyticsTracker.Service2.FLURRY
        )
    }

    fun trackEventWithKey(
        eventName: String,
        key: String,
        analyticsValue: String?,
    ) {
        trackEventWithProperties(
            eventName,
            AnalyticsEventBuilder().add(key = key, value = analyticsValue),
        )
    }

    /**
     * Serves trackEventWithKey and callers that have several properties. The fixed label is added
     * last, after the caller's own entries.
     */
    fun trackEventWithProperties(
        eventName: String,
        properties: AnalyticsEventBuilder
    ) {
        AnalyticsTracker.trackEvent(
            eventName,
            properties.add(
                key = AnalyticsKeys.screenKey,
                value = "Vehicle detail details screen"
            ),
            AnalyticsTracker.Service2.FLURRY
        )
    }
}
