/*
 * Passes an event name unchanged to AnalyticsTracker.trackEvent and attaches no properties.
 */
package app.core.fuel.analytics

import app.analytics3.AnalyticsTracker

/**
 * Logs fuel and sensor screen events that carry no properties.
 */
object FuelAnalytics {
    fun fireEvent(eventName: String) {
        AnalyticsTracker.trackEvent(eventName)
    }
}
