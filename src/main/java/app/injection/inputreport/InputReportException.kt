/*
 * Error type for the input report that passes its message and extra data on to AppException.
 */
package app.injection.inputreport

import app.error.AppException

class InputReportException(message: String, extra: Any?) : AppException(message, extra) {
    companion object;
}
