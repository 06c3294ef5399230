/*
 * Implements PrisaVelView over the asset_locator_card container, shown as an address line above a
 * vertical list of vehicle rows. It listens on the default EventBus. A selected place is shown and
 * passed to the presenter's nearby fetch, and a nearby result is handed to the presenter's
 * showVehicles. The map methods fall back to the list or do nothing.
 */
package com.ixlevio.landing.dashboard.controller.dashboardcards

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.prisavel.PrisaVelEvent
import app.prisavel.PrisaVelPresenter
import app.prisavel.PrisaVelView
import com.google.android.gms.maps.model.LatLng
import com.ixlevio.R
import com.ixlevio.prisavel.model.VehicleLocation
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The home feed's nearest-vehicle locator card: for a place, lists the user's vehicles nearest to
 * it with their distance.
 */
class PrisaVelController(rootView: View, private val activity: Activity) : PrisaVelView {

    /** Filled by PrisaVelInjector. */
    @JvmField var navigator: app.data.factory.Navigator? = null

    private val card: ViewGroup = rootView.findViewById(R.id.asset_locator_card)
    private val addressView = TextView(activity)
    private val vehicleList = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
    private val presenter: PrisaVelPresenter

    init {
        EventBus.getDefault().register(this)
        presenter = PrisaVelPresenter(this)
    }

    override fun prepareView() {
        card.removeAllViews()
        card.addView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(24, 16, 24, 16)
            addView(addressView)
            addView(vehicleList)
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPrisaVelEvent(event: PrisaVelEvent) {
        when (event.message) {
            "on_place_selected" -> (event.getObject() as? LatLng)?.let {
                // A valid point shows its coordinates at once, before the vehicle fetch returns; a
                // payload that is not a LatLng is ignored.
                showLocation(it)
                presenter.fetchVehiclesNear(it)
            }
            "on_nal_response_success" -> {
                @Suppress("UNCHECKED_CAST")
                (event.getObject() as? List<VehicleLocation>)?.let { presenter.showVehicles(it) }
            }
        }
    }

    override fun showAddress(address: CharSequence) {
        addressView.text = address
    }

    override fun showVehicles(vehicles: List<VehicleLocation>) {
        vehicleList.removeAllViews()
        vehicles.forEach { vehicle ->
            vehicleList.addView(TextView(activity).apply {
                // A row joins the vehicle number and the distance, such as "V1  3.2 km". A missing
                // value or unit leaves an empty slot, and a vehicle with neither number nor
                // distance gets a blank row.
                text = listOfNotNull(vehicle.vehicleNumber, vehicle.distance?.let { "${it.value ?: ""} ${it.unit ?: ""}" }).joinToString("  ")
            })
        }
    }

    /**
     * A null list clears all rows.
     */
    override fun showVehiclesOnMap(vehicles: List<VehicleLocation>?) = showVehicles(vehicles ?: emptyList())

    override fun showLocation(location: LatLng) {
        // Coordinates show with five decimals, so 19.076, 72.8777 appears as "19.07600, 72.87770".
        addressView.text = "%.5f, %.5f".format(location.latitude, location.longitude)
    }

    override fun updateMap() {}

    override fun drawRoute(points: List<LatLng>) {}

    /**
     * Until release unregisters it, the default EventBus keeps holding the controller and its
     * views.
     */
    fun release() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }
}
