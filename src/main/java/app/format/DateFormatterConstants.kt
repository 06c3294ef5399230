/*
 * Two read-only properties that call a DateFormats factory method on every access instead of
 * keeping a format.
 */
package app.format

import java.text.SimpleDateFormat

/** Date formats of the vehicle details screen (installed date and subscription dates). */
object DateFormatterConstants {
    val amPmTimeDateFormat: SimpleDateFormat get() = DateFormats.formatTimeDate()
    val subscriptionDateFormat: SimpleDateFormat get() = DateFormats.formatLongDate()
}
