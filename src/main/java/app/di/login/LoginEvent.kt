/*
 * Carries login results over the event bus as a message and optional payload.
 */
package app.di.login

import app.error.AppException

class LoginEvent : AppException {
    companion object {}

    constructor(message: String) : super(message)
    constructor(message: String, obj: Any?) : super(message, obj)
}
