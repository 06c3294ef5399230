/*
 * Operations the presenter offers the vehicle map screen: searching vehicles near a point, passing
 * vehicles, location, address and a route on to the view, and handling a selected place.
 */
package app.prisavel

import com.google.android.gms.maps.model.LatLng
import com.ixlevio.prisavel.model.VehicleLocation

interface PrisaVelContract {
    fun showVehicles(nalResponse: List<VehicleLocation>)
    fun fetchVehiclesNear(latLng: LatLng)
    fun showLocation(location: LatLng)
    fun showAddress(address: CharSequence)
    fun onPlaceSelected(location: LatLng)
    fun showVehiclesOnMap(nalResponse: List<VehicleLocation>)
    fun showRoute(points: List<LatLng>)
}
