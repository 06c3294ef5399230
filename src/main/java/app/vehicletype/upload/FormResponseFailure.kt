/*
 * An AppException carrying a message and an attached object of any type.
 */
package app.vehicletype.upload

import app.error.AppException

class FormResponseFailure(message: String, obj: Any) : AppException(message, obj) {
    companion object
}
