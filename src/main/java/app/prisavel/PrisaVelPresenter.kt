/*
 * Presenter for the vehicle map screen. It forwards display calls to PrisaVelView and starts
 * asynchronous work: vehicle searches go through NalVehicleService and a selected place is posted
 * on the EventBus. The results of both come back to subscribers as PrisaVelEvents. The view is
 * prepared and the dependencies are injected in the constructor.
 */
package app.prisavel

import com.google.android.gms.maps.model.LatLng
import com.ixlevio.prisavel.model.VehicleLocation
import app.di2.ServiceLocator
import com.ixlevio.common.util.MapUtils as MapUtils2
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class PrisaVelPresenter @Inject constructor(prisaVelView: PrisaVelView) : PrisaVelContract {

    private val view: PrisaVelView = prisaVelView
    @Inject
    lateinit var nalHttpApiService: NalVehicleService
    @Inject
    lateinit var mapUtils: MapUtils2

    init {
        view.prepareView()
        // nalHttpApiService and mapUtils stay uninitialized until this line runs, so nothing
        // reached from prepareView can use them.
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    override fun showVehicles(vehicleLocations: List<VehicleLocation>) {
        view.showVehicles(vehicleLocations)
    }

    override fun fetchVehiclesNear(from: LatLng) {
        // The radius is fixed at 5; the result arrives later as an PrisaVelEvent.
        nalHttpApiService.fetchVehicles(from.latitude, from.longitude, 5)
    }

    override fun showLocation(latLng: LatLng) {
        view.showLocation(latLng)
    }

    override fun showAddress(address: CharSequence) {
        view.showAddress(address)
    }

    override fun onPlaceSelected(address: LatLng) {
        // The place is not handled here; subscribers receive it tagged "on_place_selected" with
        // the LatLng as payload.
        EventBus.getDefault().post(PrisaVelEvent("on_place_selected", address))
    }

    override fun showVehiclesOnMap(vehicleLocations: List<VehicleLocation>) {
        view.showVehiclesOnMap(vehicleLocations)
    }

    override fun showRoute(latLngList: List<LatLng>) {
        // The route is drawn first, then the map is refreshed so it shows.
        view.drawRoute(latLngList)
        view.updateMap()

    }
}
