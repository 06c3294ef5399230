/*
 * Shows a vehicle's passbook: a list of movement and stoppage timeline entries plus alert entries,
 * filtered by four tabs. A caller activates it with a time range. fetchData then resets state and
 * asks the CardRepository for both geofence history and the timeline, and the two answers come
 * back as PassbookException posts on EventBus. Each answer is stored and appended to the shared
 * events list off the main thread. Only when both received flags are set does onDataReceived
 * publish counts, the list and visibility on the main thread, and lifecycle callbacks register and
 * unregister the bus subscriber and clear the alert repository on destroy.
 */
package com.ixlevio.vehicle1.passbook

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cards.repository.CardRepository
import app.common.BooleanCallback
import app.analytics3.AnalyticsEvents.AnalyticsKeys
import app.di2.ServiceLocator
import app.ui.view.hide
import app.ui.view.setVisibilityState
import app.ui.view.show
import app.analytics4.EventTracker
import app.passbook.errors.PassbookException
import app.passbook.PassbookEvent
import app.passbook.PassbookEventType as SupportedEvents
import app.passbook.list.PassbookListAdapter
import app.passbook.filter.AlertEventTypeFilter
import app.passbook.filter.EventTypeOrStatusFilter
import app.passbook.filter.PassbookEventTypeFilter
import com.google.android.material.tabs.TabLayout
import com.ixlevio.R
import com.ixlevio.common.widget.LocoTabLayoutPrimaryIndicator
import com.ixlevio.common.widget.LocoTextView
import com.ixlevio.vehicle1.history.geofencehistorymodel.Alert
import com.ixlevio.vehicle1.history.geofencehistorymodel.GeofenceHistory
import com.ixlevio.vehicle1.history.timelineresponsemodel.TimeLineResponse
import com.ixlevio.vehicle1.history.timelineresponsemodel.Timeline
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.EnumSet

/**
 * Must be added as an observer to a Lifecycle for onStart, onStop and onDestroy to run; without
 * ON_START it is never registered on EventBus and never receives a response.
 */
