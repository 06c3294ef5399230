/*
 * Shows a vehicle's travelled route on a Google map, with a player controller and a bottom sheet
 * presenter. The vehicle id comes from the fragment arguments, and a repository from
 * ServiceLocator is handed this fragment. History results arrive as PassbookException events on
 * the main thread. A "history_data_received" event stores the PolylineList and requests the map
 * asynchronously. The map callback then draws the line, the end markers and the camera, and adds
 * the map config child fragment. Event-bus registration follows onStart and onStop, and
 * onDestroyView drops every view- and map-bound reference.
 */
package app.vehicle.history

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import app.core.manager.RatingManager
import app.core.search.inject.InAppNotifState
import app.di2.ServiceLocator
import app.map.marker.AppConstants
import com.ixlevio.common.util.MapUtils as MapUtils2
import app.map.marker.ToastHelper
import app.passbook.errors.PassbookException
import app.ui.binding.VehicleHistoryBinding
import app.ui.view.hide
import app.ui.view.registerEventBus
import app.ui.view.show
import app.ui.view.unregisterEventBus
import app.location.inject.MapConfigFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Polyline
import com.ixlevio.R
import com.ixlevio.common.widget.TouchSupportMapFragment
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment
import com.ixlevio.vehicle1.history.HistoryPlayerController
import com.ixlevio.vehicle1.history.PolylineList
import com.ixlevio.vehicle1.passbook.PassbookController
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.base.EventAwareFragment
import ui.base.MapHolder

class VehicleHistoryFragment : EventAwareFragment(), MapHolder {

    companion object FACTORY {
        @JvmStatic
        fun newInstance(vehicleId: Long): Fragment {
            val fragment = VehicleHistoryFragment()
            val bundle = Bundle()
            bundle.putLong("vehicle_id", vehicleId)
            fragment.arguments = bundle
            return fragment
        }
    }

    var presenter: HistoryBottomSheet? = null
    var playerController: HistoryPlayerController? = null
    var routeLine: Polyline? = null
    /**
     * Set in onStart; pauseSession subtracts it from the current time to measure how long the
     * screen was visible.
     */
    var lastResumeTime = 0L
    var mapFragment: TouchSupportMapFragment? = null
    private var loadingView: View? = null
    var polylineList: PolylineList? = null
    lateinit var mapUtils: MapUtils2
    lateinit var binding: VehicleHistoryBinding
    var vehicleId: Long = 0
    /**
     * Set by the first "history_data_received" event and never reset in this class; it gates the
     * rating save in pauseSession.
     */
    var historyReceived = false
    var googleMap: GoogleMap? = null
    private val dialogTag = "coordinate_dialog"
    /**
     * Created with the fragment, nulled in onDestroyView and recreated in setupController, so a
     * rebuilt view gets a new helper.
     */
    var historyMapHelper: VehicleHistoryMap? = VehicleHistoryMap()
    /**
     * One instance per fragment; mapReadyCallback adds it to the child fragment manager only while
     * it is not added yet.
     */
    private val mapConfigController: MapConfigFragment = MapConfigFragment.newInstance()

    override fun getBindingRootView(): View = binding.root

    override fun getQuery(): String {
        return "History"
    }

    override fun getScreenName(): String {
        return "History"
    }

    override fun initSearch(searchView: SearchView) {
        // not implemented
    }

    override fun onMenuItemActionExpand() {
        // not implemented
    }

