/*
 * Backs a map of all vehicles: it loads marker items through the repository, keeps each by vehicle
 * id, copies their positions into the shared vehicle data and fits the camera around them. Cluster
 * clicks zoom to the cluster, and item clicks open an info window for one vehicle. The map,
 * cluster manager, marker lookup and bounds listener are public fields set from outside before the
 * bind methods run, and resetMap drops them again.
 */
package app.di.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.Resource
import app.analytics3.AnalyticsTracker2
import app.di2.ServiceLocator
import app.format.DateFormats
import app.map.MapController
import app.map.MarkerInfoWindow
import com.ixlevio.common.util.MapUtils as MapUtils2
import app.vehicle.manager.VehicleFragmentDataManager
import app.model2.LocationInfo
import app.map.cluster.model.VehicleMarkerItem
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.ixlevio.landing.vehiclefragment.model.Location
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AllVehicleMapViewModel : ViewModel() {
    var googleMap: GoogleMap? = null
        get() = field

    lateinit var mapUtils: MapUtils2
    lateinit var httpService: VehicleRepository

    var boundsListener: MapController? = null
    private val clusterRenderer by lazy {
        MarkerInfoWindow()
    }
    var clickHandler: VehicleClusterRenderer? = null
    var clusterManager: ClusterManager<VehicleMarkerItem>? =
        null
    var selectedVehicle: Vehicle? = null
    val isLoading = MutableLiveData<Boolean>()
    val mapLoading = MutableLiveData<Boolean>()

    /**
     * Filled by setVehicleLocationOnMap and read by onVehicleSearched; a repeated vehicle id
     * replaces the earlier item.
     */
    private val vehiclesById = HashMap<Long, VehicleMarkerItem>()

    /**
     * mapUtils and httpService are lateinit, so reading them before they are assigned throws, and
     * this injection is the only assignment in this class.
     */
    init {
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    /**
     * Clears any pending search selection so onVehicleSearched won't open another vehicle
     * afterwards; returning false leaves the click unconsumed.
     */
    private fun onVehicleItemClick(vehicleItem: VehicleMarkerItem): Boolean {
        selectedVehicle = null
        showVehicleInfo(vehicleItem)
        AnalyticsTracker2.trackEvent("Veh_Vehicle_Map_Vehicle_item_click")
        return false
    }

    /**
     * Fits every vehicle of the cluster with 100 px of padding, and returning true consumes the
     * click.
     */
    private fun onClusterClick(cluster: Cluster<VehicleMarkerItem>?): Boolean {
        AnalyticsTracker2.trackEvent("Veh_Vehicle_Map_cluster_click")
        val boundsBuilder = LatLngBounds.builder()
        cluster?.items?.forEach {
            boundsBuilder.include(it.position)
        }
        val bounds = boundsBuilder.build()
        googleMap?.animateCamera(
                CameraUpdateFactory.newLatLngBounds(bounds, 100)
        )
        return true
    }


    /**
     * Does nothing while clusterManager is null, as does bindClusterClickListener, so both must
     * run after it is assigned.
     */
    fun bindItemClickListener() {
        clusterManager?.setOnClusterItemClickListener { vehicle ->
            onVehicleItemClick(vehicle)
        }
    }

    fun bindClusterClickListener() {
        clusterManager?.setOnClusterClickListener {
            onClusterClick(it)
        }
    }

    /**
     * The location is bound to the info window before the window opens, so it shows this vehicle;
     * landmark is the receive time set in setVehicleLocationOnMap. When clickHandler gives no
     * marker, nothing opens.
     */
    private fun showVehicleInfo(vehicleItem: VehicleMarkerItem) {
        val marker = clickHandler?.getMarker(vehicleItem)
        val location = LocationInfo().apply {
            name = vehicleItem.title
            address = mapUtils.getAddressFromLatLng(vehicleItem.latLng,false)
            landmark = vehicleItem.label
        }
        clusterRenderer.bindMarkerTag(location)
        marker?.showInfoWindow()
    }

    fun setClusterItemInfoWindowClickListener(clusterItemInfoWindowClickListener : ClusterManager.OnClusterItemInfoWindowClickListener<VehicleMarkerItem>) {
        clusterRenderer.attachToClusterManager(clusterManager,clusterItemInfoWindowClickListener)
    }

    /**
     * Must run on the loaded list before onVehicleSearched can find anything. Each shared vehicle
     * with the same id gets a Location if it had none, then takes the item's coordinates, time and
     * orientation.
     */
    suspend fun setVehicleLocationOnMap(list: List<VehicleMarkerItem>) {
        mapLoading.postValue(false)
        val builder = LatLngBounds.Builder()
        var hasPoints = false
        withContext(Dispatchers.Main) {
            for (vehItem in list) {
                vehiclesById[vehItem.vehicleId] = vehItem
                vehItem.latLng?.let { builder.include(it); hasPoints = true }
                vehItem.label = DateFormats.formatDateTimeDash().format(Date(vehItem.receivedTs.toLong()))
                val vehicle = VehicleFragmentDataManager.getCurrentInstance().getVehicleById(vehItem.vehicleId)
                vehicle?.let { veh ->
                    veh.location = veh.location ?: Location()
                }
                vehicle?.location?.let { loc ->
                    loc.latitude = vehItem.latitude
                    loc.longitude = vehItem.longitude
                    loc.receivedTs = vehItem.receivedTs
                    loc.orientation = vehItem.orientation
                }
            }
        }
        // Building bounds with no included points throws, so an empty list or one with no
        // positions returns here without moving the camera.
        if (!hasPoints) return
        val bounds = builder.build()
        boundsListener?.moveToBounds(bounds)
    }


    /**
     * Each read starts a new request and returns a fresh LiveData.
     */
    val vehiclesLiveData: LiveData<Resource<List<VehicleMarkerItem>>> get() =
        httpService.fetchVehicles()

    fun showLoading(){
        isLoading.postValue(true)
    }

    /**
     * vehiclesById survives the reset, so a later search can still match the last loaded vehicles.
     */
    fun resetMap() {
        googleMap?.clear()
        googleMap = null
        boundsListener = null
        clickHandler = null
        clusterManager = null
        selectedVehicle = null
        showLoading()
    }

    /**
     * After 500 ms, opens the info window for selectedVehicle if its uniqueId as a Long matches a
     * loaded item; for example, 42 looks up key 42L. The selection is cleared even when nothing
     * matches.
     */
    fun onVehicleSearched(){
        viewModelScope.launch {
            delay(500)
            selectedVehicle?.let { currentVehicle ->
                vehiclesById[currentVehicle.uniqueId.toLong()]?.let { result ->
                    showVehicleInfo(result)
                }
                selectedVehicle = null
            }
        }
    }
}
