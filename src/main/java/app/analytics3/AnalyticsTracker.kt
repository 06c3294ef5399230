/*
 * Routes analytics calls, made directly or through EventLogger, to AwsAnalyticsService and
 * FirebaseAnalyticsService. Every path that sends data stops when DeviceUtil.isSupported() is
 * true. In each method taking a Service2, the FIREBASE branch does nothing, and the overloads
 * without a service pass FLURRY. The session id lives here and is shared with EventLogger.
 */
package app.analytics3

import app.map.marker.DeviceUtil

object AnalyticsTracker {

    /**
     * Starts as AnalyticsEvents.defaultSource(). It is read and replaced through the accessors
     * below and through EventLogger.getSessionId and setSessionId.
     */
    var sessionId = AnalyticsEvents.defaultSource()

    enum class Service2 {
        FLURRY,
        FIREBASE
    }

    fun getServiceKey(service: Service2): String = when (service) {
        Service2.FLURRY -> ""
        Service2.FIREBASE -> ""
    }

    /**
     * The builder becomes two bundles: toBundle() for AWS and toFirebaseBundle() for Firebase. A
     * null builder sends the bare event name with a null bundle to both.
     */
    fun trackEvent(eventName: String, properties: AnalyticsEventBuilder?, service: Service2) {
        if (DeviceUtil.isSupported()) return
        when (service) {
            Service2.FIREBASE -> { }
            Service2.FLURRY -> {
                AwsAnalyticsService.trackEvent(eventName, properties?.toBundle())
                FirebaseAnalyticsService.trackEvent(eventName, properties?.toFirebaseBundle())
            }
        }
    }

    /**
     * On the AWS side the value is stored as text in the saved profile map, which schedules a
     * delayed save and uploads the whole profile.
     */
    fun <T : Any> setUserProperty(key: String, value: T, service: Service2) {
        if (DeviceUtil.isSupported()) return
        when (service) {
            Service2.FLURRY -> {
                AwsAnalyticsService.putAndSave(key, value)
                FirebaseAnalyticsService.putProperty(key, value)
            }
            Service2.FIREBASE -> { }
        }
    }

    fun registerSuperProperties(superProps: AnalyticsEventBuilder, service: Service2) {
        if (DeviceUtil.isSupported()) return
        when (service) {
            Service2.FLURRY -> {
                AwsAnalyticsService.registerSuperProperties(superProps.toBundle())
                FirebaseAnalyticsService.registerSuperProperties(superProps.toFirebaseBundle())
            }
            Service2.FIREBASE -> { }
        }
    }

    /**
     * A null userId returns before Firebase is called, and only Firebase receives the id.
     */
    fun setUserId(key: String?, userId: String?, killSession: Boolean, service: Service2) {
        if (DeviceUtil.isSupported()) return
        when (service) {
            Service2.FLURRY -> {
                FirebaseAnalyticsService.setUserId(userId ?: return)
            }
            Service2.FIREBASE -> { }
        }
    }

    /**
     * AWS receives the properties as a map and Firebase receives them as a bundle from the same
     * builder.
     */
    fun setUserProperties(userProps: AnalyticsEventBuilder, service: Service2) {
        if (DeviceUtil.isSupported()) return
        when (service) {
            Service2.FLURRY -> {
                AwsAnalyticsService.setUserProperties(userProps.toMap())
                FirebaseAnalyticsService.setUserProperties(userProps.toBundle())
            }
            Service2.FIREBASE -> { }
        }
    }

    fun touchService(key: String?, service: Service2) {
        if (DeviceUtil.isSupported()) return
        when (service) {
            Service2.FLURRY -> {}
            Service2.FIREBASE -> {}
        }
    }

    /**
     * Flushes only the AWS queue; Firebase is not touched.
     */
    fun flushEvents() {
        if (DeviceUtil.isSupported()) return
        AwsAnalyticsService.flush()
    }


    // Kotlin callers set and read the session id through these; Java keeps the property's own
    // getSessionId/setSessionId.
    @JvmName("updateSessionId")
    fun setSessionId(id: String) {
        sessionId = id
    }

    @JvmName("currentSessionId")
    fun getSessionId(): String = sessionId

    fun logEvent(eventName: String) {
        trackEvent(eventName, null, Service2.FLURRY)
    }

    fun trackEvent(eventName: String) {
        trackEvent(eventName, null, Service2.FLURRY)
    }

    fun trackEvent(eventName: String, properties: AnalyticsEventBuilder?) {
        trackEvent(eventName, properties, Service2.FLURRY)
    }

    /**
     * Goes through EventLogger, which puts the name under the label key and sends the screen event
     * back through trackEvent.
     */
    fun trackScreen(screenName: CharSequence?) {
        EventLogger.trackScreen(screenName?.toString())
    }

    /**
     * EventLogger turns spaces in the name into underscores and adds value under the value key
     * before calling trackEvent.
     */
    fun trackEventWithProps(eventName: String, value: String?, properties: AnalyticsEventBuilder?) {
        EventLogger.trackEventWithProps(eventName, value, properties)
    }
}
