/*
 * Sends three analytics events to the FLURRY service. Each carries the given value under paramKey,
 * and the two sourced variants also carry the source under sourceKey.
 */
package f.k.v0.analytics

import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsEvents.AnalyticsKeys
import app.analytics3.AnalyticsTracker

object EventLogger {
    fun logSimpleEvent(value: String?) {
        AnalyticsTracker.trackEvent(
            AnalyticsKeys.simpleEventName,
            AnalyticsEventBuilder().put(AnalyticsKeys.paramKey, value),
            AnalyticsTracker.Service2.FLURRY
        )
    }

    fun logSourcedEvent(value: String?, source: String) {
        AnalyticsTracker.trackEvent(
            AnalyticsKeys.sourcedEventName,
            AnalyticsEventBuilder().put(AnalyticsKeys.paramKey, value).put(AnalyticsKeys.sourceKey, source),
            AnalyticsTracker.Service2.FLURRY
        )
    }

    /**
     * Same payload as logSourcedEvent; only the event name differs.
     */
    fun logSourcedAltEvent(value: String?, source: String) {
        AnalyticsTracker.trackEvent(
            AnalyticsKeys.sourcedAltEventName,
            AnalyticsEventBuilder().put(AnalyticsKeys.paramKey, value).put(AnalyticsKeys.sourceKey, source),
            AnalyticsTracker.Service2.FLURRY
        )
    }
}
