/*
 * Shows a map screen for one vehicle. The vehicle id is read from the arguments bundle that
 * newInstance builds. After the view is inflated, the child map fragment is found and asked for
 * its map. When the map is ready, a VehicleMapController is created and started with the root
 * view, the id and the map. The same callback adds the MapConfigFragment child and installs
 * back-key and map-touch handlers that collapse its expanded FAB. onDestroyView stops the
 * controller, and onStart/onStop time the visit for RatingManager.
 */
package app.fuel.injection

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import app.core.manager.RatingManager
import app.location.inject.MapConfigFragment
import app.map.marker.DateFormatter
import ui.base.BaseFragment
import ui.base.MapHolder
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.ixlevio.R
import com.ixlevio.common.widget.TouchSupportMapFragment

class VehicleDetailFragment : BaseFragment(), OnMapReadyCallback, MapHolder {

    override fun getScreenName() = "NAL_Vehicle_Detail"

    override fun setViewId() = R.layout.fragment_vehicle_detail_nal

    override fun setupComponents() = Unit

    override fun bindButterKnife(view: View) = Unit

    /**
     * Created once per fragment instance, so the isAdded check in onMapReady keeps a repeated map
     * callback from adding it twice.
     */
    private val mapConfigFragment = MapConfigFragment.newInstance()

    private var mapController: VehicleMapController? = null
    private var googleMap: GoogleMap? = null
    private var mapFragment: TouchSupportMapFragment? = null
    private var vehicleId: Long = 0L

    private fun setBackKeyListener() {
        // The root view must be focusable in touch mode and hold focus, or it gets no key events.
        view?.apply {
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener { _: View?, keyCode: Int, event: KeyEvent? ->
                if (event?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    // Back is consumed only on ACTION_DOWN and only when collapseFabIfExpanded
                    // reports a collapse. Returning false lets the normal back handling run.
                    if (mapConfigFragment.collapseFabIfExpanded()) {
                        return@setOnKeyListener true
                    }
                }
                return@setOnKeyListener false
            }
        }
    }

    private fun initMapFragment() {
        val fragmentManager = childFragmentManager
        // The cast throws if the view with R.id.map is not a TouchSupportMapFragment.
        val mapFragment = fragmentManager.findFragmentById(R.id.map) as TouchSupportMapFragment
        this.mapFragment = mapFragment
        this.mapFragment?.getMapAsync(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The controller is null if the map never became ready; otherwise this unregisters it from
        // EventBus.
        mapController?.stop()
    }

    override fun onFragmentViewInflated() {
        arguments.apply {
            // The !! throws when the fragment was made without arguments. newInstance always sets
            // the bundle.
            vehicleId = this!!.getLong("vehicle_id")
        }
        initMapFragment()
    }

    private var startTimeMillis: Long = 0

    override fun onStart() {
        super.onStart()
        startTimeMillis = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        // Both conditions must hold: nearby locations were loaded, and more than
        // DateFormatter.staleThreshold milliseconds passed since onStart.
        if (mapController?.vehicleLocations?.isNotEmpty() == true && System.currentTimeMillis() - startTimeMillis > DateFormatter.staleThreshold)
            RatingManager.saveScreen("VEHICLE_DETAIL")
    }

    companion object {
        fun newInstance(vehicleId: Long): Fragment {
            val fragment = VehicleDetailFragment()
            val bundle = Bundle()
            bundle.putLong("vehicle_id", vehicleId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getMap(): GoogleMap? {
        return googleMap
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        mapController = VehicleMapController(requireView(), vehicleId, googleMap)
        mapController?.start()
        // Every map touch is reported as handled. ACTION_DOWN also collapses the config FAB.
        mapFragment?.touchListener = object : TouchSupportMapFragment.MapTouchListener {
            override fun onTouch(event: MotionEvent?): Boolean {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    mapConfigFragment.collapseFabIfExpanded()
                }
                return true
            }
        }

        if (!mapConfigFragment.isAdded) {
            childFragmentManager.beginTransaction()
                .add(R.id.map_config_container, mapConfigFragment).commit()
            // The back listener is installed only on the pass that first adds the config fragment.
            setBackKeyListener()
        }
    }
}
