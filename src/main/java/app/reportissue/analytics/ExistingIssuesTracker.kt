/*
 * Sends an analytics event to Flurry after tagging the given or a fresh property builder with the
 * screen key set to Existing_Issues.
 */
package app.reportissue.analytics

import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsEvents
import app.analytics3.AnalyticsTracker

object ExistingIssuesTracker {
    fun trackEvent(
        eventName: String,
        properties: AnalyticsEventBuilder= AnalyticsEventBuilder()
    ) {
        AnalyticsTracker.trackEvent(
            eventName,
            properties.addProperty(AnalyticsEvents.getScreenKey(), "Existing_Issues"),
            AnalyticsTracker.Service2.FLURRY
        )
    }
}
