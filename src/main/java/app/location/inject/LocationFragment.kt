/*
 * Shows one vehicle's live position on a Google map above a bottom sheet of detail sections, and
 * keeps both in step with a LocationFragmentViewModel. Once the view exists, the view model is
 * built from the shared selected vehicle id. The map, sheet callbacks and fullscreen button are
 * then wired, and each LiveData stream is observed. Location updates move or create the marker,
 * status and speed updates rebuild its info window, and report and CTA updates swap views inside
 * the sheet's collapsable_view. The isRecentering flag is raised when the camera settles away from
 * the default zoom and cleared by the recenter button or a detail load; it decides whether live
 * updates also move the camera. Expanding and collapsing the sheet drives passbook activity, a
 * one-time animation preference and duration analytics, while fullscreen hides the sheet and posts
 * EventBus messages about surrounding bars.
 */
package app.location.inject

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixlevio.R
import com.ixlevio.common.widget.LocoFloatingActionButtonMap
import com.ixlevio.common.widget.TouchSupportMapFragment
import com.ixlevio.landing.vehiclefragment.model.TodayReport
import com.ixlevio.vehicle1.controllers.DriverConsignerController
import com.ixlevio.vehicle1.controllers.VehicleControlController
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import com.ixlevio.vehicle1.location.fragment.LocationFragmentViewModel
import com.ixlevio.vehicle1.passbook.PassbookController
import me.didik.component.StickyNestedScrollView
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

import app.di.members.PermissionFlag
import app.di.members.PermissionsManager
import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsEvents.AnalyticsKeys
import app.reportissue.analytics.ReportIssueTracker
import ui.base.EventAwareFragment
import ui.base.MapHolder
import app.di2.ServiceLocator
import app.core.common.factory.VehicleViewModelFactory
import app.map.marker.DateFormatter
import app.map.marker.DeviceUtil
import app.map.marker.DimensionUtil
import com.ixlevio.common.util.MapUtils as MapUtils2
import app.data.factory.Navigator
import app.storage.PrefsStore
import app.ui.view.hide
import app.ui.view.registerEventBus
import app.ui.view.show
import app.ui.view.unregisterEventBus
import app.di.wallet.TodayReportView
import app.analytics4.EventTracker
import app.passbook.errors.PassbookException
import app.di.wallet.getMovementStatusLabel
import app.core.search.inject.FeatureGate
import app.core.search.inject.InAppNotifState
import app.vehicle.manager.VehicleFragmentDataManager
import app.analytics3.AnalyticsTracker2

/**
 * Acts as a MapHolder: getMap returns null until the async map callback has stored the map in
 * onMapReady.
 */
class LocationFragment : EventAwareFragment(), MapHolder {

    private lateinit var supportMapFragment: TouchSupportMapFragment
    private lateinit var viewModel: LocationFragmentViewModel
    /**
     * Assigned in onViewCreated; setupViews and hideBottomSheet use it without a guard, so they
     * must run after that.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>

    /**
     * Both adapters are built lazily on first need in createInfoWindowAdapter and then reused for
     * every later rebuild.
     */
    private var reportInfoWindowAdapter: GoogleMap.InfoWindowAdapter? = null
    private var defaultInfoWindowAdapter: GoogleMap.InfoWindowAdapter? = null
    /**
     * Created on the first updatePassbook and registered as a lifecycle observer; later vehicle
     * changes only rebind it.
     */
    private var passbookController: PassbookController? = null
    /**
     * Each section's last added view is kept so it can be removed before the section is added
     * again; adding the same rootView while it still has a parent would make addView throw.
     */
    private var driverView: View? = null
    private var driverConsignerController: DriverConsignerController? = null
    private var vehicleControlView: View? = null
    private var vehicleControlController: VehicleControlController? = null
    /**
     * Set only by onResult; read when a detail load starts, to place the marker at the cached
     * location of this vehicle.
     */
    private var vehicleId: Long? = null
    /**
     * Null until onRecenterSetup adds it; the currentLatLng observer falls back to onRecenterSetup
     * while it is null.
     */
    private var vehicleMarker: Marker? = null
    private var googleMap: GoogleMap? = null
    /**
     * isExpanded and expandedTimestamp work as a pair: the time is stored when the sheet expands
     * and subtracted when it collapses.
     */
    private var isExpanded = false
    private var expandedTimestamp = 0L
    private var cameraAnimator: ValueAnimator? = null
    /**
     * True once the camera has settled away from the default zoom; while set, location updates
     * move the marker but leave the camera alone, and the recenter button is shown.
     */
    private var isRecentering = false
    private var todayReportView: View? = null
    private var vehicleCtaView: View? = null
    /**
     * Toggled only by enterFullscreen and exitFullscreen; also sent with the recenter and
     * fullscreen analytics events.
     */
    private var isFullscreen = false
    /**
     * Both are looked up inside the current CTA view by setupPassbookAnimation, so they refer to
     * whichever CTA view was built last.
     */
    private var passbookAnimationView: LottieAnimationView? = null
    private var dashCardView: CardView? = null
    /**
     * Filled by the injection in init, so both are available before any lifecycle callback runs.
     */
    @Inject
    lateinit var mapUtils: MapUtils2
    @Inject
    lateinit var activityNavigator: Navigator
    /**
     * Created with the fragment but attached to map_config_container only in onMapReady; every
     * click and touch that collapses its button goes to this one instance.
     */
    private val mapConfigFragment = MapConfigFragment.newInstance()

