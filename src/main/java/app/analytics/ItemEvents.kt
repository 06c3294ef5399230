/*
 * Reports a list-item tap under the click event name, tagged with the screen name, which is left
 * out when null.
 */
package app.analytics

import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsEvents
import app.analytics3.AnalyticsTracker

/**
 * Logs a tap on an item of a screen's list.
 */
object ItemEvents {
    fun trackItemTap(screen: String?) {
        AnalyticsTracker.trackEvent(
            AnalyticsEvents.clickEvent(), AnalyticsEventBuilder().put(AnalyticsEvents.screenKey(), screen)
        )
    }
}
