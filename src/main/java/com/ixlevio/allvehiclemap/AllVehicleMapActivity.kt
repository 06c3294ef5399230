/*
 * Shows every vehicle from AllVehicleMapViewModel as clustered markers on a Google map, with a
 * search box that moves the camera to a chosen vehicle. Start-up runs in a fixed order. onCreate
 * observes the view model and calls showLoading. The isLoading observer then requests the map.
 * onMapReady stores the map, MapController and ClusterManager on the view model before it starts
 * observing vehicle data. The view model holds this shared state, along with the selected vehicle,
 * for the later callbacks to read. A MapConfigFragment is added over the map, and its button is
 * collapsed on a map touch or a back press.
 */
package com.ixlevio.allvehiclemap

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.maps.android.clustering.ClusterManager
import com.ixlevio.R
import com.ixlevio.common.widget.TouchSupportMapFragment
import app.analytics3.AnalyticsTracker2
import ui.base.BaseActivity
import ui.base.MapHolder
import ui.base.ScreenNameProvider
import app.di2.ServiceLocator
import app.map.MapController
import app.map.marker.KeyboardUtil
import com.ixlevio.common.util.MapUtils as MapUtils2
import app.map.marker.ToastHelper
import app.ui.view.MenuHelper
import app.ui.view.hide
import app.ui.view.setVisibilityState
import app.ui.view.show
import app.ui.binding.AllVehicleMapBinding
import app.location.inject.MapConfigFragment
import app.view.adapter.SuggestionsAdapter
import app.di.profile.AllVehicleMapViewModel
import app.di.profile.VehicleClusterRenderer
import app.map.cluster.model.VehicleMarkerItem
import kotlinx.coroutines.launch

class AllVehicleMapActivity : BaseActivity(), OnMapReadyCallback, MapHolder, ScreenNameProvider {

    private var mapFragment: TouchSupportMapFragment? = null
    /**
     * Holds a MapConfigFragment created lazily once per activity. The same instance is added by
     * attachMapConfigFragment and queried on touch and back press.
     */
    private val fullMapViewModel by lazy { MapConfigFragment.newInstance() }
    private val vehicleViewModel: AllVehicleMapViewModel by viewModels()
    /**
     * Assigned in onCreate before any listener or observer can read it.
     */
    private lateinit var binding: AllVehicleMapBinding

