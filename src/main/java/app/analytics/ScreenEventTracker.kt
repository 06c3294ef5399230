/*
 * Reports a finished payment step under the fixed name Payment_End with source and screen
 * properties, and the builder skips either one when it is null.
 */
package app.analytics

import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsEvents
import app.analytics3.AnalyticsTracker

/**
 * Logs the end of a payment step, with where it started and the screen it ended on.
 */
object ScreenEventTracker {
    fun trackPaymentEnd(source: String?, screen: String?) {
        AnalyticsTracker.trackEvent(
            "Payment_End",
            AnalyticsEventBuilder().put(AnalyticsEvents.sourceKey(), source).put(AnalyticsEvents.screenKey(), screen)
        )
    }
}
