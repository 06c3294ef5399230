/*
 * Message-plus-payload event built on AppException, like SelectIconEventBus.
 */
package app.vehicle.icon.event

import app.error.AppException

class VehicleIconEvent(message: String, `object`: Any?) : AppException(message, `object`) {
    companion object
}
