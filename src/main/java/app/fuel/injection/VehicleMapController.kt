/*
 * Drives the nearby-vehicles map and list around one tracked vehicle. start must run first: it
 * injects the @Inject fields, registers with EventBus, builds the views and requests vehicles
 * around the tracked vehicle's stored location. Results arrive as PrisaVelEvent on the main
 * thread. A success refills vehicleLocations, which the list adapter shares, and turns the tracked
 * vehicle into a red pointer marker. It then redraws the other vehicles' markers, the first one's
 * polyline and the camera. A selected list item refocuses the map, a single-vehicle update
 * triggers a new fetch, and stop unregisters from EventBus.
 */
package app.fuel.injection

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.prisavel.PrisaVelEvent
import app.prisavel.NalVehicleService
import app.data.factory.Navigator
import app.di2.ServiceLocator
import app.map.MapController
import app.map.marker.DateFormatter
import com.ixlevio.common.util.MapUtils as MapUtils2
import app.map.marker.ToastHelper
import app.vehicle.manager.VehicleFragmentDataManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ixlevio.R
import com.ixlevio.prisavel.NALRecyclerAdapter
import com.ixlevio.prisavel.model.VehicleLocation
import com.ixlevio.initlializer.notify.VehicleManagerNotifier
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VehicleMapController(
    private val view: View,
    private val vehicleId: Long,
    private val googleMap: GoogleMap
) {

    /**
     * Set in initViews, so an event that reaches it before start finishes would throw.
     */
    private lateinit var mapDisplay: MapController
    @Inject
    lateinit var mapUtil: MapUtils2
    private var recenterButton: FloatingActionButton? = null
    private var progressBar: ProgressBar? = null
    private var adapter: NALRecyclerAdapter? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Holds one marker for each location with both lat and long, in list order, each tagged with
     * its vehicleId.
     */
    private val markers: java.util.ArrayList<Marker> = java.util.ArrayList()

    private var polyline: Polyline? = null
    private var locationPointerMarker: Marker? = null
    private var noVehicleText: TextView? = null

    /**
     * The adapter holds this same instance, so the list is only changed in place (clear, addAll,
     * remove) and then announced with notifyDataSetChanged.
     */
    val vehicleLocations = ArrayList<VehicleLocation>()
    @Inject
    lateinit var nalHttpApiService: NalVehicleService
    @Inject
    lateinit var context: Context
    @Inject
    lateinit var activityNavigator: Navigator

    private fun setupRecyclerView() {
        recyclerView = view.findViewById(R.id.rv_vehicles)
        adapter = NALRecyclerAdapter(context, vehicleLocations)
        val mLayoutManager = LinearLayoutManager(context)
        recyclerView?.layoutManager = mLayoutManager
        recyclerView?.addItemDecoration(
            DividerItemDecoration(
                context,
                mLayoutManager.orientation
            )
        )
        recyclerView?.adapter = adapter
    }

    private fun initViews() {
        progressBar = view.findViewById(com.simplytracking1.R.id.progress_bar)
        noVehicleText = view.findViewById(R.id.no_vehicle_found)
        // Needs the injected context, so initViews must run after the inject call in start.
        mapDisplay = MapController(googleMap, context)
        setupRecyclerView()
        setupRecenterButton()
        setupMarkerClickListener()
    }

    fun start() {
        ServiceLocator.getInstance().userComponent.inject(this)
        // Registering before the fetch lets the response event reach openPage.
        EventBus.getDefault().register(this)
        initViews()
        fetchVehicleLocation(vehicleId)
    }

    fun stop() {
        EventBus.getDefault().unregister(this)
    }

    private fun addMarkers() {
        // Removes the markers drawn by the previous refresh from the map before adding new ones.
        markers.forEach { it.remove() }
        markers.clear()
        // Locations missing lat or long get no marker. For example, three locations where the
        // second has no long give two markers.
        for (vehicle: VehicleLocation in vehicleLocations) {
            val lat = vehicle.lat
            val long = vehicle.long
            if (lat != null && long != null) {
                val markerOptions = MarkerOptions().position(
                    LatLng(
                        lat.toDouble(),
                        long.toDouble()
                    )
                ).title(vehicle.vehicleNumber)
                    .snippet(DateFormatter.formatTime(vehicle.time, context))
                mapUtil.applyMarkerOptionsIcon(
                    markerOptions,
                    vehicle.iconDetails,
                    vehicle.orientation?.toFloat(),
                    vehicle.motionStatus
                )
                googleMap.addMarker(markerOptions)?.apply {
                    // The tag lets list selection find this marker, and onMarkerClick reads it
                    // back as a Long.
                    tag = vehicle.vehicleId
                    markers.add(this)
                }
            }
        }
    }

    private fun refreshView() {
        addMarkers()
        // With at least one marker, the first location's polyline is drawn, the camera zooms to it
        // at level 12 and the first marker's info window opens. With none, the empty-state text
        // shows.
        if (markers.isNotEmpty()) {
            val polylinePoints = vehicleLocations[0].polylinePoints
            polyline = mapDisplay.addPolyline(mapUtil.decodePolyline(polylinePoints))
            mapDisplay.moveToLocationWithZoom(vehicleLocations[0].latLng, 12)
            markers[0].showInfoWindow()
            noVehicleText?.visibility = View.GONE
        } else {
            noVehicleText?.visibility = View.VISIBLE
        }

        adapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openPage(nalEvents: PrisaVelEvent) {
        when (nalEvents.message) {
            "on_nal_response_success" -> {
                vehicleLocations.clear()
                vehicleLocations.addAll(nalEvents.getObject() as List<VehicleLocation>)
                if (vehicleLocations.isNotEmpty()) {
                    var vehicle: VehicleLocation? = null
                    // If the id appears more than once, the last match wins.
                    for (l in vehicleLocations) {
                        if (l.vehicleId == vehicleId) {
                            vehicle = l
                        }
                    }
                    // The current vehicle gets the pointer marker and is left out of the nearby list
                    if (vehicle != null) {
                        locationPointerMarker = mapDisplay.addSourceMarker(
                            vehicle.latLng,
                            R.drawable.ic_location_pointer_red
                        )
                        // Removing the tracked vehicle after drawing its pointer keeps it out of
                        // both the marker set and the adapter list.
                        vehicleLocations.remove(vehicle)
                    }
                }
                refreshView()
                progressBar?.visibility = View.GONE
            }
            "on_nal_response_failure" -> {
                // On failure, the event carries the error text, which is shown as-is.
                ToastHelper.showLongToast(nalEvents.getObject() as String)
                progressBar?.visibility = View.GONE
            }
            "on_vehicle_selected" -> {
                polyline?.remove()
                // position is an adapter index; the matching marker is found by its vehicle id tag.
                val position = nalEvents.getObject() as Int
                // The index points into vehicleLocations after the tracked vehicle was removed,
                // which is the same list the adapter shows.
                val vehicle = vehicleLocations[position]
                markers.firstOrNull { it.tag == vehicle.vehicleId }?.showInfoWindow()
                polyline = mapDisplay.addPolyline(mapUtil.decodePolyline(vehicle.polylinePoints))
                mapDisplay.moveToLocationWithZoom(vehicle.latLng, 12)
            }
        }
    }

    private fun setupMarkerClickListener() {
        googleMap.setOnInfoWindowClickListener {
            onMarkerClick(it)
        }
    }

    private fun onMarkerClick(marker: Marker) {
        // The tag set in addMarkers is the vehicleId; the info-window click opens that vehicle's
        // location screen.
        activityNavigator.openLocationForContext(context, marker.tag as Long)
    }

    private fun setupRecenterButton() {
        view.also {
            recenterButton = it.findViewById(R.id.recenter)
            recenterButton?.setOnClickListener { view -> onRecenterClick(view) }
        }
    }

    private fun onRecenterClick(view: View) {
        // Does nothing until a successful response has placed the pointer marker.
        locationPointerMarker?.also { mapDisplay.moveToLocation(it.position) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun vehicleUpdateEvent(events: VehicleManagerNotifier) {
        when (events.message) {
            "notify_single_vehicle_updated_success" -> {
                val vehicle = events.getObject() as Vehicle
                // uniqueId is a String, so it is compared with the id's decimal text, e.g. 42L
                // matches "42".
                if (vehicle.uniqueId == vehicleId.toString()) {
                    val latLng = vehicle.location?.latLng
                    latLng?.also {
                        // Fetches again around the updated position. The answer comes back through
                        // openPage, which hides the progress bar.
                        nalHttpApiService.fetchVehicles(it.latitude, it.longitude, 6)
                        progressBar?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    fun fetchVehicleLocation(vehicleId: Long) {
        val vehicleFragmentDataManager = VehicleFragmentDataManager.getCurrentInstance()
        val vehicle = vehicleFragmentDataManager.getVehicleById(vehicleId)
        // If the data manager has no such vehicle or it has no location, nothing is requested and
        // the progress bar stays as it was.
        vehicle?.location?.also {
            nalHttpApiService.fetchVehicles(it.latLng?.latitude, it.latLng?.longitude, 6)
            progressBar?.visibility = View.VISIBLE
        }
    }
}