    override fun onMenuItemActionCollapse() {
        // not implemented
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)
        // binding is assigned before anything else runs, because getBindingRootView and the later
        // code read this lateinit property, which throws if it is read unassigned.
        binding = VehicleHistoryBinding.inflate(inflater)
        return setupUI(inflater, container, R.layout.fragment_vehicle_history)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The player card serves as the loading view: it is hidden when history arrives or fails
        // and shown again while the route is drawn.
        loadingView = binding.playerCard.root
        if (InAppNotifState.isEligibleForScreen(6)) {
            showInAppNotif(R.id.inAppNotifContainer, "History")
        } else {
            dismissInAppIfFinished()
        }
        (childFragmentManager.findFragmentById(R.id.date_time_picker) as DatePickerFragment?)?.setSelectedReport(
            DatePickerFragment.ReportTab.HISTORY
        )
    }

    override fun setupController(view: View) {
        super.setupController(view)
        // The null check keeps setupController from adding a second lifecycle observer;
        // onDestroyView nulls the controller, so each new view gets a fresh one.
        if (playerController == null) {
            playerController = HistoryPlayerController()
            lifecycle.addObserver(playerController!!)
        }
        if (historyMapHelper == null) {
            historyMapHelper = VehicleHistoryMap()
        }
        // The presenter is built only for a non-zero id; with id 0 it stays null and every
        // presenter call below does nothing.
        if (readVehicleId()) {
            presenter = HistoryBottomSheet(vehicleId, binding, viewLifecycleOwner)
        }
    }

    /**
     * Reads the id and, as a side effect, starts fetchHistory when it is non-zero; a zero id shows
     * a generic error toast and returns false.
     */
    private fun readVehicleId(): Boolean {
        var isAllow = false
        vehicleId = requireArguments().getLong("vehicle_id")
        if (vehicleId != 0L) {
            isAllow = true
            fetchHistory()
        } else {
            ToastHelper.showShortToast(resources.getString(R.string.some_err_occ))
        }
        return isAllow
    }

    override fun onResult(vId: Long, restore: Boolean) {
        // The id is replaced before fetchHistory so the repository is requested for the new
        // vehicle; the presenter is then reinitialised for the same id.
        vehicleId = vId
        fetchHistory()
        presenter?.initialize(vehicleId)
    }

    private fun fetchHistory() {
        val repository =
            ServiceLocator.getInstance().provideAlertRepository(vehicleId, context)
        // Passes this fragment to the repository; nothing is returned here, and the result is
        // handled in onHistoryEventRecieved.
        repository.injectTrackingHelper(this)
    }

    fun expandBottomSheet() {
        // 3 = expanded
        presenter?.bottomSheetBehavior?.state = 3
    }

    private fun setupKeyListener() {
        binding.root.run {
            // The root must be focusable in touch mode and focused, otherwise it would not receive
            // the back key.
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    // 3 = expanded, 4 = collapsed
                    if (presenter?.bottomSheetBehavior?.state == 3) {
                        presenter?.bottomSheetBehavior?.state = 4
                        return@setOnKeyListener true
                    } else {
                        mapConfigController.collapseFabIfExpanded()
                    }
                }
                false
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // Taken at every start, so each visit is timed from its own start.
        lastResumeTime = System.currentTimeMillis()
        resumeSession()
    }

    override fun onStop() {
        super.onStop()
        pauseSession()
    }

    override fun getMap(): GoogleMap? {
        return googleMap
    }

    private fun resumeSession() {
        registerEventBus(this)
        presenter?.showView()
        playerController?.registerEventBus()
        historyMapHelper?.registerEventBus()
    }

    private fun pauseSession() {
        // The session counts only if history arrived and the visit lasted strictly longer than
        // SESSION_TIMEOUT milliseconds; with lastResumeTime 10_000 and now 10_000 +
        // SESSION_TIMEOUT the difference equals the timeout and nothing is saved.
        if (historyReceived &&
            System.currentTimeMillis() - lastResumeTime > AppConstants.SESSION_TIMEOUT
        ) {
            RatingManager.saveScreen("LANDING")
        }
        playerController?.suspendPlayer()
        unregisterEventBus(this)
        presenter?.hideView()
        historyMapHelper?.unregisterEventBus()
    }

    override fun onDestroy() {
        super.onDestroy()
        playerController?.unregisterEventBus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the map, controller, helper and presenter together, so nothing tied to the
        // destroyed view is reused; setupController rebuilds the controller and helper for the
        // next view.
        mapFragment = null
        googleMap = null
        playerController?.onDestroy()
        playerController = null
        historyMapHelper = null
        presenter = null
        ServiceLocator.getInstance().clearAlertRepository()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result on to every child fragment, so a nested fragment that started an
        // activity still receives it.
        childFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHistoryEventRecieved(vehicleDetailEventBus: PassbookException) {
        // Events in the HISTORY or LIVE_DATA state are ignored; only null or other states reach
        // the message switch, and unknown messages do nothing.
        if (isHistoryOrLive(vehicleDetailEventBus.passbookState)) return
        when (vehicleDetailEventBus.message) {
            "history_data_received" -> {
                historyReceived = true
                loadingView?.hide()
                // An existing player that reports ready is released before the new list replaces
                // the old route.
                playerController
                    ?.takeIf { it.isReady() }
                    ?.release()
                // A payload that is not a PolylineList becomes null, which showNoLocation reports
                // and drawRoute skips.
                polylineList = vehicleDetailEventBus.`object` as? PolylineList
                showNoLocation()
                // The map is attached even for an empty route, so it is still cleared and the
                // helper is still attached.
                attachMapFragment()
                binding.progressBar.hide()
            }
            "history_data_not_received" -> {
                ToastHelper.showShortToast(vehicleDetailEventBus.`object` as? String)
                loadingView?.hide()
                binding.progressBar.hide()
            }
            "show_coordinate_info_dialog" -> {
                // The payload is itself the dialog to show; a missing or mistyped payload shows
                // nothing.
                val latLng = vehicleDetailEventBus.`object` as? CoordinateInfoDialog
                showCoordinateDialog(latLng)
            }
        }
    }

    private fun showNoLocation() {
        // A null list, null movements and an empty list all count as no location.
        if (polylineList?.movements.isNullOrEmpty()) {
            loadingView?.hide()
            ToastHelper.showShortToast(getString(R.string.no_loc_avl))
        }
    }

    private fun attachMapFragment() {
        mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as TouchSupportMapFragment
        mapFragment?.getMapAsync(mapReadyCallback)
    }

    /**
     * Runs once for each getMapAsync call, so once per received history, and draws the route
     * before wiring touch handling.
     */
    private val mapReadyCallback = OnMapReadyCallback { googleMap ->
        drawRoute(googleMap)
        mapFragment?.setTouchListener(object : TouchSupportMapFragment.MapTouchListener {
            override fun onTouch(event: MotionEvent?): Boolean {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Each touch-down on the map collapses the config FAB.
                        mapConfigController.collapseFabIfExpanded()
                    }
                }
                return true
            }
        })
        // The isAdded guard keeps repeated history events from adding the config fragment twice;
        // the key listener is installed only with that first add.
        if (!mapConfigController.isAdded) {
            childFragmentManager.beginTransaction().add(
                R.id.map_config_container,
                mapConfigController
            ).commit()
            setupKeyListener()
        }
    }

    // Draw route on the map, starting and end marker and
    // move and zoom camera according to polyline
    private fun drawRoute(googleMap: GoogleMap) {
        googleMap.uiSettings.isZoomControlsEnabled = false
        this.googleMap = googleMap.apply {
            // Clearing first means a second history replaces the previous line and markers instead
            // of drawing over them.
            clear()
        }
        historyMapHelper?.attach(googleMap, binding.bottomSheetLl, vehicleId)
        // With no movements only the helper is attached; no player, line or markers are created.
        if (polylineList?.movements.isNullOrEmpty().not()) {
            val polylineList = this.polylineList
            val polylinePoints = polylineList?.movements
            if (polylineList != null && polylinePoints != null) {
                playerController?.initPlayer(requireView(), googleMap, polylineList, vehicleId)
                val latLngList = playerController?.toLatLngList(polylinePoints)
                // If playerController is null the list is null and nothing is drawn.
                if (latLngList != null) {
                    loadingView?.show()
                    routeLine = playerController?.drawPolyline(latLngList, googleMap)
                    playerController?.setPolyline(routeLine)
                    // The recenter FAB appears only when a line was drawn, and its click fits the
                    // camera to that same line again.
                    routeLine?.let { line ->
                        binding.recenterFab.show()
                        mapUtils.moveCameraToPolyline(line, googleMap)
                        binding.recenterFab.setOnClickListener {
                            onRouteClick(line, googleMap, it)
                        }
                    }

                    // Add start and end markers
                    val endMarker = mapUtils.addTruckMarker(
                        latLngList[latLngList.size - 1], R.drawable.ic_trip_end_red, googleMap
                    )
                    val startMarker = mapUtils.addTruckMarker(
                        latLngList[0], R.drawable.ic_trip_start_green, googleMap
                    )
                    endMarker?.apply { tag = MarkerTag("start_tag", 1) }
                    startMarker?.apply { tag = MarkerTag("end_tag", 2) }
                }
            }
        }
    }

    /* View.OnClickListener for recenter FAB */
    private fun onRouteClick(line: Polyline, googleMap: GoogleMap, view: View) {
        mapUtils.moveCameraToPolyline(line, googleMap)
    }

    private fun showCoordinateDialog(dialog: CoordinateInfoDialog?) {
        dialog?.apply {
            show(this@VehicleHistoryFragment.childFragmentManager, dialogTag)
        }
    }

    private fun isHistoryOrLive(passbookType: PassbookController.PassbookType?) =
        passbookType != null && (passbookType == PassbookController.PassbookType.HISTORY || passbookType == PassbookController.PassbookType.LIVE_DATA)
}
