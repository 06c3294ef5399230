/*
 * An AppException that carries only a message string.
 */
package app.contacts

import app.error.AppException

class ContactException(message: String) : AppException(message) {
    companion object
}