class PassbookController(
    private var vehicleId: Long,
    private val view: View,
    passbookType: PassbookType
) : LifecycleObserver {

    /**
     * Set at construction and changed through setPassbook; it is sent with each request, compared
     * with each response, and picks the analytics names and whether the no-data description line
     * shows.
     */
    var passbookType: PassbookType = passbookType
        private set

    private val tag = "PassbookController"
    /**
     * Both flags are cleared at the start of each fetch and set by the matching bus response; the
     * list is published only once both are true.
     */
    private var alertsReceived: Boolean = false
    private var timelineReceived: Boolean = false

    /**
     * These counts are computed only when both responses have arrived and are shown in the tab
     * titles; between a new fetch and that point they keep the previous load's values.
     */
    private var movementCount = 0
    private var stoppageCount = 0
    private var alertCount = 0
    private var isActive = false
    /**
     * End of the range last requested; the subscriber drops any response whose requestEndTime
     * differs.
     */
    private var requestEndTime = 0L

    /**
     * It is lateinit and never assigned in this class, so it must be set from outside before the
     * first fetch, or fetchData throws UninitializedPropertyAccessException.
     */
    lateinit var cardsHttpApiService: CardRepository
    private var passbookAdapter: PassbookListAdapter? = null
    private var timelines: MutableList<Timeline> = mutableListOf()
    private var alerts: MutableList<Alert> = mutableListOf()

    /**
     * One list holds both kinds of entry: a PassbookEvent with a timeline and a null alert, or
     * with a null timeline and an alert. The adapter is created with this same list.
     */
    private val events: MutableList<PassbookEvent> = mutableListOf()
    /**
     * The eventType of every PassbookEventType constant, used by the All and Alerts tab filters
     * and for the alert count.
     */
    private val supportedEventTypes: List<String>
    private var context: Context?
    private val tabLayout: TabLayout
    private val recyclerView: RecyclerView
    private val noDataView: View
    private val loaderLayout: LinearLayout
    private val noDataDescriptionView: TextView

    enum class PassbookType { HISTORY, LIVE_DATA }

    init {
        supportedEventTypes = buildSupportedEventTypes()
        context = view.context
        // Needs only vehicleId and context, both already set at this point, so it can run before
        // the views are looked up.
        registerEventBus()
        tabLayout = view.findViewById<LocoTabLayoutPrimaryIndicator>(R.id.passbook_tab_layout)
        recyclerView = view.findViewById<RecyclerView>(R.id.vehicle_passbook_recycler)
        noDataView = view.findViewById<View>(R.id.passbook_event_no_data_view)
        loaderLayout = view.findViewById<LinearLayout>(R.id.vehicle_passbook_loader_ll)
        noDataDescriptionView = view.findViewById<LocoTextView>(R.id.passbook_no_data_description_line_tv)
    }

    /**
     * Switches to another vehicle or passbook type without fetching; what is shown stays until the
     * next fetch, and later responses for the old type fail the type check.
     */
    fun setPassbook(vehicleId: Long, passbookType: PassbookType) {
        this.passbookType = passbookType
        this.vehicleId = vehicleId
        registerEventBus()
    }

    fun onActiveChanged(active: Boolean, startTime: Long, endTime: Long) {
        isActive = active
        if (active) {
            // The adapter and tabs are built only on the first activation, so repeated activations
            // do not add a second set of four tabs or a second listener.
            if (passbookAdapter == null) {
                setupRecyclerView()
                setupTabs()
            }
            events.clear()
            loaderLayout.show()
            fetchData(startTime, endTime)
        }
    }

    /**
     * Clears the list and hands it to the adapter so old entries disappear at once, then resets
     * both flags before the two requests go out, so a flag left over from the last load cannot
     * release a half-filled list.
     */
    private fun fetchData(startTime: Long, endTime: Long) {
        events.clear()
        passbookAdapter?.swapData(events)
        alertsReceived = false
        timelineReceived = false
        requestEndTime = endTime
        // Moves the tab bar back to the first tab, All, for each new load.
        tabLayout.getTabAt(0)?.select()
        cardsHttpApiService.getGeofenceHistoryForPassbook(
            vehicleId, startTime, endTime, passbookType
        )
        cardsHttpApiService.getVehicleTimelineForPassbook(
            vehicleId, startTime, endTime, passbookType
        )
    }

    /**
     * Does nothing while inactive; unlike onActiveChanged it neither builds the list and tabs nor
     * shows the loader.
     */
    fun refreshData(startTime: Long, endTime: Long) {
        if (isActive) fetchData(startTime, endTime)
    }

    private fun setupRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL, false
        )
        passbookAdapter = PassbookListAdapter(
            events, linearLayoutManager,
            object : BooleanCallback {
                // While both responses are still pending, a false result keeps the loader visible;
                // in every other case the loader's visibility is set from result.
                override fun onResult(result: Boolean) {
                    if (!result && !alertsReceived && !timelineReceived) {
                        loaderLayout.show()
                    } else {
                        loaderLayout.setVisibilityState(result)
                    }
                }
            })
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = passbookAdapter
        recyclerView.itemAnimator = DefaultItemAnimator()
    }

    private fun setupTabs() {
        // The order of these addTab calls fixes positions 0 to 3, which onTabSelected and
        // setTabTitle rely on; the first tab is added already selected.
        tabLayout.addTab(tabLayout.newTab().setText(getString2(R.string.passbook_all)), true)
        tabLayout.addTab(tabLayout.newTab().setText(getString2(R.string.passbook_movements)))
        tabLayout.addTab(tabLayout.newTab().setText(getString2(R.string.passbook_stoppage)))
        tabLayout.addTab(tabLayout.newTab().setText(getString2(R.string.passbook_alerts)))

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Each branch applies its tab's filter and decides the empty view from its own
                // source: all events, movementCount, stoppageCount, or the unfiltered alerts list.
                when (tab.position) {
                    0 -> {
                        passbookAdapter?.applyFilter(EventTypeOrStatusFilter(supportedEventTypes))
                        applyVisibility(events.isNotEmpty())
                        sendAnalytics(AnalyticsKeys.allEventsName())
                    }

                    1 -> {
                        passbookAdapter?.applyFilter(PassbookEventTypeFilter("Moving"))
                        applyVisibility(movementCount != 0)
                        sendAnalytics(AnalyticsKeys.movementsEventName())
                    }

                    2 -> {
                        passbookAdapter?.applyFilter(PassbookEventTypeFilter("Stopped"))
                        applyVisibility(stoppageCount != 0)
                        sendAnalytics(AnalyticsKeys.stoppageEventName())
                    }

                    3 -> {
                        passbookAdapter?.applyFilter(AlertEventTypeFilter(supportedEventTypes))
                        applyVisibility(alerts.isNotEmpty())
                        sendAnalytics(AnalyticsKeys.alertsEventName())
                    }
                }
                Log.d(tag, "passbookAdapter events size " + passbookAdapter?.events?.size)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * Only updates the flag that refreshData reads; it neither fetches nor builds the list.
     */
    fun setActive(active: Boolean) {
        isActive = active
    }

    /**
     * Called from each response coroutine; the first to finish only logs, and the second, finding
     * both flags set, counts and publishes.
     */
    private fun onDataReceived() {
        Log.d(
            tag, "timelineReceived : " + timelineReceived +
                    " alertsReceived " + alertsReceived
        )
        if (timelineReceived && alertsReceived) {
            movementCount = getTimelinesByStatus("Moving").size
            stoppageCount = getTimelinesByStatus("Stopped").size
            alertCount = getFilteredAlerts().size
            // Tab titles, the adapter and the views are touched on the main thread, while this
            // method is reached from a Dispatchers.Default coroutine.
            CoroutineScope(Dispatchers.Main).launch {
                setTabTitle(1, getString2(R.string.passbook_movements), movementCount)
                setTabTitle(2, getString2(R.string.passbook_stoppage), stoppageCount)
                setTabTitle(3, getString2(R.string.passbook_alerts), alertCount)
                passbookAdapter?.swapData(events)
                applyVisibility(events.isNotEmpty())
                loaderLayout.hide()
            }
        }
    }

    /**
     * For a count of 4 the tab reads the given title followed by " (4)".
     */
    private fun setTabTitle(tabIndex: Int, title: String, count: Int) {
        val newTitle = "$title ($count)"
        tabLayout.getTabAt(tabIndex)?.setText(newTitle)
    }

    private fun getTimelinesByStatus(status: String): List<Timeline> {
        return timelines.filter { it.movementStatus == status }
    }

    /**
     * Alerts whose eventType is not a supported type are left out of the Alerts tab count, though
     * that tab's empty check looks at every stored alert.
     */
    private fun getFilteredAlerts(): List<Alert> {
        return alerts.filter { supportedEventTypes.contains(it.eventType) }
    }

    /**
     * Gets the alert repository for the current vehicleId and context from ServiceLocator and
     * passes this controller to its injectPassbook; onDestroy clears that repository.
     */
    private fun registerEventBus() {
        ServiceLocator.getInstance().provideAlertRepository(vehicleId, context).injectPassbook(this)
    }

    /**
     * The no-data view appears only when there is nothing to show and both responses are in, so an
     * empty list during loading leaves the list view shown.
     */
    private fun applyVisibility(dataAvailable: Boolean) {
        if (!dataAvailable && alertsReceived && timelineReceived) {
            noDataView.show()
            recyclerView.hide()
            noDataDescriptionView.setVisibilityState(
                (passbookType == PassbookType.HISTORY)
            )
        } else {
            noDataView.hide()
            recyclerView.show()
        }
    }

    /**
     * EnumSet.allOf returns every constant in declaration order, so the resulting list follows the
     * enum's order.
     */
    private fun buildSupportedEventTypes(): List<String> {
        return EnumSet.allOf(SupportedEvents::class.java)
            .map { it.eventType }
    }

    private fun sendAnalytics(additionalData: String) {
        var eventName = ""
        var screenName = ""
        // Any type other than LIVE_DATA, which here can only be HISTORY, is reported under the
        // history screen names.
        when (passbookType) {
            PassbookType.LIVE_DATA -> {
                eventName = AnalyticsKeys.liveDataScreenName()
                screenName = "Live View"
            }

            else -> {
                eventName = AnalyticsKeys.historyScreenName()
                screenName = "Vehicle History Passbook"
            }
        }
        EventTracker.trackFilteredEvent(eventName, screenName, additionalData)
    }

    /**
     * Clears the repository obtained in registerEventBus; the EventBus subscription has already
     * been dropped by onStop.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        ServiceLocator.getInstance().clearAlertRepository()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveVehicleTimeLineData(vehicleDetailEventBus: PassbookException) {
        // Each response carries the passbook type and the range end it was requested for.
        // Responses for the other type, or for an earlier request, are ignored, so a history
        // passbook and a live passbook can share the bus without taking each other's data, and a
        // reload is not mixed with the late answers of the load before it.
        if (vehicleDetailEventBus.passbookState != passbookType
            || vehicleDetailEventBus.requestEndTime != requestEndTime
        ) return
        // Any other message is ignored and sets no flag.
        when (vehicleDetailEventBus.message) {
            "timeline_data_received" -> {
                // Parsing and appending run on Dispatchers.Default; getObject is cast to the
                // expected payload type without a check.
                CoroutineScope(Dispatchers.Default).launch {
                    val vehicleResponse =
                        (vehicleDetailEventBus.getObject() as TimeLineResponse)
                    vehicleResponse.let {
                        // A null timeline leaves the stored timelines and events as they were, yet
                        // the response still counts as received below.
                        vehicleResponse.timeline?.let {
                            timelines = it.toMutableList()
                            it.forEach { timeline -> events.add(PassbookEvent(timeline, null)) }
                        }
                    }
                    timelineReceived = true
                    Log.d(tag, "timeline data received : " + events.size)
                    onDataReceived()
                }
            }

            "geofence_history_data_received" -> {
                CoroutineScope(Dispatchers.Default).launch {
                    val geofenceHistory =
                        (vehicleDetailEventBus.getObject() as GeofenceHistory)
                    geofenceHistory.let {
                        // Alerts follow the same rule: the list is replaced only when present.
                        // Each alert is appended after whatever entries events already holds, so
                        // the list's order depends on which response was handled first.
                        geofenceHistory.alerts?.let {
                            alerts = it.toMutableList()
                            alerts.forEach { alert -> events.add(PassbookEvent(null, alert)) }
                        }
                    }
                    alertsReceived = true
                    Log.d(tag, "alerts data received : " + alerts.size)
                    onDataReceived()
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // EventBus register throws if this subscriber is already registered, hence the check; this
        // is the only place the controller subscribes to the bus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // Responses posted while stopped are not delivered to this controller.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Reads strings through the view's context rather than the nullable context field.
     */
    private fun getString2(stringId: Int): String {
        return view.context.getString(stringId)
    }
}
