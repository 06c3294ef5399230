/*
 * Shows one vehicle's movements for a chosen time range as a list in a bottom sheet, and draws the
 * selected movement's route on a map with a playback controller. After onCreateView creates the
 * view model and runs injection, onViewCreated calls initData, which sets up the sheet, map and
 * listeners, sets the first range and observes the view model's LiveData. Each new list passes
 * through onMovementsUpdated, processMovementList and showMovements, which selects the first item
 * automatically. Selecting an item through the event bus scrolls the list and calls
 * loadMovementHistory, which fills polylineList and then calls drawRoute. Event bus handlers only
 * receive events between onStart and onStop.
 */
package app.injection.inputcardview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Polyline
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.widget.ImprovedBottomSheetBehavior
import com.ixlevio.common.widget.TouchSupportMapFragment
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment
import com.ixlevio.reports.movement.model.MovementRequestResponse
import com.ixlevio.vehicle1.history.HistoryData
import com.ixlevio.vehicle1.history.HistoryPlayerController
import com.ixlevio.vehicle1.history.PolylineList

import app.common.ErrorReporter
import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsEvents.AnalyticsKeys
import app.analytics3.AnalyticsTracker
import app.analytics3.EventLogger
import ui.base.BaseLegacyFragment
import ui.base.MapHolder
import app.callback.DateRangePair
import app.tracking.common.constants.ConstantsBase
import app.di2.ServiceLocator
import app.ui.sheet.filter.DatePickerEvent
import app.tracking.common.extensions.makeGone
import app.ui.view.makeInvisible
import app.tracking.common.extensions.makeVisible
import app.ui.view.registerEventBus
import app.ui.view.setVisibilityState
import app.ui.view.unregisterEventBus
import app.core.manager.RatingManager
import app.map.marker.DateFormatter
import app.map.marker.DeviceUtil
import app.map.marker.DimensionUtil
import com.ixlevio.common.util.MapUtils as MapUtils2
import app.map.marker.ToastHelper
import app.ui.binding.TripReportBinding
import app.vehicle.manager.VehicleFragmentDataManager
import app.network.ConnectionUtils
import app.reports.movement.list.MessageEvent
import app.reports.movement.list.MovementListAdapter
import app.injection.inputcardviewholder.MovementReportViewModel
import app.clock.TimeUtils
import app.passbook.errors.PassbookException
import app.vehicle.history.CoordinateInfoDialog
import app.vehicle.history.MarkerTag
import app.location.inject.MapConfigFragment

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements MapHolder by exposing the map once the async callback has delivered it, so getMap
 * returns null until then.
 */
class MovementReportFragment : BaseLegacyFragment(), MapHolder {

    /**
     * Created in onCreateView and scoped to this fragment, so it is null before that call.
     */
    private var viewModel: MovementReportViewModel? = null
    /**
     * Stays null until the first non-empty list reaches setupRecyclerView; after that,
     * showMovements appends to this adapter instead of creating a new one.
     */
    private var movementAdapter: MovementListAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var googleMap: GoogleMap? = null
    private var mapFragment: TouchSupportMapFragment? = null

    @Inject
    lateinit var reportUtil: TimeUtils

    @Inject
    lateinit var mapUtils: MapUtils2

    /**
     * Assigned in setupBottomSheet, so the toggle listener and the selection handler only work
     * after setupInitialState has run.
     */
    private lateinit var bottomSheetBehavior: ImprovedBottomSheetBehavior<CardView>

    /**
     * Adapter positions of the selected and the previously selected row; RecyclerView.NO_POSITION
     * means no selection. scrollToMovement moves current into previous before updateSelection
     * receives both.
     */
    private var currentPosition = RecyclerView.NO_POSITION
    private var previousPosition = RecyclerView.NO_POSITION

    /**
     * Stays 0 until initData reads the "vehicle_id" argument.
     */
    private var vehicleId: Long = 0
    private var vehicleNumber: String? = null

