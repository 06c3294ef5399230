package app.format

import app.util.getTimeZoneId
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object DateFormats {

    /** The form most callers use: DateFormats.instance.formatTime(). */
    @JvmField
    val instance: DateFormats = this

    fun formatTime(): SimpleDateFormat {
        return createFormat("hh:mm a")
    }

    fun formatTimeDate(): SimpleDateFormat {
        return createFormat("hh:mm a, dd MMM yyyy")
    }

    fun formatTimeDayDate() = createFormat("hh:mm a, EEEE, dd MMM yyyy")
    fun formatTimeOnly() = createFormat("hh:mm a")

    /** Day, month and 12-hour time, as the chart time axes label their points. */
    val dateTimeAmPmFormat: SimpleDateFormat get() = createFormat("dd MMM, hh:mm a")
    fun formatLongDate() = createFormat("d MMMM yyyy")
    fun formatIsoDate() = createFormat("yyyy-MM-dd")

    /**
     * Lowercase yyyy is the calendar year, so the first and last days of a year show their own
     * year.
     */
    fun formatDateTimeYear() = createFormat("dd MMM yyyy hh:mm a")
    fun formatDateTimeNewline(): SimpleDateFormat = createFormat("dd MMM yyyy\nhh:mm a")

    fun formatDateDash() = createFormat("dd-MMM-yyyy")


    fun formatDayHour() = createFormat("dd-MM hh a")

    fun formatDateTimeDash() = createFormat("dd-MM-yyyy  hh:mm a")

    /**
     * Every format uses Locale.UK and the zone id from getTimeZoneId, so names and hours render
     * the same regardless of device settings.
     */
    private fun createFormat(str: String): SimpleDateFormat {
        // Each call returns a new SimpleDateFormat, so callers never share one instance across
        // threads.
        return SimpleDateFormat(str, Locale.UK).apply { this.timeZone = TimeZone.getTimeZone(getTimeZoneId()) }
    }

    fun formatDateSlash() = createFormat("dd/MM/yyyy")

    fun formatDateShortMonth() = createFormat("dd MMM yyyy")

    fun formatDateSlashAlt() = createFormat("dd/MM/yyyy")
}
