/*
 * Exception that carries a message key and an arbitrary payload, both passed to AppException.
 */
package app.network.provider

import app.error.AppException

class ConsentException(message: String, requestBody: Any?) : AppException(message, requestBody) {
    companion object
}
