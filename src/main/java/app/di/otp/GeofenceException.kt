/*
 * Event type kept apart from GeofenceError, so its subscribers get only messages such as
 * open_view_geofence.
 */
package app.di.otp

import app.error.AppException

class GeofenceException : AppException {
    constructor(message: String) : super(message)
    constructor(message: String, obj: Any?) : super(message, obj)

    companion object
}
