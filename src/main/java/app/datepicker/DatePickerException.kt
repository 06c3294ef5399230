/*
 * Application exception for the date picker that passes a message and an extra value to
 * AppException.
 */
package app.datepicker

import app.error.AppException

@Suppress("unused")
class DatePickerException(message: String, e: Any?) : AppException(message, e) {
    companion object
}
