/*
 * Sends analytics events to AnalyticsTracker, always aimed at the FLURRY service. Each method
 * attaches the screen name under screenKey, and some also add a filter or a free-form extra value,
 * using AnalyticsEventBuilder.
 */
package app.analytics4

import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsEvents.AnalyticsKeys
import app.analytics3.AnalyticsTracker

object EventTracker {

    /**
     * Kotlin evaluates the default builder anew on each call that omits properties, so those calls
     * never share entries. A supplied builder has screenKey added to its chain before sending.
     */
    fun trackEvent(
        eventName: String,
        screenName: String?,
        properties: AnalyticsEventBuilder = AnalyticsEventBuilder()
    ) {
        AnalyticsTracker.trackEvent(
            eventName,
            properties.add(AnalyticsKeys.screenKey, screenName),
            AnalyticsTracker.Service2.FLURRY
        )
    }

    fun trackFilteredEvent(eventName: String, screen: String, filter: String) {
        AnalyticsTracker.trackEvent(
            eventName,
            AnalyticsEventBuilder()
                .add(AnalyticsKeys.screenKey, screen)
                .add(AnalyticsKeys.filterKey, filter),
            AnalyticsTracker.Service2.FLURRY
        )
    }

    fun trackScreenEvent(eventName: String, screenName: String?) {
        AnalyticsTracker.trackEvent(
            eventName,
            AnalyticsEventBuilder().add(AnalyticsKeys.screenKey, screenName),
            AnalyticsTracker.Service2.FLURRY
        )
    }

    /**
     * A null screenName or extraInfo is still passed to add, and the builder decides what a null
     * value means.
     */
    fun trackEventWithExtra(eventName: String, screenName: String?, extraInfo: String?) {
        AnalyticsTracker.trackEvent(
            eventName,
            AnalyticsEventBuilder()
                .add(AnalyticsKeys.extraKey, extraInfo)
                .add(AnalyticsKeys.screenKey, screenName),
            AnalyticsTracker.Service2.FLURRY
        )
    }
}