    lateinit var binding: TripReportBinding
    private val peekHeight = DimensionUtil.dpToPx(230f)
    /**
     * Set in onStart; onStop uses it for the rating threshold and for the reported screen time.
     */
    private var startTimeMillis: Long = 0
    /**
     * Records whether the list's extra bottom padding is in place; it is cleared when the sheet
     * reaches state 3, so the next scroll adds the padding again.
     */
    private var paddingApplied = false

    /**
     * Plays back the drawn route and observes the fragment lifecycle from onCreate.
     */
    private val playerController = HistoryPlayerController()
    /**
     * Holds the latest route; loadMovementHistory writes it and drawRoute reads it.
     */
    private val polylineList = PolylineList()
    private val dialogTag = "coordinate_dialog_movement"

    /**
     * One instance per fragment, added to R.id.map_config_container the first time the map becomes
     * ready.
     */
    private val mapConfigFragment = MapConfigFragment.newInstance()
    /**
     * Runs when the map is ready: stores the map, then collapses the config FAB on each
     * ACTION_DOWN touch on the map.
     */
    private val mapReadyCallback = OnMapReadyCallback {
        setGoogleMap(it)
        mapFragment?.setTouchListener(object : TouchSupportMapFragment.MapTouchListener {
            override fun onTouch(motionEvent: MotionEvent?): Boolean {
                if (motionEvent?.action == MotionEvent.ACTION_DOWN) {
                    mapConfigFragment.collapseFabIfExpanded()
                }
                return true
            }
        })
        // The isAdded guard stops the child fragment being added twice and the back key listener
        // being installed twice if the callback runs again.
        if (!mapConfigFragment.isAdded) {
            childFragmentManager.beginTransaction()
                .add(R.id.map_config_container, mapConfigFragment)
                .commit()
            setupBackKeyListener()
        }
    }

