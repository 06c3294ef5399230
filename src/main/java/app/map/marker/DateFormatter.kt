/*
 * Turns nullable epoch values and second counts into text through two private helpers: pattern for
 * dates and durationText for durations. toMillis reads numeric strings first. The public overloads
 * differ only in input type and pattern, and all of them end in those helpers, so changing a
 * helper changes every caller. calendarAt supports the day-boundary functions by moving to a day
 * and zeroing its time.
 */
package app.map.marker

import android.content.Context
import android.content.res.Resources
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Formats dates (from epoch milliseconds, as numbers or numeric strings) and durations (from
 * seconds) for display, in the device's time zone. Values that can't be read give "".
 */
object DateFormatter {
    /** How long (ms) a screen must stay open to count as read, e.g. before asking for a rating. */
    const val TIME_THRESHOLD = 10_000L


    /** How long (ms) a screen must stay in front before it counts towards a rating prompt. */
    const val MIN_TIME_FOR_RATING = 10_000L

    @JvmField
    val staleThreshold = MIN_TIME_FOR_RATING

    /**
     * Month and weekday names follow the device locale, so "MMM" may not come out in English.
     */
    private const val DATE = "dd MMM yyyy"
    private const val DATE_TIME = "dd MMM yyyy, hh:mm a"
    private const val DAY_DATE_TIME = "EEE, dd MMM yyyy, hh:mm a"

    /**
     * The zone is read again on every call, so a time zone change on the device applies to later
     * formatting.
     */
    @JvmStatic
    fun getTimeZoneId(): String = TimeZone.getDefault().id

    private fun pattern(millis: Long?, pattern: String): String {
        millis ?: return ""
        // A new formatter is created on each call, so no instance is shared between threads.
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        format.timeZone = TimeZone.getTimeZone(getTimeZoneId())
        return format.format(Date(millis))
    }

    /**
     * Reads the text through Double, so "1614938400000.0" and " 1614938400000 " both work.
     * Fractions are cut off, and non-numeric text gives null, which ends as "".
     */
    private fun toMillis(value: String?): Long? = value?.trim()?.toDoubleOrNull()?.toLong()

    /** Date only, e.g. "05 Mar 2021". */
    @JvmStatic
    fun formatDate(millis: Long?): String = pattern(millis, DATE)

    @JvmStatic
    fun formatDate(millis: String?): String = formatDate(toMillis(millis))

    /**
     * The timestamp, elapsed, expiry and created variants all return the same date-only text as
     * formatDate.
     */
    @JvmStatic
    fun formatTimestamp(millis: Long?): String = formatDate(millis)

    @JvmStatic
    fun formatTimestamp(millis: String?): String = formatDate(millis)

    @JvmStatic
    fun formatElapsed(millis: Long?): String = formatDate(millis)

    @JvmStatic
    fun formatExpiryDate(millis: Long?): String = formatDate(millis)

    @JvmStatic
    fun formatExpiryDate(millis: String?): String = formatDate(millis)

    @JvmStatic
    fun formatCreatedDate(millis: Long?): String = formatDate(millis)

    @JvmStatic
    fun formatCreatedDate(millis: String?): String = formatDate(millis)

    /** Date and time, e.g. "05 Mar 2021, 02:30 PM". */
    @JvmStatic
    fun formatEpoch(millis: String?): String = pattern(toMillis(millis), DATE_TIME)

    /**
     * context is not used. The result is the same date-and-time text as formatEpoch.
     */
    @JvmStatic
    fun formatTime(millis: Long?, context: Context?): String = pattern(millis, DATE_TIME)

    /** A time given in epoch seconds. */
    @JvmStatic
    fun formatTime(seconds: Int?, context: Context?): String = formatTime(seconds?.let { it * 1000L }, context)

    /** Weekday, date and time, e.g. "Fri, 05 Mar 2021, 02:30 PM". */
    @JvmStatic
    fun getDateTimeWithDayFromEpoch(millis: Long?): String = pattern(millis, DAY_DATE_TIME)

