/*
 * Routes app logging through the Orhanobut Logger library with a pretty format tagged "AppLog".
 * init builds that format from the thread-info flag and the stack line count, then registers a
 * custom adapter. The log methods pass straight to the library, and the format variants pass their
 * args as format arguments.
 */
package app.map.marker

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.FormatStrategy
import com.orhanobut.logger.Logger as OrhanobutLogger
import com.orhanobut.logger.PrettyFormatStrategy

object Logger {

    fun init(showThreadInfo: Boolean, methodStackTracelineCount: Int) {
        val formatStrategy = PrettyFormatStrategy.newBuilder()
            .showThreadInfo(showThreadInfo)
            .methodCount(methodStackTracelineCount)
            .tag("AppLog")
            .build()
        OrhanobutLogger.addLogAdapter(LogAdapter(formatStrategy))
    }

    fun logDebug(message: String) {
        OrhanobutLogger.d(message)
    }

    fun logError(message: String) {
        OrhanobutLogger.e(message)
    }

    fun logWarning(message: String) {
        OrhanobutLogger.w(message)
    }

    fun logInfo(message: String) {
        OrhanobutLogger.i(message)
    }

    fun logInfoFormat(format: String, vararg args: String) {
        OrhanobutLogger.i(format, *args)
    }

    fun logErrorFormat(format: String, vararg args: String) {
        OrhanobutLogger.e(format, *args)
    }

    private class LogAdapter(
        private val formatStrategy: FormatStrategy) : AndroidLogAdapter(formatStrategy) {
        /**
         * Returns false for every priority and tag, so output offered to this adapter is never
         * printed.
         */
        override fun isLoggable(
            priority: Int,
            tag: String?): Boolean {
            return false
        }
        }
    }
