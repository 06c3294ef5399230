/*
 * Drives a vehicle list screen inside a supplied root view. It fills a RecyclerView from the
 * shared VehicleFragmentDataManager instance, shows a renewal banner from expiring-card counts,
 * and narrows the list through filters and search text passed to the adapter. Construction sets up
 * the banner and the recycler, then styles and binds the SearchView if one was given. initViews
 * must run before the WhatsApp action, because it injects the navigator. Pie chart selections map
 * chart labels to filters, and EventBus messages refresh the list, update the banner or show
 * toasts; refresh re-reads the manager's list each time, so the manager holds the vehicles.
 */
package app.vehicle.list.ui

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixlevio.R
import com.ixlevio.initlializer.notify.VehicleManagerNotifier
import com.ixlevio.landing.vehiclefragment.model.Vehicle

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import app.vehicle.event.VehicleEvent
import app.vehicle.filter.AcceptAllFilter
import app.vehicle.filter.ExpiredGpsVehicleFilter
import app.vehicle.filter.IdlingVehicleFilter
import app.vehicle.filter.MovingVehicleFilter
import app.vehicle.filter.NoGpsVehicleFilter
import app.vehicle.filter.ParkedVehicleFilter
import app.vehicle.filter.RunningVehicleFilter
import app.vehicle.filter.VehicleStateFilter
import app.vehicle.manager.VehicleFragmentDataManager
import app.vehicle.expiry.VehicleExpiryText
import app.tab.spinner.VehicleListAdapter
import app.cards.repository.CardRepository
import app.core.search.inject.FeatureGate
import app.analytics3.AnalyticsEvents.ScreenEvents
import app.analytics3.AnalyticsEvents
import app.analytics3.AnalyticsTracker2
import app.callback.ActionCallback
import app.controller.BaseLandingController
import app.data.factory.Navigator
import app.common.BooleanCallback
import app.di2.ServiceLocator
import app.error.AppException
import app.ui.view.hide
import app.ui.view.setVisibilityState
import app.ui.view.show

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call

/**
 * The base controller supplies the busy/idle state that refresh reads through isBusy, and this
 * class also receives pie chart selection callbacks.
 */
