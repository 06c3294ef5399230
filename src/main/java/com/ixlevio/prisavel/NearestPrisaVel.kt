/*
 * Connects a map, a place field and a vehicle list to PrisaVelPresenter, with results arriving as
 * string-keyed EventBus messages. A picked place comes back in onActivityResult and goes to the
 * presenter. "on_place_selected" leads to the nearby-vehicle search, whose success message fills
 * both the list and the map, and a row tap ends in drawRoute. The vehicles field is the single
 * list the adapter shows, so row positions index straight into it.
 */
package com.ixlevio.prisavel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.factory.Navigator
import app.di2.ServiceLocator
import app.map.marker.ToastHelper
import app.prisavel.PrisaVelEvent
import app.prisavel.PrisaVelPresenter
import app.prisavel.PrisaVelView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline
import com.google.android.libraries.places.api.model.Place
import com.google.android.gms.maps.model.MarkerOptions
import com.ixlevio.R
import com.ixlevio.common.util.MapUtils
import com.ixlevio.common.widget.TouchSupportMapFragment
import com.ixlevio.prisavel.model.VehicleLocation
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Asset locator: the user picks a place and sees the fleet's vehicles near it, on the map and as
 * a list; tapping a vehicle draws its route to the place.
 */
class NearestPrisaVel : Fragment(), PrisaVelView {

    companion object {
        fun newInstance(place: String?) = NearestPrisaVel().apply {
            arguments = Bundle().apply { putString("asset_locator_fragment", place) }
        }
    }

    /**
     * Set by injectNearestPrisaVel in onCreateView, before onViewCreated and the map callback use
     * them.
     */
    lateinit var navigator: Navigator
    lateinit var mapUtils: MapUtils

    private lateinit var presenter: PrisaVelPresenter
    /**
     * Null until getMapAsync delivers the map; until then the map calls below return early or use
     * null-safe calls.
     */
    private var googleMap: GoogleMap? = null
    private var route: Polyline? = null
    private val vehicles = ArrayList<VehicleLocation>()
    private var adapter: NALRecyclerAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        ServiceLocator.getInstance().buildUserComponent().injectNearestPrisaVel(this)
        return inflater.inflate(R.layout.fragment_nearest_prisavel, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = PrisaVelPresenter(this)
        // Tapping the place opens the autocomplete picker, whose result returns through
        // onActivityResult.
        view.findViewById<TextView>(R.id.tv_nal_place).apply {
            text = arguments?.getString("asset_locator_fragment")
            setOnClickListener { navigator.openPlacesAutocomplete(this@NearestPrisaVel) }
        }
        (childFragmentManager.findFragmentById(R.id.nal_map) as? TouchSupportMapFragment)
            ?.getMapAsync { googleMap = it; updateMap() }
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws on a second registration, hence the check; paired with onStop, this
        // limits events to the started screen.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or unrelated results, and results without a place, change nothing.
        if (requestCode != Navigator.PLACES_REQUEST_CODE || resultCode != Activity.RESULT_OK) return
        val place = data?.getParcelableExtra<Place>("selected_place_model") ?: return
        place.address?.let { presenter.showAddress(it) }
        place.latLng?.let { presenter.onPlaceSelected(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPrisaVelEvent(event: PrisaVelEvent) {
        when (event.message) {
            "on_place_selected" -> (event.`object` as? LatLng)?.let {
                // Payloads that are not a LatLng are ignored.
                presenter.showLocation(it)
                presenter.fetchVehiclesNear(it)
            }
            "on_nal_response_success" -> {
                // Unchecked cast; one list feeds both the rows and the markers.
                @Suppress("UNCHECKED_CAST")
                val list = event.`object` as List<VehicleLocation>
                presenter.showVehicles(list)
                presenter.showVehiclesOnMap(list)
            }
            "on_nal_response_failure" -> ToastHelper.showShortToast(event.`object` as? String)
            "on_vehicle_selected" -> vehicles.getOrNull(event.`object` as Int)?.let {
                // The payload is a row index from NALRecyclerAdapter, and getOrNull ignores one
                // past the end. The vehicle's encoded polyline is decoded before drawing.
                presenter.showRoute(mapUtils.decodePolyline(it.polylinePoints))
            }
        }
    }

    override fun prepareView() {
        adapter = NALRecyclerAdapter(context, vehicles)
        view?.findViewById<RecyclerView>(R.id.rv_nal_vehicles)?.apply {
            layoutManager = LinearLayoutManager(context)
            // Qualified because inside apply a bare adapter would mean the RecyclerView's own
            // property.
            adapter = this@NearestPrisaVel.adapter
        }
    }

    override fun showAddress(address: CharSequence) {
        view?.findViewById<TextView>(R.id.tv_nal_place)?.text = address
    }

    override fun showVehicles(vehicles: List<VehicleLocation>) {
        // Refilled in place, not replaced, because the adapter holds this same list.
        this.vehicles.clear()
        this.vehicles.addAll(vehicles)
        adapter?.notifyDataSetChanged()
        view?.findViewById<View>(R.id.tv_nal_no_vehicles)?.visibility =
            if (vehicles.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun showVehiclesOnMap(vehicles: List<VehicleLocation>?) {
        val map = googleMap ?: return
        // Vehicles lacking either coordinate get no marker; the id tag is read back in updateMap.
        vehicles?.filter { it.lat != null && it.long != null }?.forEach { vehicle ->
            val options = MarkerOptions().position(vehicle.latLng).title(vehicle.vehicleNumber)
            mapUtils.applyMarkerOptionsIcon(options, vehicle.iconDetails, vehicle.orientation?.toFloatOrNull(), vehicle.motionStatus)
            map.addMarker(options)?.tag = vehicle.vehicleId
        }
    }

    override fun showLocation(location: LatLng) {
        // Clearing drops earlier markers and lines before the place is marked and zoomed to.
        googleMap?.clear()
        googleMap?.addMarker(MarkerOptions().position(location))
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(location, mapUtils.defaultZoom))
    }

    override fun updateMap() {
        // Only Long-tagged vehicle markers open details; the untagged place marker does nothing.
        googleMap?.setOnInfoWindowClickListener { marker ->
            (marker.tag as? Long)?.let { navigator.openVehicleDetail(context, it) }
        }
    }

    override fun drawRoute(points: List<LatLng>) {
        // Removing the old line first keeps at most one route on the map; with no map yet, route
        // becomes null.
        route?.remove()
        route = googleMap?.let { mapUtils.drawPolyline(points.toMutableList(), it) }
    }
}
