/*
 * Formats epoch seconds for display, either as an English day, date and time text or as a coarse
 * age measured against the device clock.
 */
package app.map.marker

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/** Texts for times the vehicle list shows. */
object TimeUtils {

    /** An epoch time in seconds as day, date and time, e.g. "Sat, 13 Dec 10:15 AM". */
    @JvmStatic
    fun getDateTimeWithDayFromEpoch(epochSeconds: Long): String =
        SimpleDateFormat("EEE, dd MMM hh:mm a", Locale.ENGLISH).format(Date(TimeUnit.SECONDS.toMillis(epochSeconds)))

    /**
     * How long ago an epoch time (seconds) was, in its largest whole unit ("5 mins", "2 hrs",
     * "3 days"); empty for a time not in the past.
     */
    @JvmStatic
    fun getVehicleMovementSince(epochSeconds: Double, context: Context?): String {
        // Age in whole seconds; the fraction of epochSeconds is dropped before subtracting, so
        // 100.9 counts as 100.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - epochSeconds.toLong()
        // A zero or negative age, such as a time ahead of the device clock, yields the empty text.
        if (seconds <= 0) return ""
        val days = TimeUnit.SECONDS.toDays(seconds)
        val hours = TimeUnit.SECONDS.toHours(seconds)
        val minutes = TimeUnit.SECONDS.toMinutes(seconds)
        // The largest nonzero unit wins: 7500 seconds gives 0 days and 2 hours, so "2 hrs".
        // Anything under 60 seconds falls through to "0 mins".
        return when {
            days > 0 -> "$days ${if (days == 1L) "day" else "days"}"
            hours > 0 -> "$hours ${if (hours == 1L) "hr" else "hrs"}"
            else -> "$minutes ${if (minutes == 1L) "min" else "mins"}"
        }
    }
}