    init {
        // Runs during construction, before the fragment is attached, so injected fields are set
        // however the fragment was created.
        ServiceLocator.getInstance().appComponent.inject(this)
    }

    /**
     * Fires each time the camera comes to rest. Settling at any zoom other than
     * mapUtils.defaultZoom while the flag is still clear is treated as the user moving the map, so
     * the flag goes up and the recenter button and zoom controls appear. Once the flag is set,
     * later idle events do nothing until a recenter or a detail load clears it.
     */
    private val cameraIdleListener = GoogleMap.OnCameraIdleListener {
        val currentZoom = googleMap?.cameraPosition?.zoom
        if (currentZoom != mapUtils.defaultZoom && !isRecentering) {
            onCameraMoveStarted()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        return setupUI(inflater, container, R.layout.location_fragment)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends any camera animation still running so it does not outlive the view whose map it
        // drives.
        cameraAnimator?.end()
    }

    override fun onStart() {
        super.onStart()
        registerEventBus(this)
    }

    override fun onStop() {
        super.onStop()
        // The view model is never created when no vehicle id was selected, so the isInitialized
        // check avoids a lateinit access error.
        if (this::viewModel.isInitialized) {
            viewModel.onStop()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs before the view model check, so the sheet's side margins are set even with no
        // vehicle selected; requireView works here because onViewCreated has already run.
        setupBottomSheetMargins()

        initViewModel()
        // The view model only exists once a vehicle id is available
        if (!this::viewModel.isInitialized) {
            return
        }
        // Must follow the bottomSheetBehavior assignment in onViewCreated, since setupViews adds
        // the sheet callback to it; it also starts the async map load.
        setupViews()
        observeSpeed()

        // Every observer below is bound to viewLifecycleOwner, so they stop when the view is
        // destroyed.
        viewModel.currentLocationText.observe(viewLifecycleOwner) { location ->
            requireView().findViewById<TextView>(R.id.tv_currentLocation).text = location
        }

        viewModel.lastUpdatedAt.observe(viewLifecycleOwner) { lastUpdatedAt ->
            requireView().findViewById<TextView>(R.id.tv_last_updated).text = lastUpdatedAt
        }

        viewModel.motionStatusText.observe(viewLifecycleOwner) { motionStatus ->
            requireView().findViewById<TextView>(R.id.tv_motion_status).text = motionStatus
        }

        viewModel.motionStatusTextColor.observe(viewLifecycleOwner) { motionStatusColor ->
            requireView().findViewById<TextView>(R.id.tv_motion_status)
                .setTextColor(motionStatusColor)
        }

        // Null locations are ignored. With a marker present, the jump size picks the mode: when
        // distanceKm between marker and new point is under 5, say 2, the marker moves and the
        // camera follows at its current zoom; at 12 the marker is placed directly and the camera
        // snaps to the default zoom. Either way the camera stays put while isRecentering is set.
        // Without a marker, onRecenterSetup creates one.
        viewModel.currentLatLng.observe(viewLifecycleOwner) { latLng ->
            latLng?.let {
                vehicleMarker?.let {
                    cameraAnimator?.end()
                    if (mapUtils.distanceKm(it.position, latLng) < 5) {
                        // The return@let leaves this inner let when the map is null, so the marker
                        // is not moved until the map is ready.
                        moveMarkerToLocation(latLng, it, googleMap ?: return@let)
                    } else {
                        it.position = latLng
                        if (!isRecentering) mapUtils.jumpCameraTo(latLng, googleMap, mapUtils.defaultZoom)
                    }
                } ?: onRecenterSetup()
            }
        }

        // Null orientations are skipped; updateOrientation decides how a value is applied.
        viewModel.orientationLiveData.observe(viewLifecycleOwner) {
            it?.let { orientation ->
                updateOrientation(orientation)
            }
        }

        // Any detail load, starting or finishing, clears isRecentering so the next location update
        // may move the camera again.
        viewModel.isVehicleDetailInProgress.observe(viewLifecycleOwner) { isInProgress ->
            cameraAnimator?.end()
            isRecentering = false
            if (isInProgress) {
                updateMarkerVisibility()
                requireView().findViewById<View>(R.id.progress_bar).show()
                // While loading, the marker and camera jump to the location cached for vehicleId
                // in VehicleFragmentDataManager, at the default zoom and regardless of the
                // recenter flag.
                val latLng =
                    VehicleFragmentDataManager.getCurrentInstance().getVehicleById(vehicleId)?.location?.latLng
                latLng?.let {
                    vehicleMarker?.let {
                        it.position = latLng
                        mapUtils.jumpCameraTo(latLng, googleMap, mapUtils.defaultZoom)
                    }
                }
            } else {
                // When loading ends the info window is closed and its adapter rebuilt, then
                // reopened for every motion status other than 1 and 2.
                vehicleMarker?.hideInfoWindow()
                updateVehicleIconVisibilityHelper()
                val status = viewModel.motionStatusLiveData.value
                if (status != 1 && status != 2) {
                    vehicleMarker?.showInfoWindow()
                }
                requireView().findViewById<View>(R.id.progress_bar).hide()
            }
        }

        // Each error value is shown as a long toast, passed to makeText as it is.
        viewModel.singleVehicleCallThrowable.observe(viewLifecycleOwner) { error ->
            Toast.makeText(context, error, Toast.LENGTH_LONG).show()
        }

        // Each report rebuilds three sections in this order. Each removes its old view and appends
        // a new one at the end of collapsable_view, so after a report they sit as today's report,
        // driver and consigner, vehicle control, below the CTA inserted at index 0.
        viewModel.todayReport.observe(viewLifecycleOwner) { todayReport ->
            todayReport?.let {
                updateTodayReport(it)
                updateDriverConsigner()
                updateVehicleControl()
            }
        }

        // The previous CTA view is always removed first; a new one is built only when both the
        // activity and the vehicle are present, so a null vehicle just clears it.
        viewModel.vehicleCTA.observe(viewLifecycleOwner) { vehicle ->
            vehicleCtaView?.let { requireView().findViewById<LinearLayout>(R.id.collapsable_view).removeView(it) }
            val context = activity
            if (context != null && vehicle != null) {
                vehicleCtaView = VehicleCta(vehicle).createView(context)
                // Must run after vehicleCtaView is assigned, because it searches that view for the
                // animation and the card.
                setupPassbookAnimation()
                // Index 0 keeps the CTA above the report and controller sections, which are
                // appended at the end.
                requireView().findViewById<LinearLayout>(
                    R.id.collapsable_view
                ).addView(vehicleCtaView, 0)
            }
        }

        // A status change refreshes the info window and also redraws the icon, since
        // addIconToMarker takes the status as input.
        viewModel.motionStatusLiveData.observe(viewLifecycleOwner) { status ->
            updateMarkerVisibility()
            updateVehicleIcon(viewModel.vehicleIconLiveData.value)
        }

        viewModel.vehicleIconLiveData.observe(viewLifecycleOwner) {
            updateVehicleIcon(it)
        }
    }

    /**
     * Creates the marker at the current location, hooks up marker clicks, applies the icon,
     * centres the camera at the default zoom and hides the recenter button. With no location yet
     * it only wires the recenter button's click, which is set again on every call.
     */
    @SuppressLint("PotentialBehaviorOverride")
    private fun onRecenterSetup() {
        val latLng = viewModel.currentLatLng.value
        if (latLng != null) {
            vehicleMarker = mapUtils.addTruckMarker(latLng, 0, googleMap)
            googleMap?.setOnMarkerClickListener { onMarkerClick() }
            updateVehicleIcon(viewModel.vehicleIconLiveData.value)
            mapUtils.jumpCameraTo(latLng, googleMap, mapUtils.defaultZoom)
            requireView().findViewById<LocoFloatingActionButtonMap>(R.id.recenter_fab).hide()
        }
        requireView().findViewById<LocoFloatingActionButtonMap>(R.id.recenter_fab)
            .setOnClickListener {
                onRecenterClick()
            }
    }

    /**
     * Logs the click with the movement status label, then refreshes the info window. Returning
     * false keeps the map's default marker handling, which moves the camera to the marker and
     * opens its info window.
     */
    private fun onMarkerClick(): Boolean {
        EventTracker.trackEvent(
            AnalyticsKeys.markerClickEvent(), "Live View", AnalyticsEventBuilder().putString(
                AnalyticsKeys.movementStatusKey(),
                viewModel.vehicle?.getMovementStatusLabel()
            )
        )
        updateMarkerVisibility()
        return false
    }

    /**
     * The idle listener is removed first so the idle event at the end of the recenter move cannot
     * call onCameraMoveStarted; the move's callback restores it through onRecenterFinished.
     * Nothing moves without both a marker and a map, but the click is still logged.
     */
    private fun onRecenterClick() {
        googleMap?.setOnCameraIdleListener(null)
        val latLng = vehicleMarker?.position
        val map = googleMap
        if (latLng != null && map != null) {
            mapUtils.moveCameraWithCallback(latLng, mapUtils.defaultZoom, map) {
                onRecenterFinished()
            }
        }
        EventTracker.trackEvent(
            AnalyticsKeys.recenterClickEvent(), "Live View",
            AnalyticsEventBuilder().putBoolean(AnalyticsKeys.isFullscreenKey(), isFullscreen)
        )
    }

    // The camera idle listener is detached while recentering and restored here
    private fun onRecenterFinished() {
        // Reverses onCameraMoveStarted: clears the flag and hides the zoom controls and the
        // recenter button.
        isRecentering = false
        googleMap?.uiSettings?.setZoomControlsEnabled(false)
        requireView().findViewById<LocoFloatingActionButtonMap>(R.id.recenter_fab).hide()
        googleMap?.setOnCameraIdleListener(cameraIdleListener)
    }

    private fun observeSpeed() {
        // Each speed value refreshes the info window, since the status 3 window shows the speed
        // snippet set in createInfoWindowAdapter.
        viewModel.speedLiveData.observe(viewLifecycleOwner) {
            updateMarkerVisibility()
        }
    }

    /**
     * Replaces the previous report view with a new one built from this report and appends it to
     * collapsable_view.
     */
    private fun updateTodayReport(todayReport: TodayReport) {
        todayReportView?.let {
            requireView().findViewById<LinearLayout>(
                R.id.collapsable_view
            ).removeView(it)
        }
        val todayReportView = TodayReportView(todayReport)
        this.todayReportView =
            todayReportView.createView(layoutInflater, resources)
        requireView().findViewById<LinearLayout>(
            R.id.collapsable_view
        ).addView(this.todayReportView)
    }

    /**
     * Skips the section unless the driver or the consigner permissions are readable; a null
     * permission object counts as not readable.
     */
    private fun updateDriverConsigner() {
        if (PermissionsManager.getDriverPermissions()?.isReadable != true &&
            PermissionsManager.getConsignerPermissions()?.isReadable != true
        ) return

        // The controller is created and registered as a lifecycle observer only once; later calls
        // rebind it to the current vehicle id.
        if (driverConsignerController == null) {
            val controller = DriverConsignerController(layoutInflater)
            this.lifecycle.addObserver(controller)
            driverConsignerController = controller
        }
        viewModel.vehicleId?.toLong()?.let { driverConsignerController?.bindVehicle(it) }
        driverView?.let { requireView().findViewById<LinearLayout>(R.id.collapsable_view).removeView(it) }
        driverView = driverConsignerController?.rootView
        requireView().findViewById<LinearLayout>(R.id.collapsable_view).addView(driverView)
    }

    /**
     * Removes the old control view first, then adds it back only when the cached vehicle uses
     * immobilization and its permissions include IMMOBILIZE_PERMISSION, so losing either condition
     * removes the control.
     */
    private fun updateVehicleControl() {
        vehicleControlView?.let { requireView().findViewById<LinearLayout>(R.id.collapsable_view).removeView(it) }
        val vehicle = VehicleFragmentDataManager.getCurrentInstance()
            .getVehicleById(viewModel.vehicleId)
        if (vehicle != null &&
            vehicle.isUsesImmobilization &&
            PermissionsManager.hasPermission(
                PermissionFlag.IMMOBILIZE_PERMISSION, vehicle.vehiclePermissions
            )
        ) {
            if (vehicleControlController == null) {
                val controller = VehicleControlController(layoutInflater, object :
                        VehicleControlController.MobilityBannerListener {
                    // The pair carries a color resource and a string resource. A color of -1, as
                    // in Pair(-1, anyText), hides the banner; any other value shows it with that
                    // background color and that text.
                    override fun showBanner(pairColorAndText: Pair<Int, Int>) {
                        val colorResId = pairColorAndText.first
                        if (colorResId == -1) {
                            hideMessageBannerView()
                        } else {
                            showMessageBanner()
                            requireView().findViewById<TextView>(R.id.tv_msg_banner)
                                .setBackgroundColor(
                                    ContextCompat.getColor(
                                        requireView().findViewById<TextView>(R.id.tv_msg_banner).context,
                                        colorResId
                                    )
                                )
                            requireView().findViewById<TextView>(R.id.tv_msg_banner)
                                .setText(getString(pairColorAndText.second))
                        }
                    }
                })
                this.lifecycle.addObserver(controller)
                vehicleControlController = controller
            }
            viewModel.vehicleId?.toLong()?.let { vehicleControlController?.setVehicleId(it) }
            vehicleControlView = vehicleControlController?.rootView
            requireView().findViewById<LinearLayout>(R.id.collapsable_view)
                .addView(vehicleControlView)
        }
    }

    /**
     * Handles a newly chosen vehicle: hides the banner, stores the id, makes sure a view model
     * exists, passes the id to changeVehicleId, collapses the sheet and rebinds the passbook.
     */
    override fun onResult(liveLink: Long, isMMT: Boolean) {
        hideMessageBannerView()
        vehicleId = liveLink
        // initViewModel takes the id from the shared view model, not from liveLink, so it only
        // creates the view model if the shared id is already set.
        if (!this::viewModel.isInitialized) {
            initViewModel()
        }
        viewModel.changeVehicleId(liveLink, resources)
        hideBottomSheet()
        updatePassbook()
    }

    override fun getQuery(): String {
        return "location_fragment"
    }

    /**
     * The same label is passed as the screen name in every analytics and in-app notification call
     * in this fragment.
     */
    override fun getScreenName(): String {
        return "Live View"
    }

    /**
     * Left empty: this screen sets up no search view.
     */
    override fun initSearch(view: SearchView?) {}

    /**
     * Does nothing when the shared view model has no selected vehicle id, leaving viewModel
     * uninitialized. ViewModelProvider scoped to this fragment returns the existing instance on
     * later calls, so the factory's id only counts the first time.
     */
    private fun initViewModel() {
        val selectedVehicleId = getSharedViewModel().vehicleIdUpdates.value
        selectedVehicleId?.let {
            val factory = VehicleViewModelFactory(it)
            viewModel = ViewModelProvider(this, factory)[LocationFragmentViewModel::class.java]
        }
    }

    /**
     * Needs both an icon detail and a marker; the icon is drawn with the current orientation and
     * motion status values.
     */
    private fun updateVehicleIcon(vehicleIconDetail: VehicleIconDetail?) {
        vehicleIconDetail?.let {
            vehicleMarker?.let {
                mapUtils.addIconToMarker(
                    it, vehicleIconDetail, viewModel.orientationLiveData.value,
                    viewModel.motionStatusLiveData.value
                )
            }
        }
    }

    /**
     * Records whether the info window was open, closes it, installs the adapter for the current
     * status, and reopens it only if it had been open and the status is 3 or 6. Closing and
     * reopening is what makes an open window show a new adapter or snippet, since the map does not
     * redraw an open window by itself.
     */
    private fun updateMarkerVisibility() {
        val isMarkerVisible = vehicleMarker?.isInfoWindowShown()
        vehicleMarker?.hideInfoWindow()
        updateVehicleIconVisibilityHelper()
        if (isMarkerVisible == true) {
            val motionStatus =
                viewModel.motionStatusLiveData.value
            if (motionStatus == 3 || motionStatus == 6) {
                vehicleMarker?.showInfoWindow()
            }
        }
    }

    @SuppressLint("PotentialBehaviorOverride")
    private fun updateVehicleIconVisibilityHelper() {
        // A null adapter from createInfoWindowAdapter makes the map fall back to its default info
        // window.
        googleMap?.setInfoWindowAdapter(createInfoWindowAdapter())
    }

    // Motion status 6 gets the report-an-issue window, 3 the speed window
    @SuppressLint("PotentialBehaviorOverride")
    fun createInfoWindowAdapter(): GoogleMap.InfoWindowAdapter? = when (
        viewModel.motionStatusLiveData.value
    ) {
        // Status 6 gets the report window only when the vehicle_report_an_issue feature is enabled
        // and the support issue permissions allow manage; a click on the window then opens the
        // report flow. Otherwise the result is null.
        6 -> if (FeatureGate.getInstance().isFeatureEnabled(
                "vehicle_report_an_issue"
            )
        ) {
            val issuePermissions = PermissionsManager.getSupportIssuePermissions()
            if (issuePermissions?.manage == true) {
                googleMap?.setOnInfoWindowClickListener {
                    onInfoWindowClick()
                }
                reportInfoWindowAdapter ?: run {
                    reportInfoWindowAdapter = mapUtils.createReportIssueInfoWindow(requireActivity())
                }
                reportInfoWindowAdapter
            } else {
                null
            }
        } else {
            null
        }

        // The anchor 0.5, 0.5 puts the window at the centre of the icon, and the snippet is the
        // current speed text, or null when no speed is known.
        3 -> {
            googleMap?.setOnInfoWindowClickListener(null)
            vehicleMarker?.setInfoWindowAnchor(0.5f, 0.5f)
            vehicleMarker?.setSnippet(viewModel.speedLiveData.value?.intValueWithUnit)
            defaultInfoWindowAdapter ?: run {
                defaultInfoWindowAdapter = mapUtils.createSpeedInfoWindow(requireActivity())
            }
            defaultInfoWindowAdapter
        }

        else -> {
            // Every other status removes the click listener and uses the default window.
            googleMap?.setOnInfoWindowClickListener(null)
            null
        }
    }

    /**
     * Logs the report-issue status, then asks the navigator to open the report screen for the
     * current vehicle id.
     */
    private fun onInfoWindowClick() {
        AnalyticsTracker2.track(
            AnalyticsEventBuilder().putString(
                AnalyticsKeys.movementStatusKey(),
                AnalyticsKeys.reportIssueStatus()
            )
        )
        activityNavigator.openReportIssue(context, viewModel.vehicleId)
    }

    /**
     * Needs both a marker and an icon detail. Custom icons are redrawn with the new orientation
     * through addIconToMarker; other icons are only rotated by setMarkerRotation.
     */
    private fun updateOrientation(orientation: Float) {
        vehicleMarker?.let { marker ->
            viewModel.vehicleIconLiveData.value?.let { vehicleIconDetail ->
                if (vehicleIconDetail.isCustom) {
                    mapUtils.addIconToMarker(
                        marker, vehicleIconDetail, orientation,
                        viewModel.motionStatusLiveData.value
                    )
                } else {
                    mapUtils.setMarkerRotation(orientation, marker)
                }
            }
        }
    }

    /**
     * Scrolls the sheet content back to the top before collapsing, so the next expansion starts at
     * the top.
     */
    private fun hideBottomSheet() {
        requireView().findViewById<StickyNestedScrollView>(
            R.id.bottom_sheet_scrollview
        ).smoothScrollTo(0, 0)
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    /**
     * Acts only when the view model has a vehicle id. The first call builds the controller on
     * rl_passbook with that id; every call, the first included, then sets the passbook for the
     * current id with LIVE_DATA.
     */
    private fun updatePassbook() {
        viewModel.vehicleId?.toLong()?.let { vehicleId ->
            if (passbookController == null) {
                passbookController = PassbookController(
                    vehicleId,
                    requireView().findViewById<View>(R.id.rl_passbook),
                    PassbookController.PassbookType.LIVE_DATA
                )
                passbookController?.let { lifecycle.addObserver(it) }
            }
            passbookController?.setPassbook(vehicleId, PassbookController.PassbookType.LIVE_DATA)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // BottomSheetBehavior.from throws unless bottom_sheet_ll carries a BottomSheetBehavior in
        // CoordinatorLayout params. The field must be set here because later callbacks use it
        // without checks.
        bottomSheetBehavior =
            BottomSheetBehavior.from(
                requireView().findViewById<LinearLayout>(
                    R.id.bottom_sheet_ll
                )
            )

        // The in-app notification is shown only when isEligibleForScreen(4) is true; otherwise a
        // finished notification is dismissed.
        if (InAppNotifState.isEligibleForScreen(4)) {
            showInAppNotif(R.id.inAppNotifContainer, "Live View")
        } else {
            dismissInAppIfFinished()
        }
    }

    private fun hideMessageBannerView() {
        requireView().findViewById<TextView>(R.id.tv_msg_banner).hide()
    }

    private fun setupBottomSheetCallback() {
        // Keeps the sheet's look and its analytics in step with the drag position and the settled
        // state.
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // slideOffset runs from 0 collapsed to 1 expanded, so the dash card fades out as
                // the line fades in.
                dashCardView?.setAlpha(1 - slideOffset)
                view?.findViewById<View>(R.id.line)
                    ?.setAlpha(slideOffset)

                val bottomSheetBackground =
                    view?.findViewById<LinearLayout>(R.id.bottom_sheet_ll)?.background as? GradientDrawable
                // The rounding shrinks as the sheet opens: at offset 0.4 the radius is 0.6 of
                // dpToPx(25f), and at 1 the corners are square. The sheet's top corners and the
                // map container's bottom corners get the same radius; a background that is not a
                // GradientDrawable is skipped.
                val radius1 = DimensionUtil.dpToPx(25f) * (1 - slideOffset)
                setTopCornerRadii(bottomSheetBackground, radius1, radius1, 0f, 0f)

                val mapLayoutBackground =
                    view?.findViewById<ConstraintLayout>(R.id.constraintLayout)?.background as? GradientDrawable
                val radius = DimensionUtil.dpToPx(25f) * (1 - slideOffset)
                setTopCornerRadii(mapLayoutBackground, 0f, 0f, radius, radius)
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {

                // Only expanded and collapsed produce an event name; dragging, settling and other
                // states yield null and are not logged.
                val eventName: String? = when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        passbookAnimationView?.hide()
                        dashCardView?.show()
                        // isExpanded must be set before recordExpandedTime, which stores the time
                        // only while the flag is true.
                        isExpanded = true
                        recordExpandedTime()

                        val expandedEvent = AnalyticsKeys.bottomSheetExpandedEvent()
                        // The passbook becomes active for the span from local midnight of the
                        // expansion day up to the expansion time.
                        passbookController?.onActiveChanged(
                            true, startOfDay(expandedTimestamp), expandedTimestamp
                        )
                        val sharedPref =
                            viewModel.sharedPref.get() as PrefsStore
                        // Marks the passbook animation as seen, so setupPassbookAnimation will not
                        // start it for later CTA views.
                        sharedPref.putBoolean("PASSBOOK_ANIMATION_SHOW", true)
                        expandedEvent
                    }

                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        // Must run before isExpanded is cleared, since sendPassbookDuration
                        // reports only while the flag is true.
                        sendPassbookDuration()
                        isExpanded = false
                        passbookController?.setActive(false)

                        AnalyticsKeys.bottomSheetCollapsedEvent()
                    }

                    else -> null
                }
                eventName?.let {
                    val analyticsKeys = AnalyticsKeys
                    EventTracker.trackEvent(
                        it, "Live View", AnalyticsEventBuilder().putString(
                            analyticsKeys.movementStatusKey(),
                            viewModel.vehicle?.getMovementStatusLabel()
                        )
                    )
                }
            }
        })
        // Back key handling is wired after the sheet callback and needs the fragment's view to
        // exist.
        setupBackKeyListener()
    }

    private fun showMessageBanner() {
        requireView().findViewById<TextView>(R.id.tv_msg_banner).show()
    }

    /**
     * Called from onActivityCreated once the view model exists; a tap anywhere on the root
     * collapses the map config button.
     */
    private fun setupViews() {
        setupMapFragment()
        setupBottomSheetCallback()
        setupFullscreenButton()
        requireView().findViewById<ConstraintLayout>(R.id.root_location_fragment)
            .setOnClickListener {
                mapConfigFragment.collapseFabIfExpanded()
            }
    }

    /**
     * viewModel is lateinit, so calling this before a vehicle id has created it throws.
     */
    fun restartViewModel() {
        viewModel.onRestart()
    }

    /**
     * The fragment under R.id.map among the child fragments must be a TouchSupportMapFragment or
     * the cast fails. The map arrives asynchronously, so fields set in onMapReady stay null until
     * then.
     */
    private fun setupMapFragment() {
        supportMapFragment =
            childFragmentManager.findFragmentById(R.id.map) as TouchSupportMapFragment
        supportMapFragment.getMapAsync {
            onMapReady(it)
        }

        supportMapFragment.setTouchListener(object : TouchSupportMapFragment.MapTouchListener {
            override fun onTouch(event: MotionEvent?): Boolean {
                // Only the first touch of a gesture collapses the config button, not every move
                // event.
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    mapConfigFragment.collapseFabIfExpanded()
                }
                return true
            }
        })
    }

    /**
     * All map gestures are turned off. When a location is already known the marker and its
     * orientation are set at once rather than on the next update. commitAllowingStateLoss lets the
     * config fragment be attached even after state was saved, at the cost that the change may not
     * be restored. The idle listener is attached last.
     */
    private fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.uiSettings.setAllGesturesEnabled(false)
        if (viewModel.currentLatLng.value != null) {
            onRecenterSetup()
            viewModel.orientationLiveData.value?.let { updateOrientation(it) }
            googleMap.uiSettings.setMapToolbarEnabled(false)
        }
        childFragmentManager
            .beginTransaction()
            .replace(R.id.map_config_container, mapConfigFragment)
            .commitAllowingStateLoss()
        requireView().findViewById<LinearLayout>(R.id.bottom_sheet_ll)
            .setOnClickListener {
                mapConfigFragment.collapseFabIfExpanded()
            }
        googleMap.uiSettings.setZoomControlsEnabled(false)
        googleMap.setOnCameraIdleListener(cameraIdleListener)
    }

    /**
     * Stores the time only while isExpanded is true, so callers set the flag first.
     */
    fun recordExpandedTime() {
        if (isExpanded)
            expandedTimestamp = System.currentTimeMillis()
    }

    /**
     * Reports the open time in milliseconds: expanded at 1,000,000 and collapsed at 1,045,000
     * gives 45,000. Nothing is sent when the sheet was not marked expanded.
     */
    fun sendPassbookDuration() {
        if (isExpanded) {
            val TIME_DIFF = System.currentTimeMillis() - expandedTimestamp

            AnalyticsKeys.passbookDurationEvent().apply {
                EventTracker.trackEvent(
                    this, "Live View",
                    AnalyticsEventBuilder().putLong(AnalyticsKeys.durationKey(), TIME_DIFF)
                )
            }
        }
    }

    /**
     * Reads the flag that the first expansion saves. Until it is set, each new CTA view plays the
     * passbook animation in an endless loop and hides the dash card; once set, both are left as
     * the view was built.
     */
    private fun setupPassbookAnimation() {
        val sharedPref = viewModel.sharedPref.get() as PrefsStore
        val isShown = sharedPref.getBoolean("PASSBOOK_ANIMATION_SHOW", false)

        passbookAnimationView =
            vehicleCtaView?.findViewById<LottieAnimationView>(R.id.lottie_animation)
        dashCardView = vehicleCtaView?.findViewById<CardView>(R.id.dash_card_view)
        if (!isShown) {
            passbookAnimationView?.apply {
                show()
                setAnimation("open-passbook.json")
                repeatCount = LottieDrawable.INFINITE
                dashCardView?.hide()
            }
        }
    }

    /**
     * All four corners are set despite the name. GradientDrawable.cornerRadii takes eight values,
     * an x and a y radius per corner in the order top-left, top-right, bottom-right, bottom-left,
     * so each value is written twice for round corners. A null background is skipped.
     */
    private fun setTopCornerRadii(
        background: GradientDrawable?,
        topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float
    ) {
        background?.cornerRadii = floatArrayOf(
            topLeft, topLeft,
            topRight, topRight,
            bottomRight, bottomRight,
            bottomLeft, bottomLeft,
        )
    }

    /**
     * Moves the marker and, unless the user has moved the camera, follows it at the current zoom
     * rather than the default one.
     */
    private fun moveMarkerToLocation(
        latLng: LatLng, marker: Marker, googleMap: GoogleMap
    ) {
        marker.position = latLng
        if (!isRecentering) mapUtils.jumpCameraTo(
            latLng, googleMap, googleMap.cameraPosition
                .zoom
        )
    }

    /**
     * The root view is made focusable and focused so it receives key events. On a back key press
     * with the sheet expanded, the sheet collapses and the press is consumed; otherwise
     * collapseFabIfExpanded's result decides. Key releases and other keys return false and pass
     * through.
     */
    private fun setupBackKeyListener() {
        view?.let { rootView ->
            rootView.isFocusableInTouchMode = true
            rootView.requestFocus()

            rootView.setOnKeyListener { _, keyCode, event ->
                if (event?.action == KeyEvent.ACTION_DOWN
                    && keyCode == KeyEvent.KEYCODE_BACK
                ) {
                    return@setOnKeyListener if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        hideBottomSheet()
                        true
                    } else {
                        mapConfigFragment.collapseFabIfExpanded()
                    }
                }
                false
            }
        }
    }

    private fun expandBottomSheet() {
        if (this::bottomSheetBehavior.isInitialized) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    companion object {

        fun newInstance() = LocationFragment()
    }

    private fun setupFullscreenButton() {
        // The analytics event is sent after the toggle, so it carries the new fullscreen state.
        requireView().findViewById<LocoFloatingActionButtonMap>(
            R.id.fullscreen_fab
        ).setOnClickListener {
            if (isFullscreen) {
                exitFullscreen()
            } else {
                enterFullscreen()
            }

            EventTracker.trackEvent(
                AnalyticsKeys.fullscreenClickEvent(), "Live View",
                AnalyticsEventBuilder().putBoolean(AnalyticsKeys.isFullscreenKey(), isFullscreen)
            )
        }
    }

    /**
     * collapsable_view's layout params are cast to RelativeLayout params, so it must sit inside a
     * RelativeLayout within bottom_sheet_ll. Side margins become 16dp each, top and bottom 0.
     */
    private fun setupBottomSheetMargins() {
        val collapsableViewLayoutParam =
            requireView().findViewById<LinearLayout>(R.id.bottom_sheet_ll)
                .findViewById<LinearLayout>(
                    R.id.collapsable_view
                ).layoutParams as RelativeLayout.LayoutParams
        collapsableViewLayoutParam.setMargins(
            DeviceUtil.dpToPx(16f, context).toInt(), 0,
            DeviceUtil.dpToPx(16f, context).toInt(), 0,
        )
    }

    /**
     * Hides the sheet, drops the map container's bottom margin to 0 and both buttons to 16dp,
     * posts EventBus messages asking listeners to hide the bottom navigation and action bar, and
     * swaps the button icon.
     */
    private fun enterFullscreen() {
        ReportIssueTracker.trackEvent("Veh_Detail_Map_Max")
        requireView().findViewById<View>(
            R.id.bottom_sheet_ll
        ).hide()
        (requireView().findViewById<ConstraintLayout>(
            R.id.map_container
        ).layoutParams as ConstraintLayout.LayoutParams).bottomMargin = 0
        (requireView().findViewById<LocoFloatingActionButtonMap>(
            R.id.fullscreen_fab
        ).layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
            DimensionUtil.dpToPx(16f).toInt()
        (requireView().findViewById<LocoFloatingActionButtonMap>(
            R.id.recenter_fab
        ).layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
            DimensionUtil.dpToPx(16f).toInt()
        EventBus.getDefault().post(PassbookException("hide_bottom_navigation_view"))
        EventBus.getDefault().post(PassbookException("hide_action_bar"))

        requireView().findViewById<LocoFloatingActionButtonMap>(
            R.id.fullscreen_fab
        ).setImageResource(R.drawable.ic_collapse_map_black)
        isFullscreen = true
    }

    /**
     * Reverses enterFullscreen: shows the sheet, restores margins of 142dp for the map and 41dp
     * for both buttons, and posts the matching show messages.
     */
    private fun exitFullscreen() {
        ReportIssueTracker.trackEvent("Veh_Detail_Map_Min")
        requireView().findViewById<View>(R.id.bottom_sheet_ll).show()
        (requireView().findViewById<ConstraintLayout>(
            R.id.map_container
        ).layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
            DimensionUtil.dpToPx(142f).toInt()
        (requireView().findViewById<LocoFloatingActionButtonMap>(
            R.id.fullscreen_fab
        ).layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
            DimensionUtil.dpToPx(41f).toInt()
        (requireView().findViewById<LocoFloatingActionButtonMap>(
            R.id.recenter_fab
        ).layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
            DimensionUtil.dpToPx(41f).toInt()
        requireView().findViewById<LocoFloatingActionButtonMap>(
            R.id.fullscreen_fab
        ).setImageResource(R.drawable.ic_expand_map_black)
        EventBus.getDefault().post(PassbookException("show_bottom_navigation_view"))
        EventBus.getDefault().post(PassbookException("show_action_bar"))
        isFullscreen = false
    }

    override fun getMap(): GoogleMap? {
        return googleMap
    }

    /**
     * Called from the camera idle listener. The recenter button appears only when a current
     * location exists to return to; zoom controls are enabled either way.
     */
    private fun onCameraMoveStarted() {
        isRecentering = true
        if (viewModel.currentLatLng.value != null) {
            requireView().findViewById<LocoFloatingActionButtonMap>(
                R.id.recenter_fab
            ).show()
        }
        googleMap?.uiSettings?.setZoomControlsEnabled(true)
    }


    /** Midnight (device time) of the day of this moment, in milliseconds. */
    private fun startOfDay(millis: Long): Long = java.util.Calendar.getInstance().apply {
        // For example, a time of 14:35:20.123 becomes 00:00:00.000 of that same day in the default
        // time zone.
        timeInMillis = millis
        set(java.util.Calendar.HOUR_OF_DAY, 0); set(java.util.Calendar.MINUTE, 0)
        set(java.util.Calendar.SECOND, 0); set(java.util.Calendar.MILLISECOND, 0)
    }.timeInMillis

}
