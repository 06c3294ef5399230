/*
 * Sends every event through trackEvent, which merges the registered super properties under the
 * event's own parameters, records the event in loggedEvents, then logs it to Firebase when an
 * instance can be obtained. The user id and user properties go straight to the SDK.
 */
package app.analytics3

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixlevio.common.application.LocoApplication

/**
 * Hands events and user data to Firebase Analytics. Every event is also kept in [loggedEvents]
 * (name and parameters, oldest first), so what a screen logged can be read back. SDK failures
 * are swallowed, as in AwsAnalyticsService.
 */
object FirebaseAnalyticsService {

    class LoggedEvent(val name: String, val params: Bundle?)

    val loggedEvents: MutableList<LoggedEvent> = java.util.Collections.synchronizedList(ArrayList())

    private val superProperties = Bundle()

    private fun analytics(): FirebaseAnalytics? = try {
        FirebaseAnalytics.getInstance(LocoApplication.getInstance())
    } catch (e: Exception) {
        null
    }

    fun trackEvent(eventName: String, properties: Bundle?) {
        // Starts from a copy of the super properties, so an event parameter with the same key
        // overrides them and the stored set stays unchanged.
        val params = Bundle(superProperties)
        properties?.let { params.putAll(it) }
        // Recorded before the SDK call, so the event is kept even when Firebase is unavailable or
        // throws.
        loggedEvents.add(LoggedEvent(eventName, params))
        try {
            analytics()?.logEvent(eventName, params)
        } catch (e: Exception) {
            // ignore
        }
    }

    /** Firebase user properties are strings; lists are joined with ", ". */
    fun putProperty(key: String, value: Any) {
        val text = if (value is List<*>) value.joinToString() else value.toString()
        try {
            analytics()?.setUserProperty(key, text)
        } catch (e: Exception) {
            // ignore
        }
    }

    /** These properties are added to every later event. */
    fun registerSuperProperties(superProps: Bundle) {
        // Merges into the stored set, where a later value for a key replaces the earlier one.
        superProperties.putAll(superProps)
    }

    fun setUserId(userId: String) {
        try {
            analytics()?.setUserId(userId)
        } catch (e: Exception) {
            // ignore
        }
    }

    fun setUserProperties(userProps: Bundle) {
        for (key in userProps.keySet()) {
            // Keys whose value is null are skipped.
            val value = userProps.get(key) ?: continue
            putProperty(key, value)
        }
    }
}
