package app.map.marker

import f.m.a.a
import f.m.a.b_2
import f.m.a.f_2
import f.m.a.h_2

object Logger {

    fun init(showThreadInfo: Boolean, methodStackTracelineCount: Int) {
        val formatStrategy = h_2.k()
            .c(showThreadInfo)
            .b(methodStackTracelineCount)
            .d("AppLog")
            .a()
        // Registers the adapter built from the configured format strategy, tagged "AppLog".
        f_2.a(LogAdapter(formatStrategy))
    }

    fun logDebug(message: String) {
        f_2.e(message)
    }

    fun logError(message: String) {
        f_2.c(message)
    }

    fun logWarning(message: String) {
        f_2.d(message)
    }

    fun logInfo(message: String) {
        f_2.b(message)
    }

    fun logInfoFormat(format: String, vararg args: String) {
        f_2.b(format, *args)
    }

    fun logErrorFormat(format: String, vararg args: String) {
        f_2.c(format, *args)
    }

    private class LogAdapter(
        private val formatStrategy: b_2) : a(formatStrategy) {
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