    companion object Factory {
        /**
         * Stores the id under "vehicle_id", the key that initData later reads with
         * requireArguments.
         */
        fun newInstance(vehicleId: Long): MovementReportFragment {
            val fragment = MovementReportFragment()
            val bundle = Bundle()
            bundle.putLong("vehicle_id", vehicleId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Shows the dialog under dialogTag; a null dialog does nothing.
     */
    fun showCoordinateDialog(dialog: CoordinateInfoDialog?) {
        dialog?.show(childFragmentManager, dialogTag)
    }

    fun setupClickListeners() {
        binding.partialTripReport.scroll.setOnClickListener {
            binding.partialTripReport.movementList.smoothScrollToPosition(0)
        }
        // Switches the sheet between states 4 and 3; in any other state, a tap changes nothing.
        binding.partialTripReport.toggle.setOnClickListener {
            when {
                bottomSheetBehavior.getState() == 4 -> bottomSheetBehavior.setState(3)
                bottomSheetBehavior.getState() == 3 -> bottomSheetBehavior.setState(4)
            }
        }
    }

    /**
     * Selects row 0, which is the newest movement after processMovementList has reversed the list.
     * It updates the highlight from the stored previousPosition, then loads that movement's route
     * while the map spinner shows.
     */
    fun showIndividualMovement(item: MovementRequestResponse) {
        currentPosition = 0
        movementAdapter?.updateSelection(previousPosition, currentPosition)
        loadMovementHistory(item)
        binding.progressBarMap.makeVisible()
    }

    /**
     * Reports the time since onStart, for example 70,000 − 10,000 = 60,000 ms, then sets the
     * session id to "Movements".
     */
    fun trackScreenTime() {
        EventLogger.trackEventWithProps(
            eventName = AnalyticsKeys.getScreenTimeSpentEvent(),
            value = AnalyticsTracker.getSessionId(),
            properties = AnalyticsEventBuilder()
                .addProperty(
                    AnalyticsKeys.getTimeSpentKey(),
                    System.currentTimeMillis() - startTimeMillis
                )
        )
        AnalyticsTracker.setSessionId("Movements")
    }

    fun loadMovementHistory(item: MovementRequestResponse) {
        // Without a connection, no request is made and only the no-internet toast is shown.
        if (ConnectionUtils.isConnected()) {
            // Asks for the history between the movement's tripStartTs and tripEndTs and observes
            // the result for as long as the view exists.
            viewModel
                ?.fetchVehicleHistory(vehicleId, item.tripStartTs, item.tripEndTs)
                ?.observe(viewLifecycleOwner, Observer { dataWrapper ->
                    dataWrapper.value?.let { result: HistoryData ->
                        if (result.locationList.isNullOrEmpty()) {
                            // An empty or null location list shows the toast but still goes on, so
                            // drawRoute clears the map and draws nothing.
                            Toast.makeText(requireContext(), R.string.sorry_no_path_found, Toast.LENGTH_SHORT).show()
                        }
                        // When locations exist, the polyline data is rebuilt from them before
                        // being read below.
                        result.locationList?.run {
                            result.invalidateAndSetPolyLineDataList(this)
                        }
                        val polyLineDataList = result.polyLineDataList
                        polylineList.success = true
                        polylineList.movements = polyLineDataList
                        drawRoute()
                        binding.progressBarMap.makeGone()
                    } ?: run {
                        binding.progressBarMap.makeGone()
                        Toast.makeText(requireContext(), R.string.sorry_no_path_found, Toast.LENGTH_SHORT).show()
                    }
                })
        } else {
            ToastHelper.showShortToastRes(R.string.no_internet)
        }
    }

    fun setupRecyclerView(list: List<MovementRequestResponse>) {
        layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        movementAdapter = MovementListAdapter(list)
        binding.partialTripReport.movementList.layoutManager = layoutManager
        // stackFromEnd makes the rows fill from the bottom of the list.
        layoutManager?.stackFromEnd = true
        binding.partialTripReport.movementList.adapter = movementAdapter
        binding.partialTripReport.movementList.itemAnimator = DefaultItemAnimator()
    }

    fun setupMapFragment() {
        // The non-null cast throws if R.id.map is not a TouchSupportMapFragment.
        mapFragment = childFragmentManager
            .findFragmentById(R.id.map) as TouchSupportMapFragment
        mapFragment?.getMapAsync(mapReadyCallback)
    }

    /**
     * Starts with the sheet hidden and both spinners visible until data arrives.
     */
    fun setupInitialState() {
        setupBottomSheet()
        binding.progressBarContent.makeVisible()
        binding.progressBarMap.makeVisible()
        loadVehicleNumber()
    }

    fun setupBottomSheet() {
        bottomSheetBehavior = ImprovedBottomSheetBehavior.from(binding.bottomSheetCardview)
        // Starts in state 2 and hidden, with the small FAB margin and the scroll button hidden;
        // showMovements reveals them.
        bottomSheetBehavior.setState(2)
        bottomSheetBehavior.setPeekHeight(peekHeight)
        binding.bottomSheetCardview.makeGone()
        adjustMapBottomMargin(false)
        binding.partialTripReport.scroll.hide()

        bottomSheetBehavior.setBottomSheetCallback(object : ImprovedBottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottom_sheet_cardview: View, newState: Int) {
                // The seek bar card is visible only while the sheet is in state 4.
                binding.playerCard.completeSeekbarCardView.setVisibilityState(newState == 4)
                if (newState == 3) {
                    // In state 3 the scroll padding is removed and the flag reset.
                    binding.partialTripReport.movementList.setPadding(0, 0, 0, 0)
                    paddingApplied = false
                }
            }

            override fun onSlide(bottom_sheet_cardview: View, slideOffset: Float) {}
        })

    }

    override fun getBindingRootView(): View {
        return binding.root
    }

    /**
     * Handles a new date range. A null payload is ignored; otherwise the payload is cast to
     * DateRangePair of two longs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSpinnerSelectedItem(datePickerBus: DatePickerEvent) {
        datePickerBus.`object`?.also {
            val (startTs, endTs) = it as DateRangePair<Long, Long>
            // Stops and releases the player and clears the map before the view model loads the new
            // range.
            playerController.suspendPlayer()
            playerController.release()
            googleMap?.clear()
            binding.playerCard.completeSeekbarCardView.makeInvisible()
            binding.progressBarContent.makeVisible()
            binding.progressBarMap.makeVisible()
            binding.partialTripReport.totalMovementDistance.makeInvisible()
            binding.partialTripReport.movementCountTv.makeInvisible()
            viewModel?.updateStartEndTime(startTs, endTs)
            // Empties the rows and clears the selection so the next list starts fresh.
            clearMovementList()
            resetPositions()
        }
    }

    /**
     * Reverses the list in place, so [A, B, C] becomes [C, B, A] and C is selected first. A null
     * result from fillTripTimes, or an empty list, shows the no-movements state.
     */
    fun processMovementList(list: MutableList<MovementRequestResponse>) {
        if (list.isNotEmpty()) {
            list.reverse()
            viewModel?.fillTripTimes(list)?.also {
                showMovements(it)
                binding.playerCard.completeSeekbarCardView.makeVisible()
            } ?: showNoMovementsFound()
        } else {
            showNoMovementsFound()
        }
    }

    fun clearMovementList() {
        // Keeps the adapter and replaces its items with an empty list.
        movementAdapter?.setItems(ArrayList())
    }

    fun resetPositions() {
        previousPosition = RecyclerView.NO_POSITION
        currentPosition = RecyclerView.NO_POSITION
    }

    fun scrollToMovement(position: Int) {
        if (!paddingApplied) {
            // Adds bottom padding of height / 1.2 once; for example, a 1200 px list gets 1000 px,
            // so rows near the end can still scroll up to the top.
            val dynamicBottomPadding = binding.partialTripReport.movementList.height / 1.2f
            binding.partialTripReport.movementList.setPadding(0, 0, 0, dynamicBottomPadding.toInt())
            paddingApplied = true
        }
        // Shifts the selection so that onItemSelectedListener can pass the old and new rows to
        // updateSelection.
        previousPosition = currentPosition
        currentPosition = position
        val scroller = MovementScroller(requireContext())
        scroller.setTargetPosition(position)
        layoutManager?.startSmoothScroll(scroller)
    }

    /**
     * Makes the view focusable and focused so its key listener receives the back key.
     */
    fun setupBackKeyListener() {//on back handleBackPress for map_config_fab
        view?.apply {
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                    if (event?.action == KeyEvent.ACTION_DOWN) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            // Back is consumed only when collapseFabIfExpanded returns true; every
                            // other key returns false.
                            return mapConfigFragment.collapseFabIfExpanded()
                        }
                    }
                    return false
                }
            })
        }
    }

    /**
     * Smooth scroller that aligns the target row with the top of the list.
     */
    class MovementScroller(context: Context) : LinearSmoothScroller(context) {

        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Passes each activity result on to every child fragment.
        for (frag in childFragmentManager.fragments)
            frag.onActivityResult(requestCode, resultCode, intent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCoordinateDialogEventReceived(vehicleDetailEventBus: PassbookException) {
        // Acts only on this message; a payload that is not a CoordinateInfoDialog becomes null
        // through as? and shows nothing.
        if (vehicleDetailEventBus.message == "show_coordinate_info_dialog")
            showCoordinateDialog(vehicleDetailEventBus.`object` as? CoordinateInfoDialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(playerController)
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The factory uses the application instance; injection fills reportUtil and mapUtils,
        // which initData and drawRoute need later.
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(LocoApplication.getInstance())
        ).get(MovementReportViewModel::class.java)
        ServiceLocator.getInstance().getAppComponent()
            .inject(this)
        binding = TripReportBinding.inflate(inflater)
        return setupUI(inflater, viewGroup, R.layout.fragment_trip_report)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onItemSelectedListener(movementReportEventBus: MessageEvent) {
        // On a row selection, moves the sheet to state 4, scrolls to the row and highlights it,
        // stops the old playback and loads the new route.
        if (movementReportEventBus.message == "individual_movement_selected") {
            binding.progressBarMap.makeVisible()
            bottomSheetBehavior.setState(4)
            val item = movementReportEventBus.`object` as MovementRequestResponse
            scrollToMovement(item.position)
            movementAdapter?.updateSelection(previousPosition, currentPosition)
            playerController.suspendPlayer()
            playerController.release()
            loadMovementHistory(item)
        }
    }

    override fun onStart() {
        super.onStart()
        // Both this fragment and the player register with the event bus here and unregister in
        // onStop.
        registerEventBus(this)
        startTimeMillis = System.currentTimeMillis()
        playerController.registerEventBus()
    }

    override fun onStop() {
        super.onStop()
        // Saves the screen for rating only after a visit longer than
        // DateFormatter.MIN_TIME_FOR_RATING.
        if ((System.currentTimeMillis() - startTimeMillis) > DateFormatter.MIN_TIME_FOR_RATING) {
            RatingManager.saveScreen("VEHICLE_DETAIL")
        }
        unregisterEventBus(this)
        playerController.unregisterEventBus()
        playerController.suspendPlayer()
        // Runs last, while startTimeMillis still holds the value set in onStart.
        trackScreenTime()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        initData()
        (childFragmentManager.findFragmentById(R.id.date_time_picker) as? DatePickerFragment)?.setSelectedReport(
            DatePickerFragment.ReportTab.MOVEMENTS
        )
    }

    /**
     * Changes the margin only when the view has FrameLayout.LayoutParams, and then always requests
     * layout on fabLayout.
     */
    fun setViewBottomMargin(f: Float, view: View?) {
        (view?.layoutParams as? FrameLayout.LayoutParams)?.apply {
            this.bottomMargin = f.toInt()
            binding.fabLayout.requestLayout()
        }
    }

    fun showMovements(movementList: List<MovementRequestResponse>) {
        binding.progressBarContent.makeGone()
        binding.bottomSheetCardview.makeVisible()
        adjustMapBottomMargin(true)
        binding.partialTripReport.scroll.show()
        // Appends to the existing adapter, or creates one with these rows on the first call.
        movementAdapter?.appendItems(movementList) ?: setupRecyclerView(movementList)
        bottomSheetBehavior.setPeekHeight(peekHeight)
        if (!movementList.isNullOrEmpty()) showIndividualMovement(movementList[0])
    }

    fun showNoMovementsFound() {
        binding.bottomSheetCardview.makeGone()
        adjustMapBottomMargin(false)
        // Hides the sheet and shrinks the FAB margin; the toast tells the user nothing was found.
        binding.partialTripReport.scroll.makeVisible()
        Toast.makeText(requireContext(), requireContext().getString(R.string.no_mv_found), Toast.LENGTH_SHORT).show()
        binding.playerCard.completeSeekbarCardView.makeGone()
    }

    /**
     * Uses a margin of 16 dp, or 16 + 264 = 280 dp when the sheet is shown; at density 2 this
     * becomes 560 px.
     */
    fun adjustMapBottomMargin(isMarginVisible: Boolean) {
        var marginBottomDp = 16F
        if (isMarginVisible) marginBottomDp += 264
        marginBottomDp = DeviceUtil.dpToPx(
            marginBottomDp,
            requireContext()
        )
        setViewBottomMargin(
            marginBottomDp,
            binding.fabLayout
        )
    }

    fun onMovementsUpdated(list: MutableList<MovementRequestResponse>) {
        // Clears first, because processMovementList leads to appendItems and would otherwise add
        // to the old rows.
        clearMovementList()
        binding.partialTripReport.vehicleNumberTv.text = vehicleNumber
        processMovementList(list)
    }

    fun initData() {
        // Reads the id stored by newInstance; requireArguments throws if no arguments were set.
        vehicleId = requireArguments().getLong("vehicle_id")
        viewModel?.setVehicleId(vehicleId)
        setupInitialState()
        setupMapFragment()
        setupClickListeners()
        // The initial range passes the start of the current day as the start and the clock time as the end.
        viewModel?.updateStartEndTime(reportUtil.getDayStartMillis(), reportUtil.getClockMillis())

        // Adds the observer only when the LiveData has none, so a second registration is skipped.
        viewModel?.getMovementsLiveData()?.run {
            if (!hasObservers()) {
                this.observe(viewLifecycleOwner, Observer { dataWrapper ->
                    dataWrapper.value?.let { list ->
                        onMovementsUpdated(list.toMutableList())
                    }
                })
            }
        }

        // Shows the total distance text whenever a non-null value arrives.
        viewModel?.getTotalDistanceLiveData()?.observe(viewLifecycleOwner, Observer {
            it?.let {
                binding.partialTripReport.totalMovementDistance.makeVisible()
                binding.partialTripReport.totalMovementDistance.text = it
            }
        })
        viewModel?.getMovementCountLiveData()?.observe(viewLifecycleOwner, Observer { nullableCount ->
            nullableCount?.let { count ->
                binding.partialTripReport.movementCountTv.makeVisible()
                // Fills the count and the movements label into the int_s_str format.
                binding.partialTripReport.movementCountTv.text = String.format(
                    requireContext().getString(R.string.int_s_str),
                    count,
                    requireContext().getString(R.string.movements_count)
                )
            }
        })
    }

    override fun getMap(): GoogleMap? = googleMap

    override fun getScreenName(): String {
        return "Reports_Movements_report"
    }

    override fun initSearch(view: SearchView?) {
    }

    fun loadVehicleNumber() {
        // Looks up the vehicle for the label. When it is missing, the exception is logged and
        // vehicleNumber stays null, so the label text is set to null.
        val vehicle = VehicleFragmentDataManager.getCurrentInstance()
            .getVehicleById(vehicleId)
        if (vehicle != null) {
            vehicleNumber = vehicle.vehicleNumber
        } else ErrorReporter.logException(
            RuntimeException("vehicle is not found")
        )
    }

    fun setGoogleMap(googleMap: GoogleMap) {
        this.googleMap = googleMap
    }

    /**
     * Draws nothing while the map is not ready; otherwise it clears the map, starts the player on
     * polylineList and converts the route to points.
     */
    fun drawRoute() {
        googleMap?.uiSettings?.setMapToolbarEnabled(false)
        googleMap?.clear()
        googleMap?.let { map ->
            val movementList = polylineList.movements
            if (null != movementList && movementList.isNotEmpty()) {
                val polyLineDataList = if (null != movementList) movementList else null
                polyLineDataList?.let {
                    playerController.initPlayer(requireView(), map, polylineList, vehicleId)
                    val points = playerController.toLatLngList(it)
                    if (points.isNotEmpty()) {
                        binding.playerCard.completeSeekbarCardView.makeVisible()
                        // The polyline is handed to the player; when it exists, the camera fits it
                        // and the recenter button fits the same line again later.
                        val polyline: Polyline? = playerController.drawPolyline(points, map)
                        playerController.setPolyline(polyline)
                        polyline?.let { polyline_: Polyline ->
                            binding.recenter.show()
                            mapUtils.setMapPadding(map, 0, 0, 0, 300)
                            mapUtils.moveCameraToPolyline(polyline_, map)
                            binding.recenter.setOnClickListener {
                                mapUtils.moveCameraToPolyline(polyline_, map)
                            }
                        }

                        // The end marker goes on the last point and the start marker on the first;
                        // a route with one point puts both markers in the same place.
                        val endMarker = mapUtils.addTruckMarker(
                            points[points.size - 1],
                            R.drawable.ic_trip_end_red, map
                        )
                        val startMaker =
                            mapUtils.addTruckMarker(
                                points[0], R.drawable.ic_trip_start_green, map
                            )
                        // Each marker that was created gets a MarkerTag of type
                        // ConstantsBase.TRIP_MARKER.
                        if (null != endMarker) {
                            endMarker.setTag(
                                MarkerTag("start_tag", ConstantsBase.TRIP_MARKER)
                            )
                        }
                        if (null != startMaker) {
                            startMaker.setTag(
                                MarkerTag("end_tag", ConstantsBase.TRIP_MARKER)
                            )
                        }
                    }
                }

            }
        }
    }

}