class VehicleListFragment(
    private val view: View,
    private var searchView: SearchView?,
    private val openRenewalFlow: ActionCallback,
    private val refreshCallback: ActionCallback,
    private val showBanner: ActionCallback,
    private val fragmentManager: FragmentManager
) : BaseLandingController<Vehicle>(), OnChartValueSelectedListener {

    private val context = view.context
    @Inject
    lateinit var helper: CardRepository
    @Inject
    lateinit var activityNavigator: Navigator
    /**
     * Stays null if the manager's list cannot be cast when setupRecycler runs; every later adapter
     * call uses ?. and then does nothing.
     */
    private var vehicleAdapter: VehicleListAdapter? = null
    /**
     * Set only by attachSearchView, so a SearchView passed in later through that method is styled
     * and bound the same way as one given to the constructor.
     */
    private var searchInitialized = false
    private var searchQuery: String? = null
    private var pendingCall: Call<*>? = null
    private lateinit var whatsappNumber: String
    private lateinit var whatsappMessage: String

    /**
     * Banner and recycler setup read the data manager directly, so they need neither injection nor
     * a SearchView.
     */
    init {
        refreshBannerCounts()
        setupRecycler()
        // If the SearchView was available at construction time, wire it up now.
        if (!searchInitialized) {
            searchView?.let {
                attachSearchView(it)
            }
        }
    }

    /**
     * Builds a new notifier with the same fixed tag on every call.
     */
    override fun getLastEvent(): VehicleManagerNotifier {
        return VehicleManagerNotifier("update_vehicle_ui")
    }


    fun attachSearchView(searchView: SearchView) {
        this.searchView = searchView
        styleSearchView()
        bindSearchListener()
        searchInitialized = true
    }

    /**
     * The banner appears only when at least one count is positive and the chat feature is enabled;
     * for example (0, 3) with the feature on shows it, while (0, 0) hides it. The WhatsApp card
     * and the request button follow a separate renewal flag, so the banner text can show without
     * them.
     */
    fun updateBanner(firstCount: Int, secondCount: Int) {
        val shouldShow = (firstCount > 0 || secondCount > 0) && FeatureGate.getInstance()
            .isFeatureEnabled("general_chat_with_us")

        if (shouldShow) {
            showBanner.run()
            view.findViewById<LinearLayout>(R.id.no_vehicle_layout)?.show()
            view.findViewById<TextView>(R.id.notifying_text)?.text =
                VehicleExpiryText.getRenewalText(firstCount, secondCount, context.resources)

            // Re-run on each update, so each click listener is set again on every call.
            view.findViewById<CardView>(R.id.chat_on_whatsapp)
                ?.setOnClickListener { onWhatsappRequestClick(it) }

            view.findViewById<Button>(R.id.btn_request_now)
                ?.setOnClickListener { onRequestNowClick(it) }

            view.findViewById<CardView>(R.id.chat_on_whatsapp)?.setVisibilityState(
                FeatureGate.getInstance().isFeatureEnabled("general_vehicle_renewal")
            )

            view.findViewById<Button>(R.id.btn_request_now)?.setVisibilityState(
                FeatureGate.getInstance().isFeatureEnabled("general_vehicle_renewal")
            )
        } else {
            view.findViewById<LinearLayout>(R.id.no_vehicle_layout)?.hide()
        }
    }

    fun refreshBannerCounts() {
        // The two values are taken by destructuring, in the order the manager's expiringCardsCount
        // returns them.
        val (first, second) = VehicleFragmentDataManager.getCurrentInstance().expiringCardsCount
        updateBanner(first, second)
    }

    fun onWhatsappRequestClick(view: View) {
        AnalyticsTracker2.logEvent("Frag_Veh_Expiry_banner_whatsapp_request")
        ScreenEvents.trackScreen(
            "Vehicles",
            AnalyticsEvents.AnalyticsKeys.whatsappRequestEvent()
        )
        sendWhatsAppRequest()
    }

    fun onRequestNowClick(view: View) {
        openRenewalFlow.run()
        ScreenEvents.trackScreen(
            "Vehicles",
            AnalyticsEvents.AnalyticsKeys.renewalRequestEvent()
        )
    }

    fun setupRecycler() {
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The as? cast gives null rather than throwing when the list is not a List<Vehicle>, and
        // in that case no adapter is built.
        val dataList = VehicleFragmentDataManager.getCurrentInstance().dataList as? List<Vehicle>
        dataList?.let {
            vehicleAdapter = VehicleListAdapter(it, fragmentManager, layoutManager,
                object : BooleanCallback {
                    // The adapter reports loading through this callback, which shows or hides the
                    // loader layout.
                    override fun onResult(isVisible: Boolean) {
                        view.findViewById<LinearLayout>(R.id.ll_loader)
                            .setVisibilityState(isVisible)
                    }
                })
        }
        // Turning off item animation and fixing the size suit frequent full-data swaps and filter
        // changes.
        view.findViewById<RecyclerView>(R.id.vehicle_recycler)?.itemAnimator = null
        view.findViewById<RecyclerView>(R.id.vehicle_recycler)?.setHasFixedSize(true)
        view.findViewById<RecyclerView>(R.id.vehicle_recycler)?.layoutManager = layoutManager
        view.findViewById<RecyclerView>(R.id.vehicle_recycler)?.adapter = vehicleAdapter
    }

    
    fun bindSearchListener() {
        searchView?.setOnQueryTextListener(createTextQueryListener())
    }

    /**
     * Lets rows stop reacting, redraws the list, then shows the action widget again, because false
     * means not hidden.
     */
    fun closeSearch() {
        markIdle()
        vehicleAdapter?.setInteractive(false)
        refresh()
        setActionWidgetVisible(false)
    }

    /**
     * Clears any earlier search text by searching for an empty string, then hides the action
     * widget while search is open.
     */
    fun openSearch() {
        markBusy()
        vehicleAdapter?.setInteractive(true)
        search("")
        AnalyticsTracker2.logEvent("Frag_Veh_Search")
        setActionWidgetVisible(true)
    }

    
    fun refreshContent() {
        refresh()
    }

    /**
     * Reads the number and message from resources on each click; activityNavigator must already be
     * injected, or the lateinit access throws.
     */
    private fun sendWhatsAppRequest() {
        whatsappMessage = context.resources.getString(R.string.whatsapp_message)
        whatsappNumber = context.resources.getString(R.string.Whatsapp_number)
        activityNavigator.openWhatsApp(whatsappNumber, whatsappMessage, context)
    }

    /**
     * The refresh callback runs first, then the adapter gets whatever list the manager holds at
     * that moment.
     */
    private fun refreshVehicleList() {
        refreshCallback.run()
        val dataList = VehicleFragmentDataManager.getCurrentInstance().dataList as? List<Vehicle>
        dataList?.let { vehicleAdapter?.swapData(it) }
    }

    private fun styleSearchView() {
        searchView?.queryHint = context.getString(R.string.vehicel_search_title)
        // Walk the SearchView's inner layouts down to its text field to set the text size.
        ((((searchView?.getChildAt(0) as LinearLayout).getChildAt(2) as LinearLayout)
            .getChildAt(1) as LinearLayout).getChildAt(0) as AutoCompleteTextView)
            .textSize = 14f
    }

    /**
     * The parameter means hidden, so true hides the widget and false shows it.
     */
    private fun setActionWidgetVisible(hidden: Boolean) {
        view.findViewById<View>(R.id.action_widget)?.setVisibilityState(!hidden)
    }

    /**
     * Chart entries are expected to be PieEntry values, and only the label is used to choose a
     * filter; a null entry is ignored.
     */
    override fun onValueSelected(entry: Entry?, highlight: com.github.mikephil.charting.highlight.Highlight) {
        if (entry == null) return
        val vector = "Value: " + entry.y + ", index: " + highlight.x +
                " label " + (entry as PieEntry).label +
                ", DataSet index: " + highlight.dataSetIndex
        dispatchStatus(entry.label)
    }

    /**
     * The query is stored and passed to the adapter, which applies it to the list.
     */
    override fun search(query: String) {
        this.searchQuery = query
        vehicleAdapter?.setSearchText(query)
    }


    /**
     * Only an AppException whose message equals the refreshed tag triggers a refresh; every other
     * message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataEvent(datamanagerEvent: AppException) {
        if (datamanagerEvent.message == "notify_vehicle_manager_refreshed") {
            refresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isRegistered check means unregister is called only for a subscriber that is actually
        // registered.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        pendingCall?.cancel()
    }

    override fun onNothingSelected() {
    }

    /**
     * Messages are matched as exact strings, and unknown ones do nothing; each matched case
     * expects a specific payload type in the event object.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusReceived(vehicleListEventBus: VehicleEvent) {
        when (vehicleListEventBus.message) {
            "refresh_banner_data" -> {
                // The payload must be a Pair; its parts are cast to Int when first and second are
                // read.
                val counts = vehicleListEventBus.`object` as Pair<Int, Int>
                updateBanner(counts.first, counts.second)
            }
            "psot_request_call_recieved" ->
                Toast.makeText(context, context.getString(R.string.req_received), Toast.LENGTH_SHORT).show()
            "psot_request_call_declined" ->
                Toast.makeText(context, vehicleListEventBus.`object` as String?, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The placeholder shows exactly when the manager's list is empty, and the action widget stays
     * hidden while the controller is busy, as it is during search.
     */
    override fun refresh() {
        view.findViewById<ImageView>(R.id.placeholder)
            ?.setVisibilityState(VehicleFragmentDataManager.getCurrentInstance().dataList.isEmpty())
        if (isBusy()) view.findViewById<View>(R.id.action_widget)?.hide()
        else view.findViewById<View>(R.id.action_widget)?.show()
        refreshVehicleList()
    }

    override fun initViews() {
        // Fills helper and activityNavigator; the WhatsApp action depends on this having run.
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    /**
     * These methods give the adapter a new filter; if there is no adapter, they do nothing.
     */
    fun sendFirstEvent() { vehicleAdapter?.applyFilter(AcceptAllFilter()) }
    fun sendSecondEvent() { vehicleAdapter?.applyFilter(RunningVehicleFilter()) }
    fun sendThirdEvent() { vehicleAdapter?.applyFilter(ExpiredGpsVehicleFilter()) }

    /**
     * Labels are compared, ignoring case, with localized status strings. Both the off and the halt
     * labels lead to onOffStatus, and a label that matches none of them changes nothing.
     */
    private fun dispatchStatus(status: String) {
        when {
            status.equals(context.getString(R.string.intermediate_status), ignoreCase = true) ->
                onIntermediateStatus()
            status.equals(context.getString(R.string.off_status), ignoreCase = true) ->
                onOffStatus()
            status.equals(context.getString(R.string.halt_status), ignoreCase = true) ->
                onOffStatus()
            status.equals(context.getString(R.string.running_status), ignoreCase = true) ->
                onRunningStatus()
        }
    }

    private fun onIntermediateStatus() = vehicleAdapter?.applyFilter(IdlingVehicleFilter())
    fun sendFifthEvent() { vehicleAdapter?.applyFilter(NoGpsVehicleFilter()) }
    fun onRunningStatus() = vehicleAdapter?.applyFilter(ParkedVehicleFilter())
    /**
     * Builds a filter from the raw status id, so any id the caller passes reaches the adapter
     * unchecked here.
     */
    fun sendEventWithId(statusId: Int) { vehicleAdapter?.applyFilter(VehicleStateFilter(statusId)) }
    fun onOffStatus() = vehicleAdapter?.applyFilter(MovingVehicleFilter())
}
