/*
 * Builds an analytics event with uri, type and name parameters and logs it through
 * AnalyticsTracker2 as a Firebase bundle under the given event name.
 */
package app.tracking

import android.content.Context
import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsTracker2

/**
 * Records what a screen does with a file (its uri, kind and name) as an analytics event.
 */
class Tracker(val context: Context) {

    fun trackEvent(uri: String, type: String, name: String?, eventName: String) {
        AnalyticsTracker2.logEvent(
            eventName,
            AnalyticsEventBuilder().put("uri", uri).put("type", type).put("name", name).toFirebaseBundle()
        )
    }
}
