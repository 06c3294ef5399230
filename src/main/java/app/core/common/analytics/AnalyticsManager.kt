/*
 * Process-wide singleton that logs named durations as events carrying one long field, duration,
 * sent to AnalyticsTracker's Firebase service.
 */
package app.core.common.analytics

import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsTracker

/** Sends timing events of the screens' setup steps. */
class AnalyticsManager private constructor() {

    /** Logs how long a named step took. */
    fun trackDuration(name: String, durationMs: Long) {
        AnalyticsTracker.trackEvent(name, AnalyticsEventBuilder().putLong("duration", durationMs), AnalyticsTracker.Service2.FIREBASE)
    }

    companion object {
        /**
         * Created lazily on the first getInstance call. lazy's default mode makes that creation
         * thread-safe.
         */
        private val shared by lazy { AnalyticsManager() }

        fun getInstance(): AnalyticsManager = shared
    }
}
