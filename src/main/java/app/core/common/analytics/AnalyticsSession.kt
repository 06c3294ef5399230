/*
 * Reports the wall-clock span from start to stop through an AnalyticsManager.
 */
package app.core.common.analytics

/** Times one step: start() marks its beginning, stop() sends its duration (once per start). */
class AnalyticsSession @JvmOverloads constructor(private val manager: AnalyticsManager, private val name: String = "Dashboard_Banner_Setup") {

    private var startedAt = 0L

    fun start() {
        startedAt = System.currentTimeMillis()
    }

    fun stop() {
        // Zero marks the not-started state, so a second stop sends nothing. For example, start at
        // 1000 ms and stop at 1250 ms sends 250.
        if (startedAt == 0L) return
        manager.trackDuration(name, System.currentTimeMillis() - startedAt)
        startedAt = 0L
    }
}
