/*
 * Event type that carries a message key and an optional payload between geofence components over
 * EventBus.
 */
package app.di.location

import app.error.AppException

class GeofenceError : AppException {
    constructor(message: String) : super(message)
    constructor(message: String, `object`: Any?) : super(message, `object`)

    companion object
}
