/*
 * Sends history analytics events to the FLURRY service through AnalyticsTracker, tagging each one
 * with the source key set to "History".
 */
package f.k.history.analytics

import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsEvents.AnalyticsKeys
import app.analytics3.AnalyticsTracker

object HistoryAnalytics {

    fun logEvent(eventName: String) {
        AnalyticsTracker.trackEvent(eventName,
            AnalyticsEventBuilder().put(AnalyticsKeys.getSourceKey(),
                "History"),
            AnalyticsTracker.Service2.FLURRY)
    }

    /**
     * Wraps one key and a possibly null value in a fresh builder before adding the source tag.
     */
    fun logKeyValueEvent(eventName: String, key: String, value: String?) {
        logEventWithProperties(eventName, AnalyticsEventBuilder().put(key, value))
    }

    fun logEventWithProperties(eventName: String, properties: AnalyticsEventBuilder) {
        AnalyticsTracker.trackEvent(eventName,
            properties.put(AnalyticsKeys.getSourceKey(),
                "History"),
            AnalyticsTracker.Service2.FLURRY)
    }
}
