/*
 * An AppException that carries a message along with an arbitrary object payload.
 */
package app.errors2

import app.error.AppException

class PayloadException(val message1: String, val obj: Any) : AppException(message1, obj) {
    companion object
}
