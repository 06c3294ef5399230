/*
 * Wraps an optional map marker with an integer state, a readiness check, reset and release.
 */
package app.vehicle.history

import com.google.android.gms.maps.model.Marker

interface MarkerHandler {
    fun isReady(): Boolean
    fun getMarker(): Marker?
    fun setState(state: Int)
    fun getState(): Int
    fun reset()
    fun release()
}
