/*
 * Display operations the presenter calls on the vehicle map screen. showVehiclesOnMap accepts a
 * null list, while showVehicles does not.
 */
package app.prisavel

import com.google.android.gms.maps.model.LatLng
import com.ixlevio.prisavel.model.VehicleLocation

interface PrisaVelView {
    fun showAddress(address: CharSequence)
    fun prepareView()
    fun showVehicles(vehicles: List<VehicleLocation>)
    fun showVehiclesOnMap(vehicles: List<VehicleLocation>?)
    fun showLocation(location: LatLng)
    fun updateMap()
    fun drawRoute(points: List<LatLng>)
}
