/*
 * Wraps a message and optional payload, posted on EventBus for driver flows.
 */
package app.drivers.event

import app.error.AppException

class DriverEvent : AppException {

    constructor(message: String) : super(message)

    constructor(message: String, payload: Any?) : super(message, payload)

    companion object
}
