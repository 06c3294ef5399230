/*
 * Icon event with a message string and optional payload, via AppException.
 */
package app.vehicle.icon.event

import app.error.AppException

class SelectIconEventBus(message: String, `object`: Any?) : AppException(message, `object`) {
    companion object
}
