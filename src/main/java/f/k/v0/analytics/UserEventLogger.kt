/*
 * Sends analytics events with one or two string values to the FLURRY service. The two pair events
 * differ in event name and in the key used for the second value: secondKey or altSecondKey.
 */
package f.k.v0.analytics

import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsEvents.AnalyticsKeys
import app.analytics3.AnalyticsTracker

object UserEventLogger {

    fun logPairEvent(value1: String?, value2: String?) {
        AnalyticsTracker.trackEvent(
            AnalyticsKeys.pairEventName,
            AnalyticsEventBuilder().put(AnalyticsKeys.secondKey, value2).put(AnalyticsKeys.firstKey, value1),
            AnalyticsTracker.Service2.FLURRY
        )
    }

    /**
     * The caller supplies the event name, and the source is sent under firstKey.
     */
    fun logSourceEvent(event: String, source: String?) {
        AnalyticsTracker.trackEvent(
            event,
            AnalyticsEventBuilder().put(AnalyticsKeys.firstKey, source),
            AnalyticsTracker.Service2.FLURRY
        )
    }

    fun logAltPairEvent(value1: String?, value2: String?) {
        AnalyticsTracker.trackEvent(
            AnalyticsKeys.pairAltEventName,
            AnalyticsEventBuilder().put(AnalyticsKeys.firstKey, value1).put(AnalyticsKeys.altSecondKey, value2),
            AnalyticsTracker.Service2.FLURRY
        )
    }

}