    /**
     * A duration in seconds as "1d 2h 5m"; with showSeconds the seconds are added ("2h 5m 10s").
     * Zero parts are left out; a duration under a minute (without seconds) gives "0m".
     * onlyText is kept for the callers: the result is always plain text.
     */
    @JvmStatic
    fun formatValue(seconds: String?, showSeconds: Boolean, onlyText: Boolean): String {
        // Fractional seconds are dropped, so "3725.9" becomes 3725. That gives "1h 2m", or "1h 2m
        // 5s" with showSeconds.
        val total = seconds?.trim()?.toDoubleOrNull()?.toLong() ?: return ""
        return durationText(total, showSeconds)
    }

    @JvmStatic
    fun formatDuration(seconds: String?, showSeconds: Boolean, onlyText: Boolean): String =
        formatValue(seconds, showSeconds, onlyText)

    @JvmStatic
    fun convertDateTimeFromDuration(seconds: String?, showSeconds: Boolean, onlyText: Boolean): String =
        formatValue(seconds, showSeconds, onlyText)

    @JvmStatic
    fun formatDuration(seconds: Number?, resources: Resources?): String =
        seconds?.let { durationText(it.toLong(), false) } ?: ""

    @JvmStatic
    fun formatDuration(seconds: Number?, context: Context?): String =
        seconds?.let { durationText(it.toLong(), false) } ?: ""

    /** A duration in seconds, e.g. an ETA. */
    @JvmStatic
    fun format(seconds: Number?, context: Context?): String = formatDuration(seconds, context)

    @JvmStatic
    fun getElapsedTimeText(seconds: Double?, context: Context?): String =
        seconds?.let { durationText(it.toLong(), false) } ?: ""

    /** A duration in hours, as "2h 30m". */
    @JvmStatic
    fun formatHours(hours: Double, context: Context?): String = durationText((hours * 3600).toLong(), false)

    /** Seconds to hours. */
    @JvmStatic
    fun toHours(seconds: Number?): Double = (seconds?.toDouble() ?: 0.0) / 3600.0

    /**
     * Works on the absolute value, so -90 and 90 seconds both give "1m".
     */
    private fun durationText(totalSeconds: Long, showSeconds: Boolean): String {
        val secondsLeft = if (totalSeconds < 0) -totalSeconds else totalSeconds
        // Example: 93784 s holds 1 day (86400 s). The remaining 7384 s give 2 h, and the last 184
        // s give 3 m and 4 s. The result is "1d 2h 3m", or "1d 2h 3m 4s" with showSeconds.
        val days = secondsLeft / 86400
        val hours = secondsLeft % 86400 / 3600
        val minutes = secondsLeft % 3600 / 60
        val seconds = secondsLeft % 60
        val parts = ArrayList<String>()
        if (days > 0) parts.add("${days}d")
        if (hours > 0) parts.add("${hours}h")
        if (minutes > 0) parts.add("${minutes}m")
        if (showSeconds && seconds > 0) parts.add("${seconds}s")
        // Zero parts are skipped, so 45 seconds without showSeconds lists nothing and falls back
        // to "0m". Exactly 0 with showSeconds gives "0s".
        if (parts.isEmpty()) parts.add(if (showSeconds) "0s" else "0m")
        return parts.joinToString(" ")
    }

    /**
     * Adds the offset before zeroing the time, so the result is local midnight of the shifted day
     * in the device zone.
     */
    private fun calendarAt(millis: Long, dayOffset: Int): Calendar {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone(getTimeZoneId()))
        calendar.timeInMillis = millis
        // Adding to DAY_OF_YEAR rolls over month and year ends, so the last day of December plus
        // one day is 1 January.
        calendar.add(Calendar.DAY_OF_YEAR, dayOffset)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar
    }

    /** First millisecond of the day dayOffset days from the one holding millis. */
    @JvmStatic
    fun getDayStart(millis: Long, dayOffset: Int): Long = calendarAt(millis, dayOffset).timeInMillis

    /** Last millisecond of the day dayOffset days from the one holding millis. */
    @JvmStatic
    fun getDayEnd(millis: Long, dayOffset: Int): Long = calendarAt(millis, dayOffset + 1).timeInMillis - 1

    @JvmStatic
    fun getStartOfDay(millis: Long): Long = getDayStart(millis, 0)

    /**
     * The arguments come in the reverse order of getDayEnd: the offset first, then the millis.
     */
    @JvmStatic
    fun getEndOfDay(dayOffset: Int, millis: Long): Long = getDayEnd(millis, dayOffset)
}
