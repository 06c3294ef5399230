/*
 * Exception subclass passing a message and an optional object to AppException.
 */
package app.passbook.errors

import app.error.AppException

class InvalidStateException(message: String, obj: Any?) : AppException(message, obj){
    companion object
}
