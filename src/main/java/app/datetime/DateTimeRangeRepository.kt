/*
 * Builds one display string per instant: the medium date, a comma, then the time. Both formatters
 * are set to the DateTime's own zone, not the device default.
 */
package app.datetime

import android.content.Context
import android.text.format.DateFormat
import org.joda.time.DateTime

/**
 * Formats the picked times the way the device shows them (12 or 24 hour clock).
 */
class DateTimeRangeRepository(private val context: Context) {

    fun formatDateTime(dateTime: DateTime): String =
        DateFormat.getMediumDateFormat(context).apply { timeZone = dateTime.zone.toTimeZone() }.format(dateTime.toDate()) + ", " +
            DateFormat.getTimeFormat(context).apply { timeZone = dateTime.zone.toTimeZone() }.format(dateTime.toDate())
}
