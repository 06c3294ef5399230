/*
 * Builds the landing dashboard from a set of feature-gated cards. When the activity is created,
 * the fragment builds the wallet and asset controllers, and setupCards then shows or hides each
 * card based on feature flags, permissions and whether the vehicle list is enabled. The vehicle
 * status pie chart is driven by DashboardChartViewModel, whose pieChart and vehicleStats LiveData
 * feed the chart and its clickable legend. While the fragment is started, it is registered on the
 * EventBus and reacts to dashboard data, vehicle list, banner, campaign and GPS messages, removing
 * sticky events after handling them. Controllers that hold views are released in onDestroyView.
 */
package app.feed.inject

import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.cardview.widget.CardView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.google.android.gms.ads.AdSize
import com.ixlevio.R
import com.ixlevio.fuel.widget.FuelWidgetController
import com.ixlevio.initlializer.notify.DataManagerEvent
import com.ixlevio.landing.dashboard.controller.dashboardcards.PrisaVelController
import com.ixlevio.landing.dashboard.controller.dashboardcards.PerformanceAssetController
import com.ixlevio.landing.dashboard.controller.topstories.TopStoryController
import com.ixlevio.landing.dashboard.model.VehicleStatsModel
import com.ixlevio.landing.landingdashboard.model.BannerResponse
import com.ixlevio.notification.InAppEventBus

import com.simplytracking1.R as SimplyR

import app.analytics3.AnalyticsEvents
import app.analytics3.AnalyticsTracker2
import app.core.dashboard.banner.BannerController
import app.core.dashboard.banner.OfferCardAdapter
import app.core.search.inject.FeatureGate
import app.core.search.inject.InAppNotifState
import app.core.search.menu.SearchMenuHandler
import app.dashboard.chart.DashboardChartViewModel
import app.dashboard.wallet.WalletCardsController
import app.data.factory.Navigator
import app.di.members.PermissionsManager
import app.di2.ServiceLocator
import app.error.ErrorCodeException
import app.errors.MessageException
import app.core.manager.DataEvent
import app.taltazo.ui.EventMessage
import landing.banner.BannerListResponse
import app.prefs.PreferenceStore
import app.repo.inject.DashboardRepository
import app.ui.view.hide
import app.ui.view.registerEventBus
import app.ui.view.setExpanded
import app.ui.view.show
import app.ui.view.unregisterEventBus
import com.app.landing.vehicle.list.VehicleListFragment

import kotlinx.android.synthetic.main.fragment_dashboard.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Acts as its own click listener; onClick dispatches by view id, and only the driver layout is
 * wired to it.
 */
class DashboardFragment : SearchMenuHandler(), View.OnClickListener {

    /**
     * Created in onActivityCreated; until then the safe call in onDashBoardEvent makes refresh
     * events do nothing.
     */
    private var walletCardsController: WalletCardsController? = null
    /**
     * Only created when the vehicle list is enabled; released and set to null in onDestroyView so
     * the next view gets a fresh instance.
     */
    private var performanceAssetController: PerformanceAssetController? = null
    private var prisaVelController: PrisaVelController? = null
    /**
     * Filled by the ServiceLocator injection in onCreateView, so it must not be read before that
     * call.
     */
    @Inject
    lateinit var activityNavigator: Navigator
    @Inject
    lateinit var dashboardHttpService: DashboardRepository

    private var offerCardAdapter: OfferCardAdapter? = null
    private var fuelWidgetController: FuelWidgetController? = null
    var dashboardName: String? = null
        private set
    /**
     * Used as both the X and Y animation duration, in milliseconds, when the pie chart animates in
     * configurePieChart.
     */
    private val chartSize = 1400

