/*
 * An AppException subclass that passes its message and Any? cause on unchanged.
 */
package app.renewal.exception

import app.error.AppException

class RenewalException(
        message: String,
        cause: Any?
) : AppException(message, cause) {
    companion object
}
