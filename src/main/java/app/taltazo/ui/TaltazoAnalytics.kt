package app.taltazo.ui

import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsEvents
import app.analytics3.AnalyticsTracker

/**
 * Both events go only to the FLURRY service and carry the fixed label "Taltazo Detail".
 */
object TaltazoAnalytics {
    fun trackTaltazoDetail(param: String?) {
        val events = AnalyticsEvents
        AnalyticsTracker.trackEvent(
            events.taltazoDetailEvent(),
            AnalyticsEventBuilder().add(events.paramKey(), param).add(events.labelKey(), "Taltazo Detail"),
            AnalyticsTracker.Service2.FLURRY
        )
    }

    /**
     * Same label as trackTaltazoDetail, but the value is sent under the taltazo id key instead of
     * the param key.
     */
    fun trackTaltazoDetailWithId(taltazoId: String?) {
        val events = AnalyticsEvents
        AnalyticsTracker.trackEvent(
            events.taltazoDetailWithIdEvent(),
            AnalyticsEventBuilder().add(events.taltazoIdKey(), taltazoId).add(events.labelKey(), "Taltazo Detail"),
            AnalyticsTracker.Service2.FLURRY
        )
    }
}