    private val viewModel: DashboardChartViewModel by viewModels()
    /**
     * Lazy, so it is computed on first access, which must come after the view exists because it
     * reads dashboard_cards. If the container has not been laid out yet (width 0), the full
     * display width is used instead. For example, 1080 px at density 2.625 gives 411 dp.
     */
    private val adSize: AdSize by lazy {
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        var adWidthPixels = dashboard_cards.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = displayMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / displayMetrics.density).toInt()
        AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidth)
    }

    /**
     * setMargins takes left, top, right, bottom, so the vertical padding dimension goes to left
     * and right and the horizontal one to top and bottom.
     */
    private val cardLayoutParams: LinearLayout.LayoutParams by lazy {
        LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.CENTER
            setMargins(
                    requireContext().resources.getDimension(R.dimen.dashboard_card_vertical_padding).toInt(),
                    requireContext().resources.getDimension(R.dimen.dashboard_card_horizontal_padding).toInt(),
                    requireContext().resources.getDimension(R.dimen.dashboard_card_vertical_padding).toInt(),
                    requireContext().resources.getDimension(R.dimen.dashboard_card_horizontal_padding).toInt())
        }
    }

    companion object {
        /**
         * Returns false when the permissions manager has no navigation tabs model, as well as when
         * its dashboard flag is not true.
         */
        fun hasDashboardPermission(): Boolean {
            val navigationTabsPermissionsModel = PermissionsManager.getManager().navigationTabsPermissions
            return navigationTabsPermissionsModel?.dashboard == true
        }

        fun newInstance(): DashboardFragment = DashboardFragment()
    }

    private fun setDriverClickListener() {
        driver_layout.setOnClickListener(this)
    }

    override fun getScreenName(): String {
        return "Dashboard"
    }

    /** The name this page is tracked under in the landing tabs' analytics. */
    fun getTrackingId(): String = dashboardName ?: getScreenName()

    /** Opens a marketplace service dialog by its type name (a deep link's "dailog" value). */
    fun openScreen(dialog: String?) = onOfferSelected(dialog)

    override fun initSearch(searchView: SearchView) {
    }

    override fun onMenuItemActionExpand() {
    }

    override fun onMenuItemActionCollapse() {

    }

    /**
     * Setup cards on dashboard.
     *
     */
    private fun setupCards(view: View) {
        // Expands only when the verify driver feature is on and the driver permissions exist and
        // are readable; null permissions collapse the card.
        driver_layout.setExpanded(FeatureGate.getInstance().isFeatureEnabled("general_verify_driver") && (PermissionsManager.getDriverPermissions()?.isReadable == true))
        // The asset locator needs both its feature flag and the vehicle list; its controller is
        // only built when the card is shown.
        if (FeatureGate.getInstance().isFeatureEnabled("general_nearest_asset_locator") && VehicleListFragment.isVehicleListEnabled) {
            asset_locator_card.show()
            prisaVelController = PrisaVelController(view, requireActivity())
        } else {
            asset_locator_card.hide()
        }
        if (FeatureGate.getInstance().isFeatureEnabled("dashboard_fuel_widget")) {
            fuel_widget.show()
            fuelWidgetController = FuelWidgetController(fuel_widget)
        } else {
            fuel_widget.hide()
        }
        // With zero vehicles, no chart observers are attached and the chart is never fetched, so
        // the card stays hidden for this view's lifetime.
        if (viewModel.getVehicleCount() != 0 && FeatureGate.getInstance().isFeatureEnabled("dashboard_motion_status_chart") && VehicleListFragment.isVehicleListEnabled) {
            card_veh_status.show()
            observeChartData()
            configurePieChart()
        } else {
            card_veh_status.hide()
        }
        if (FeatureGate.getInstance().isFeatureEnabled("dashboard_top_stories")) {
            top_story_root.show()
            TopStoryController(top_story_root)
        } else {
            top_story_root.hide()
        }
        // When this flag is off, offerCardAdapter stays null and onOfferSelected has no effect.
        if (FeatureGate.getInstance().isFeatureEnabled("dashboard_marketplace_grid")) {
            grid_layout.show()
            setupOfferGrid()
        } else {
            grid_layout.hide()
        }
        if (FeatureGate.getInstance().isFeatureEnabled("dashboard_marketplace_banner")) {
            offer_pager.show()
            // Uses childFragmentManager so the banner pages are tied to this fragment's lifecycle.
            BannerController(offer_pager, childFragmentManager, "Dashboard")
        } else {
            offer_pager.hide()
        }
    }

    private fun observeChartData() {
        // Bound to viewLifecycleOwner, so the observers drop when the view is destroyed and are
        // added again when setupCards runs for a new view.
        viewModel.pieChart.observe(viewLifecycleOwner, Observer { setPieChartData(it) })
        viewModel.vehicleStats.observe(viewLifecycleOwner, Observer { updateLegend(it) })
    }

    private fun showBanners(banners: List<BannerResponse>?) {
        if(banners?.isNotEmpty() == true){

        }
    }

    /**
     * Rebuilds the legend from scratch: old rows are removed, then one row is inflated per
     * VehicleStatsModel. Destructuring takes the first, third, fourth and fifth components.
     * Tapping a row posts an ErrorCodeException carrying that row's event name and type to the
     * default EventBus.
     */
    private fun updateLegend(list: List<VehicleStatsModel>) {
        ll_legend.removeAllViews()
        val inflater = LayoutInflater.from(requireContext())
        list.forEach { (name, _, color, eventType, eventName) ->
            val legendItem = inflater.inflate(R.layout.item_veh_stats, ll_legend, false)
            val tvAddressLine = legendItem.findViewById<TextView>(R.id.tv_vehicle_status)
            val cvColor: CardView = legendItem.findViewById(R.id.cv_color_box)
            tvAddressLine.text = name
            cvColor.setCardBackgroundColor(color)
            legendItem.setOnClickListener { EventBus.getDefault().post(ErrorCodeException(eventName, eventType)) }
            ll_legend.addView(legendItem)
        }
    }

    private fun setupOfferGrid() {
        // The offer grid uses three columns.
        val gridLayoutManager = GridLayoutManager(requireContext(), 3)
        val manager = childFragmentManager
        // progressListener lets the adapter toggle the offer progress view through
        // showHideProgress.
        offerCardAdapter = OfferCardAdapter(manager, "Dashboard", progressListener)
        grid_offers.apply {
            show()
            layoutManager = gridLayoutManager
            adapter = offerCardAdapter
        }
    }

    private fun setPieChartData(data: PieData) {
        val pc = pie_chart
        // The center label is rebuilt from the view model each time new data arrives, so it tracks
        // the latest totals.
        pc.centerText = viewModel.buildTotalLabel(pc.resources)
        pc.data = data
        pc.invalidate()
    }

    private fun configurePieChart() {
        // Tap highlighting and the chart's own legend are turned off because ll_legend, built in
        // updateLegend, provides the legend and its tap handling. A hole radius of 55 is a
        // percentage of the chart radius.
        val pc = pie_chart
        with(pc) {
            description.isEnabled = false
            viewPortHandler.contentRect
            dragDecelerationFrictionCoef = 0.95f
            isDrawHoleEnabled = true
            setHoleColor(Color.WHITE)
            holeRadius = 55f
            setDrawCenterText(true)
            isHighlightPerTapEnabled = false
            legend.isEnabled = false
            setDrawEntryLabels(false)
            highlightValues(null)

        }
        // Posted so the fetch and animation run after the chart is laid out; the fetched data
        // reaches setPieChartData through the pieChart observer.
        pc.post {
            viewModel.fetchPieChartData(pc.resources)
            pc.animateXY(chartSize, chartSize)
        }
    }

    fun onOfferSelected(offerVendorId: String?) {
        // Null ids are ignored, and the call also does nothing while the grid adapter has not been
        // created.
        if (offerVendorId != null) {
            offerCardAdapter?.openServiceByType(offerVendorId)
        }
    }

    private fun showHideProgress(show: Boolean) {
        // launchWhenStarted delays the toggle until the fragment is at least started. The
        // null-safe lookup makes a late call after the view is gone a no-op.
        lifecycleScope.launchWhenStarted {
            view?.findViewById<View>(R.id.offer_cards_progress_view)?.setExpanded(show)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDashBoardEvent(event: DataEvent) {
        // Only "whole_db_set" is handled; it refreshes the wallet cards in place, and any other
        // message is ignored.
        when (event.message) {
            "whole_db_set" -> walletCardsController?.refresh(dashboard_cards)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun observeVehicleListChanges(dataManagerEvent: DataManagerEvent) {
        if ("VEHICLE_LIST_UPDATED" == dataManagerEvent.message) {
            // Refetches with the fragment's resources; the new data only reaches the chart if
            // setupCards attached the observers.
            viewModel.fetchPieChartData(resources)
        }
    }

    /**
     * Being sticky, a banner event posted before onStart registers the fragment is still delivered
     * on registration. The declined branch expects the event's object to be a String message.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onBannerEvent(appEvent: MessageException) {
        when (appEvent.message) {
            "dashboard_banner_card_received" -> {
                "onBannerEvent : " + System.currentTimeMillis()
                (appEvent.getObject() as? BannerListResponse)?.let {
                    showBanners(it.banners)
                }
            }
            "dashboard_banner_card_declined" -> Toast.makeText(context, appEvent.getObject() as String, Toast.LENGTH_SHORT).show()
        }
        // Removing the sticky event stops it from being redelivered on the next registration. It
        // also re-enables the card and campaign loads in onActivityCreated, which are skipped
        // while such an event is pending.
        EventBus.getDefault().removeStickyEvent(appEvent)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onCampaignEvent(appEvent: InAppEventBus) {
        when (appEvent.message) {
            "dashboard_campaign_received" -> {
                // Uses the same screen eligibility check as onViewCreated before showing the
                // campaign.
                if (InAppNotifState.isEligibleForScreen(0)){
                    showInAppNotif(R.id.inAppNotifContainer, "Dashboard")
                }
            }
        }
        // Cleared after handling so a later registration does not show the campaign again.
        EventBus.getDefault().removeStickyEvent(appEvent)
    }


    /**
     * Function reference to showHideProgress, handed to OfferCardAdapter in setupOfferGrid.
     */
    private val progressListener = ::showHideProgress

    /**
     * Runs after the view is created, so requireView and the synthetic view references are
     * available here. Controllers are built before setupCards.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (VehicleListFragment.isVehicleListEnabled) {
          performanceAssetController = PerformanceAssetController(requireView(), childFragmentManager, layoutInflater)
        }
        walletCardsController = WalletCardsController(dashboard_cards, lifecycle)
        setDriverClickListener()
        setupCards(requireView())

        if (isSafe()) {
            val prefs = PreferenceStore.getDefault()
            // Opens phone verification while the number is unverified and at most once every six
            // hours. With no stored timestamp (0), the gap is the whole epoch time, so it opens on
            // first run. Shown at time T, it stays closed at T+5h and opens again at T+7h.
            if (!prefs.getBoolean("is_phone_no_verified", false) && System.currentTimeMillis() - prefs.getLong("last_timestamp_verify_number_dialog", 0L) > TimeUnit.HOURS.toMillis(6)) {
                activityNavigator.openVerifyPhone(requireActivity(), "Dash")
                prefs.putLong("last_timestamp_verify_number_dialog", System.currentTimeMillis())
            }
        }
        // Card and feature gating loads are skipped while a banner sticky event is already
        // pending.
        if (EventBus.getDefault().getStickyEvent(MessageException::class.java) == null) {
            dashboardHttpService.loadDashboardCards()
            dashboardHttpService.loadFeatureGating(null)
        }
        // The campaign loads only when no in-app notification is pending and no banner sticky
        // event is waiting.
        if (!InAppNotifState.isNotifPending() && EventBus.getDefault().getStickyEvent(MessageException::class.java) == null) {
            dashboardHttpService.loadCampaign()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {

    }

    override fun onClick(v: View) {
        when (v.id) {
            // Matched against the id from the SimplyR resource class; only driver_layout has this
            // fragment as its listener.
            SimplyR.id.driver_layout -> {
                AnalyticsTracker2.logEvent("Dashboard_Open_Verify_Driver")
                activityNavigator.openDrivingLicenseWeb(requireActivity(), getString(R.string.parivahan_url), getString(R.string.verify_driver))
                AnalyticsEvents.ScreenEvents.trackRetry("Dashboard")
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Injection has to happen here, before onViewCreated calls dashboardHttpService and before
        // onActivityCreated uses activityNavigator.
        ServiceLocator.getInstance().provideStatusRepository().inject(this@DashboardFragment)
        // Needed so onPrepareOptionsMenu is called and can hide the search item.
        setHasOptionsMenu(true)
        return this.setupUI(inflater, container, R.layout.fragment_dashboard)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Pairs with provideStatusRepository in onCreateView, so each view creation gets its own
        // status repository.
        ServiceLocator.getInstance().clearStatusRepository()

        // Released and set to null so controllers bound to the old view are dropped;
        // onActivityCreated creates new ones for the next view.
        performanceAssetController?.release()
        prisaVelController?.release()
        fuelWidgetController?.release()
        performanceAssetController = null
        prisaVelController = null
        fuelWidgetController = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage) {
        // Only a "gps_applied_success" message shows the request-sent confirmation; other messages
        // are ignored.
        if ("gps_applied_success" == event.message)
            this@DashboardFragment.showSuccessMessage(this@DashboardFragment.getString(R.string.request_sent_successfully))
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Keeps the inherited search action hidden on the dashboard.
        menu.findItem(R.id.action_search).isVisible = false
    }

    override fun onStart() {
        super.onStart()
        // Events are only handled between onStart and onStop; sticky banner and campaign events
        // still waiting are delivered as soon as this registration happens.
        registerEventBus(this@DashboardFragment)
    }

    override fun onStop() {
        super.onStop()
        unregisterEventBus(this@DashboardFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows the in-app notification for screen index 0 if eligible; otherwise it dismisses a
        // finished one. The third-party links are then requested again on every view creation.
        if (InAppNotifState.isEligibleForScreen(0)){
            showInAppNotif(R.id.inAppNotifContainer, "Dashboard")
        }else dismissInAppIfFinished()
        dashboardHttpService.loadThirdPartyLinks()
    }
}
