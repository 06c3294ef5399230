package app.sensor.analytics

import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsEvents
import app.analytics3.AnalyticsTracker

object SensorEventTracker {
    /**
     * Events from logEvent and logEventWithProperties are tagged with this screen name.
     */
    private const val screenName = "More_Information_Sensors"

    /**
     * To log an event of the sensors screen
     *
     * @param eventName
     */
    fun logEvent(eventName: String) {
        // Every event in this object goes to Flurry only.
        AnalyticsTracker.trackEvent(
            eventName,
            AnalyticsEventBuilder()
                .addProperty(AnalyticsEvents.AnalyticsKeys.screenNameKey(), screenName),
            AnalyticsTracker.Service2.FLURRY
        )
    }



    /**
     * To track events with properties
     *
     * @param eventName
     * @param properties
     */
    fun logEventWithProperties(eventName: String, properties: AnalyticsEventBuilder) {
        // The screen name is added to the caller's properties under the usual key.
        AnalyticsTracker.trackEvent(
            eventName,
            properties.addProperty(AnalyticsEvents.AnalyticsKeys.screenNameKey(), screenName),
            AnalyticsTracker.Service2.FLURRY
        )
    }


    /**
     * To log events of other screens
     *
     * @param screenName
     * @param eventName
     * @param properties
     */
    fun logScreenEvent(screenName: String, eventName: String, properties: AnalyticsEventBuilder) {
        // This parameter shadows the constant, so the caller's screen name is used instead.
        AnalyticsTracker.trackEvent(
            eventName,
            properties.addProperty(AnalyticsEvents.AnalyticsKeys.screenNameKey(), screenName),
            AnalyticsTracker.Service2.FLURRY
        )
    }
}
