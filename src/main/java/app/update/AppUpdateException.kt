/*
 * An AppException subtype for update failures, carrying only a message.
 */
package app.update

import app.error.AppException

class AppUpdateException(message: String) : AppException(message) {
    companion object
}
