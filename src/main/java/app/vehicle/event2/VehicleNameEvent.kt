/*
 * An AppException subclass that passes its message and code key straight to AppException.
 */
package app.vehicle.event2

import app.error.AppException

class VehicleNameEvent(message:String, codeKey:Any):AppException(message ,codeKey) {
}
