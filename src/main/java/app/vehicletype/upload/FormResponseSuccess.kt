/*
 * An AppException with a message and an object; FormUploader posts it for both outcomes.
 */
package app.vehicletype.upload

import app.error.AppException

class FormResponseSuccess(message: String, obj: Any) : AppException(message, obj) {
    companion object
}
