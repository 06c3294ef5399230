/*
 * Reports the current wall-clock time in epoch milliseconds and derives day boundaries from it.
 * Several getters each read a fresh java.util.Date, so two calls can differ by a few milliseconds.
 * The boundary getters hand the current time to DateFormatter's start-of-day and end-of-day
 * helpers.
 */
package app.clock

import app.map.marker.DateFormatter
import java.util.Date

class TimeUtils {

    fun getNextDayEndMillis(): Long {
        // Same call as getDayEndMillis, but passes 1 instead of 0 as the first argument to
        // getEndOfDay.
        return DateFormatter.getEndOfDay(1, getCurrentMillis())
    }

    fun getWeekStartMillis(): Long {
        return DateFormatter.getStartOfDay(getCurrentMillis())
    }

    fun getSystemMillis(): Long {
        return Date().time
    }

    fun getUptimeMillis(): Long {
        return Date().time
    }

    fun getDayEndMillis(): Long {
        return DateFormatter.getEndOfDay(0, getCurrentMillis())
    }

    fun getCurrentMillis(): Long {
        return Date().time
    }

    fun getClockMillis(): Long {
        return Date().time
    }

    fun getDayStartMillis(): Long {
        return DateFormatter.getStartOfDay(getCurrentMillis())
    }

    fun getEpochMillis(): Long {
        return Date().time
    }

    fun getTodayStartMillis(): Long {
        return DateFormatter.getStartOfDay(getCurrentMillis())
    }

    fun getMonthEndMillis(): Long {
        return DateFormatter.getEndOfDay(0, getCurrentMillis())
    }

    fun getNowMillis(): Long {
        return Date().time
    }

    /**
     * Builds a new mutable list on every call: five fixed bucket labels in ascending order, with
     * an open-ended last entry.
     */
    fun getRangeLabels(): List<String> {
        return arrayListOf("0-30", "30-50", "50-70", "70-100", ">100")
    }

    companion object
}