    /**
     * Shows the clear icon while the box holds text and hides it once the box is empty, including
     * when the close or search icon clears it. The cursor is turned on as soon as an edit begins.
     */
    private val searchTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            binding.acvSearchNumber.isCursorVisible = true
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.isNotEmpty()) {
                binding.ivSearchClose.show()
            } else {
                binding.ivSearchClose.hide()
            }

        }

        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * Does nothing until onMapReady has created the cluster manager. Each call builds a new
     * VehicleClusterRenderer, stores it as clickHandler and sets it as the renderer before adding
     * the items.
     */
    private fun showVehiclesOnMap(vehicleList: List<VehicleMarkerItem>, mapUtils: MapUtils2) {
        vehicleViewModel.clusterManager?.let { clusterManager ->
            vehicleViewModel.clickHandler = VehicleClusterRenderer(
                baseContext, vehicleViewModel.googleMap, mapUtils, clusterManager
            )

            clusterManager.renderer = vehicleViewModel.clickHandler
            clusterManager.addItems(vehicleList)
        }
    }

    /**
     * Called only after a non-empty vehicle list arrives, so the search area stays hidden while
     * loading or after an error.
     */
    private fun initSearchView() {
        binding.cvSearchArea.show()
        val vehicleListAdapter = SuggestionsAdapter(baseContext)
        val searchBox = binding.acvSearchNumber
        searchBox.setAdapter(vehicleListAdapter)
        searchBox.addTextChangedListener(searchTextWatcher)
        searchBox.setOnItemClickListener { parent, view, position, id ->
            //update location and move to the vehicle location

            val clickedVehicle = vehicleListAdapter.getItem(position)
            // Kept on the view model while the camera moves and cleared in onFinish; onCancel
            // leaves it set.
            vehicleViewModel.selectedVehicle = clickedVehicle

            // A vehicle without a location still fills the box, but the camera stays where it is.
            clickedVehicle.location?.let { location ->
                vehicleViewModel.boundsListener?.animateToLocation(
                    location.latLng,
                    object : GoogleMap.CancelableCallback {
                        override fun onFinish() {
                            // Re-clusters at the new camera position before the selection is
                            // cleared.
                            vehicleViewModel.clusterManager?.cluster()
                            vehicleViewModel.selectedVehicle = null
                        }

                        override fun onCancel() {}
                    })

            }
            // Puts the chosen number in the box with the caret at its end; a 10-character number
            // gives selection index 10.
            searchBox.setText(clickedVehicle.vehicleNumber)
            searchBox.setSelection(clickedVehicle.vehicleNumber.length)

            //Update UI
            binding.ivSearch.show()
            binding.ivSearchClose.hide()
            //Hide keyboard
            searchBox.isEnabled = false
            // With the box disabled, the search icon is the only way back to typing; its click
            // re-enables and empties the box.
            searchBox.isCursorVisible = false
            KeyboardUtil.hideKeyboard(searchBox, baseContext)
        }

        //If not focused yet then show drop down
        searchBox.isCursorVisible = false
        // The cursor stays hidden until the box is tapped or focused, and both paths open the
        // suggestion list.
        searchBox.setOnClickListener { view ->
            searchBox.isCursorVisible = true
            searchBox.showDropDown()
        }

        searchBox.setOnFocusChangeListener { view, b ->
            if (b) {
                searchBox.isCursorVisible = true
                searchBox.showDropDown()
            }
        }

        //searchbox close icon click
        binding.ivSearchClose.setOnClickListener { view ->
            searchBox.setText("")
        }

        //search icon click
        binding.ivSearch.setOnClickListener { view ->
            searchBox.isEnabled = true
            searchBox.setText("")
            binding.ivSearch.hide()
        }
    }

    private fun setupMapTouchListener() {
        mapFragment?.setTouchListener(object :
            TouchSupportMapFragment.MapTouchListener {
            override fun onTouch(event: MotionEvent?): Boolean {
                // A null event is ignored. Only ACTION_DOWN collapses the config fragment's
                // button.
                val action = event?.action
                if (action != null && action == MotionEvent.ACTION_DOWN) {
                    fullMapViewModel.collapseFabIfExpanded()
                }
                return true
            }
        })
    }

    private fun observeVehicles() {
        // An emission may carry data, an error or both, and each is handled independently.
        vehicleViewModel.vehiclesLiveData.observe(this) { pair ->

            val data = pair.value

            if (!data.isNullOrEmpty()) {
                // Runs in lifecycleScope, so it ends with the activity. Locations are set on the
                // view model before markers are rendered and the search view is built.
                lifecycleScope.launch {
                    vehicleViewModel.setVehicleLocationOnMap(data)
                    showVehiclesOnMap(data, vehicleViewModel.mapUtils)
                    initSearchView()
                }
            }

            // On an error the spinner is hidden directly rather than through mapLoading.
            pair.error?.let {
                ToastHelper.showShortToast(it.message)
                binding.progressBar.hide()
            }
        }
    }

    private fun observeViewModels() {
        vehicleViewModel.isLoading.observe(this) { loading ->
            if (loading) {
                // The map is requested only when isLoading turns true. If the fragment is missing
                // or not a TouchSupportMapFragment, mapFragment stays null and onMapReady never
                // runs.
                mapFragment =
                    supportFragmentManager.findFragmentById(R.id.map) as? TouchSupportMapFragment
                mapFragment?.getMapAsync(this)
            }
        }

        vehicleViewModel.mapLoading.observe(this) { shouldShow ->
            binding.progressBar.setVisibilityState(shouldShow)
        }
    }

    override fun onBackPressed() {
        AnalyticsTracker2.trackEvent("Veh_Vehicle_Full_Map_Back_Click")
        // Back leaves the screen only when collapseFabIfExpanded returns false; a true result
        // consumes the press.
        if (!fullMapViewModel.collapseFabIfExpanded()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = AllVehicleMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injected before observeViewModels and showLoading start the map loading chain.
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
        MenuHelper.setupMenu(this)
        observeViewModels()
        vehicleViewModel.showLoading()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent reuses this instance, so the view model's map state is reset instead.
        vehicleViewModel.resetMap()

    }

    override fun getMap(): GoogleMap? {
        return vehicleViewModel.googleMap
    }

    override fun onMapReady(googleMap: GoogleMap) {

        vehicleViewModel.googleMap = googleMap
        vehicleViewModel.boundsListener = MapController(googleMap, baseContext)
        // With gestures off, the camera moves only through MapController, for example
        // animateToLocation from the search box.
        vehicleViewModel.boundsListener?.setGesturesEnabled(false)

        vehicleViewModel.clusterManager = ClusterManager(this, googleMap)
        // The cluster manager re-clusters whenever the camera stops.
        googleMap.setOnCameraIdleListener(vehicleViewModel.clusterManager)

        // Tapping a marker's info window logs an event and opens that vehicle's info screen by
        // vehicleId.
        vehicleViewModel.setClusterItemInfoWindowClickListener { item ->
            AnalyticsTracker2.trackEvent("Veh_Vehicle_Map_Vehicle_item_Info_click")
            navigator.openVehicleInfo(this, item.vehicleId)
        }

        // These steps rely on the map and cluster manager set above. observeVehicles must come
        // after them, because showVehiclesOnMap skips its work while clusterManager is null.
        attachProgressBar()
        setUpOnClickListeners()
        observeVehicles()
        setupMapTouchListener()
        attachMapConfigFragment()
    }

    private fun attachProgressBar() {
        binding.progressBar.show()
        // Setting mapLoading also keeps the bar shown through the mapLoading observer.
        vehicleViewModel.mapLoading.value = true
    }

    private fun setUpOnClickListeners() {
        vehicleViewModel.bindClusterClickListener()
        binding.buttonRefresh.setOnClickListener {
            // Refresh opens the full map screen rather than reloading data in place.
            navigator.openFullMap(baseContext)
        }
    }

    private fun attachMapConfigFragment() {
        // Keeps the lazily created fragment from being added twice if onMapReady runs again.
        if (fullMapViewModel.isAdded.not()) {
            supportFragmentManager.beginTransaction()
                .add(R.id.map_config_container, fullMapViewModel)
                .commit()
        }
    }

    override fun getScreenName(): String {
        return "All Vehicle Map"
    }
}
