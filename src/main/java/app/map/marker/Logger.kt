package app.map.marker

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.FormatStrategy
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy

object Logger {

    fun init(showThreadInfo: Boolean, methodStackTracelineCount: Int) {
        val formatStrategy = PrettyFormatStrategy.k()
            .c(showThreadInfo)
            .b(methodStackTracelineCount)
            .d("AppLog")
            .a()
        // Registers the adapter built from the configured format strategy, tagged "AppLog".
        Logger.a(LogAdapter(formatStrategy))
    }

    fun logDebug(message: String) {
        Logger.e(message)
    }

    fun logError(message: String) {
        Logger.c(message)
    }

    fun logWarning(message: String) {
        Logger.d(message)
    }

    fun logInfo(message: String) {
        Logger.b(message)
    }

    fun logInfoFormat(format: String, vararg args: String) {
        Logger.b(format, *args)
    }

    fun logErrorFormat(format: String, vararg args: String) {
        Logger.c(format, *args)
    }

    private class LogAdapter(
        private val formatStrategy: FormatStrategy) : AndroidLogAdapter(formatStrategy) {
        /**
         * Returning false for every priority and tag suppresses all output from this adapter.
         */
        override fun b(
            priority: Int,
            tag: String?): Boolean {
            return false
        }
        }
    }
