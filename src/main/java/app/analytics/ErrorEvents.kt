/*
 * Reports a failed load under the event name AnalyticsEvents.failureEvent gives, and leaves a null
 * screen name out of its properties.
 */
package app.analytics

import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsEvents
import app.analytics3.AnalyticsTracker

/**
 * Logs that a screen failed to load its data.
 */
object ErrorEvents {
    fun trackError(screen: String?) {
        AnalyticsTracker.trackEvent(
            AnalyticsEvents.failureEvent(), AnalyticsEventBuilder().put(AnalyticsEvents.screenKey(), screen)
        )
    }
}
