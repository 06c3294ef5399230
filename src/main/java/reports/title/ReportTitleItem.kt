/*
 * An AppException subtype that turns a null message into an empty string.
 */
package reports.title

import app.error.AppException

class ReportTitleItem(message: String?) : AppException(message ?: "") {

    companion object {
    }
}
