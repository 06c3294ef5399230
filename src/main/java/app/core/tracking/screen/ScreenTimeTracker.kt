/*
 * Logs every call as a single screenEventName event. The session id is passed through as given,
 * including null, and the duration is added as one property under durationKey, in milliseconds.
 */
package app.core.tracking.screen

import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsEvents.AnalyticsKeys
import app.analytics3.EventLogger

/** Logs how long a screen was shown, under the session id it was shown in. */
object ScreenTimeTracker {

    @JvmStatic
    fun logRefWithDuration(sessionId: String?, durationInMillis: Long) {
        EventLogger.trackEventWithProps(
            AnalyticsKeys.screenEventName,
            sessionId,
            AnalyticsEventBuilder().addProperty(AnalyticsKeys.durationKey, durationInMillis)
        )
    }
}
