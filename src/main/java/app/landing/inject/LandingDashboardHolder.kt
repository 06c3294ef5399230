/*
 * Drives a landing screen that pairs a view pager of page fragments with a tab layout. It reports
 * time spent on each tab and updates the floating controls for the page in front: the map button,
 * the request card, the buy button and the add-document sheet. The constructor registers for bus
 * events, hooks up swipe-to-refresh, injects its services and then builds the pager. release()
 * undoes the bus registration and drops the adapter. Most visibility checks read the shared
 * currentFragment field, which onTabSelected and selectFirstTab keep in step with the selected
 * tab.
 */
package app.landing.inject

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.ixlevio.R
import com.ixlevio.common.manager.data.TaltaZoDataManager
import com.ixlevio.common.widget.LocoBrandColorTextView
import com.ixlevio.common.widget.LocoButton
import com.ixlevio.common.widget.LocoFloatingActionButton
import com.ixlevio.common.widget.LocoTabLayout
import com.ixlevio.common.widget.NonSwipableViewPager
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgCheckStatusResponse
import com.ixlevio.taltazo_new.model.ShowHideBuyButtonEvent
import com.ixlevio.notification.InAppNotifEvents
import app.analytics3.AnalyticsEventBuilder as AnalyticsEventBuilderV3
import app.analytics3.EventLogger as AnalyticsEventV3
import app.analytics3.AnalyticsEvents.AnalyticsKeys
import app.analytics3.AnalyticsTracker
import app.analytics3.AnalyticsTracker as AnalyticsTrackerV3
import app.analytics2.UserExperiorTracker
import app.core.manager.DataFetcher
import app.core.search.inject.FeatureGate
import app.core.search.inject.InAppNotifState
import app.core.tabs.inject.CardListFragment
import app.data.factory.Navigator
import app.di.root.TransactionStatusFragment
import app.di2.ServiceLocator
import app.documents.adapter2.AddDocumentSheetFragment
import app.documents.adapter2.DocumentCreativeFragment
import app.documents.adapter2.DocumentListFragment
import app.error.AppException
import app.error.ErrorCodeException
import app.errors.MessageException
import app.feed.inject.DashboardFragment
import app.home.menu.ViewVersionTracker
import app.inject.VahanInfoFragment
import app.analytics.ErrorEvents
import app.analytics.ItemEvents
import app.analytics4.EventTracker as LandingEvents
import app.map.marker.KeyboardUtil
import app.map.marker.ToastHelper
import app.repo.inject.DashboardRepository
import app.requestform.event.ShowHideFabEvent
import app.trade.fuel.FuelDataManager
import app.ui.view.hide
import app.ui.view.makeInvisible
import app.ui.view.registerEventBus
import app.ui.view.show
import app.ui.view.unregisterEventBus
import app.ui.view.setVisibilityState
import com.app.landing.vehicle.list.VehicleListFragment
import app.vehicle.manager.VehicleFragmentDataManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.base.BaseLegacyFragment
import reports.vehicle.VehicleReportsFragment

/**
 * Keeps the root view and fragment manager for its whole life and looks up child views through
 * findViewById on every use instead of caching them.
 */
class LandingDashboardHolder(val view: View, private val fragmentManager: FragmentManager) :
    TabLayout.OnTabSelectedListener {

    private val context: Context = view.context
    /**
     * The JvmName on each getter stops the property getters from clashing on the JVM with the
     * explicit getActivityNavigator, getDashboardHttpService and getFuelWidgetApiService functions
     * further down.
     */
    @get:JvmName("activityNavigatorValue")
    lateinit var activityNavigator: Navigator
    @get:JvmName("dashboardHttpServiceValue")
    lateinit var dashboardHttpService: DashboardRepository
    @get:JvmName("fuelWidgetApiServiceValue")
    lateinit var fuelWidgetApiService: FuelDataManager
    /**
     * Null until a tab is selected or selectFirstTab runs; only this class can assign it, and most
     * visibility and refresh decisions check its runtime type.
     */
    var currentFragment: Fragment? = null
        private set
    private var pagerAdapter: LandingPagerAdapter? = null
    /**
     * Holds the tab being left while sendTabAnalytics runs, because onTabSelected assigns the new
     * tab only after that call.
     */
    private var currentTab: TabLayout.Tab? = null
    /**
     * Starts at 0, so a duration taken before resetTabSwitchTime or sendTabAnalytics has set it
     * equals the full current wall-clock millis.
     */
    private var lastTabSwitchTime: Long = 0
    /**
     * The sheet fragment is created on first access to documentService, and every later access
     * returns that same instance.
     */
    private val dashboardServiceLazy = lazy { AddDocumentSheetFragment.newInstance() }

    /**
     * Returned from the pager's touch listener, so true consumes every touch on the pager.
     */
    private var preventSwipe = false

    private val mapClickListner = View.OnClickListener {
        ErrorEvents.trackError("Vehicles")
        AnalyticsTracker.trackEvent("Veh_Vehicle_Map_Button_Click")
        // Reads the lateinit navigator, so injection must have run before the first click or this
        // throws UninitializedPropertyAccessException.
        activityNavigator.openAllVehicleMap(context)
    }

    /**
     * The buy_taltazo_flow flag picks the buy flow or the add-vehicles flow, and only the
     * add-vehicles branch sends analytics.
     */
    private val addTagClickListener = View.OnClickListener { view ->
        if (FeatureGate.getInstance().isFeatureEnabled("buy_taltazo_flow")) {
            activityNavigator.openBuyTaltazo(context, null)
        } else {
            activityNavigator.openAddVehiclesForTaltazo(context)
            AnalyticsTracker.trackEvent("Fastags_add_new")
            ItemEvents.trackItemTap("Cards")
        }
    }

    init {
        // Registers before any other setup so that bus events posted during construction already
        // reach the @Subscribe handlers.
        registerEventBus()
        initSwipeRefresh()
        // Has to come before any refresh or click that reads the lateinit service and navigator
        // fields.
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
        setPagerView(fragmentManager)
        view.findViewById<LocoFloatingActionButton>(R.id.map_open)
            .setOnClickListener(mapClickListner)
        view.findViewById<CardView>(R.id.cv_request_taltazo).setOnClickListener(addTagClickListener)
        // The request card starts hidden and is later shown only through setRequestTaltazoVisible,
        // which applies the filter rules.
        view.findViewById<CardView>(R.id.cv_request_taltazo).hide()
        bindBuyTaltazoText()
    }

    /**
     * Chooses the label with the same feature flag as addTagClickListener so the text matches the
     * action. It runs only at construction, so a later flag change does not update the label.
     */
    private fun bindBuyTaltazoText() {
        view.findViewById<CardView>(R.id.cv_request_taltazo).findViewById<LocoBrandColorTextView>(R.id.tv_req_taltazo)
            ?.setText(
                if (FeatureGate.getInstance().isFeatureEnabled("buy_taltazo_flow"))
                    R.string.buy_taltazo
                else
                    R.string.add_vehicle,
            )
    }

    private fun initSwipeRefresh() {
        view.findViewById<SwipeRefreshLayout>(R.id.swipeContainer).setOnRefreshListener {
            refreshCurrentTab()
        }
    }

    /**
     * On the dashboard it clears the cache and reloads the cards. On the vehicle and card lists it
     * only clears the cache, and the spinner stays on until a bus event turns it off. On any other
     * page nothing is requested, so the spinner is stopped right away.
     */
    private fun refreshCurrentTab() {
        when (getCurrentPageFragment()) {
            is DashboardFragment -> {
                clearSessionCache()
                refreshDashboardData()
            }
            is VehicleListFragment, is CardListFragment -> {
                clearSessionCache()
            }
            else -> view.findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = false
        }
    }

    /**
     * Starts three separate loads; the spinner is turned off by onRefreshDataEvent or
     * onSwipeRefreshEvents, not here.
     */
    private fun refreshDashboardData() {
        fuelWidgetApiService.fetchFuelResponse()
        dashboardHttpService.loadDashboardCards()
        dashboardHttpService.loadThirdPartyLinks()
    }

    private fun clearSessionCache() {
        DataFetcher.getInstance().fetchData()
    }

    fun getActivityNavigator(): Navigator = activityNavigator

    /**
     * Reports on the tab being left, not the one being entered. Its name comes from currentTab,
     * falling back to the dashboard title when no tab was recorded. The name is matched without
     * regard to case against each tab title string to choose the analytics key, screen name and
     * notification screen number. With no match the event uses the dashboard key, a null tracking
     * id and the previous session id as the screen name.
     */
    fun sendTabAnalytics() {
        val previousTabName = if (null == currentTab?.text) context.getString(R.string.landing_dash_title)
        else currentTab?.text.toString()
        // Returns before the clock is reset, so the next report's duration also covers the skipped
        // tab.
        if (TextUtils.isEmpty(previousTabName)) return

        fun isTabAlreadySelected(tabName: String): Boolean {
            return previousTabName.equals(tabName, ignoreCase = true)
        }

        // These defaults hold when no branch matches; only the dashboard branch sets trackingId
        // and only the reports branch adds the source URL.
        var analyticsKey = AnalyticsKeys.dashboardKey()
        var screenName = AnalyticsTrackerV3.getSessionId()
        var analyticsBuilder = AnalyticsEventBuilderV3()
        var trackingId: String? = null
        var isInAppNotifOnScreen = false
        if (isTabAlreadySelected(context.getString(R.string.landing_dash_title))) {
            analyticsKey = AnalyticsKeys.dashboardKey()
            trackingId = pagerAdapter?.getDashboardPage()?.getTrackingId()
            screenName = "Dashboard"
            isInAppNotifOnScreen = InAppNotifState.isEligibleForScreen(screenNumber = 0)
        } else if (isTabAlreadySelected(context.getString(R.string.landing_cards_title))) {
            analyticsKey = AnalyticsKeys.cardsKey()
            isInAppNotifOnScreen = InAppNotifState.isEligibleForScreen(screenNumber = 1)
            screenName = "Cards"
        } else if (isTabAlreadySelected(context.getString(R.string.landing_vehicel_title))) {
            analyticsKey = AnalyticsKeys.vehiclesKey()
            isInAppNotifOnScreen = InAppNotifState.isEligibleForScreen(screenNumber = 2)
            screenName = "Vehicles"
        } else if (isTabAlreadySelected(context.getString(R.string.landing_vahan_info_title))) {
            analyticsKey = AnalyticsKeys.vahanKey()
            screenName = "Vahan"
            isInAppNotifOnScreen = InAppNotifState.isEligibleForScreen(screenNumber = 9)
        } else if (isTabAlreadySelected(context.getString(R.string.landign_report_title))) {
            analyticsKey = AnalyticsKeys.reportsKey()
            analyticsBuilder.addString(AnalyticsKeys.reportsSourceKey(), pagerAdapter?.getReportUrl())
            screenName = "Reports"
            isInAppNotifOnScreen = InAppNotifState.isEligibleForScreen(screenNumber = 3)
        } else if (isTabAlreadySelected(context.getString(R.string.landing_documents_title))) {
            analyticsKey = AnalyticsKeys.documentsKey()
            isInAppNotifOnScreen = InAppNotifState.isEligibleForScreen(screenNumber = 10)
            screenName = "Documents"
        }
        // Example: leaving a tab 5000 ms after the last switch logs a duration of 5000.
        val timeSpent: Long = System.currentTimeMillis() - lastTabSwitchTime
        AnalyticsEventV3.logEvent(
            analyticsKey,
            AnalyticsTrackerV3.getSessionId(),
            analyticsBuilder.addDuration(AnalyticsKeys.durationKey(), timeSpent)
                .addString(AnalyticsKeys.screenKey(), trackingId),
        )
        // A view event is logged only when this tab's screen is eligible and the current
        // notification has a non-null maxTimesScreenVisiblity.
        if (isInAppNotifOnScreen) {
            val currentInAppNotif = InAppNotifState.currentNotif
            if (currentInAppNotif != null && currentInAppNotif.maxTimesScreenVisiblity != null) {
                // Computes the elapsed time again instead of reusing timeSpent, so it can be a few
                // milliseconds larger.
                InAppNotifEvents.logInAppNotifViewEvent(
                    System.currentTimeMillis() - lastTabSwitchTime,
                    currentInAppNotif.maxTimesScreenVisiblity,
                    currentInAppNotif.campaignName,
                    screenName,
                )
            }
        }
        // The session id becomes the name of the tab just left, which the next call uses as its
        // default screen name.
        AnalyticsTrackerV3.setSessionId(screenName)
        lastTabSwitchTime = System.currentTimeMillis()
    }

    /**
     * Restarts the duration clock without sending any event.
     */
    fun resetTabSwitchTime() {
        lastTabSwitchTime = System.currentTimeMillis()
    }

    /**
     * Hides the red alert dot on the tab whose title matches; if no tab view matches, nothing
     * happens.
     */
    private fun clearTabAlert(tabName: String) {
        val tabView = findTabView(view.findViewById(R.id.tab_layout), tabName)
        tabView?.let {
            tabView.findViewById<View>(R.id.view_alert_red_circle)?.makeInvisible()
        }
    }

    /**
     * Looks inside the tab layout's first child for tab views whose item_title text, set by
     * createTabView, equals the title ignoring case, and returns the first match or null.
     */
    private fun findTabView(tabLayout: TabLayout?, title: String): View? {
        val tabContainers = tabLayout?.getChildAt(0) as ViewGroup
        tabContainers.children.toList().forEach {
            if ((it.findViewById<View>(R.id.item_title) as? TextView)?.text.toString().equals(title, true)) {
                return it
            }
        }
        return null
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        // Implementation not required
    }

    /**
     * The order matters: analytics run before currentTab changes so the tab being left is
     * reported, and currentFragment is set before the visibility helpers because they all read it.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        sendTabAnalytics()
        currentTab = tab
        AnalyticsTracker.trackScreen(tab.text)
        currentFragment = pagerAdapter?.getItem(tab.position)
        trackScreen()
        // Passing true only allows the map button to show; updateMapFab still hides it unless the
        // vehicle list is current and has live GPS vehicles.
        updateMapFab(true)
        // The buy button is hidden for every tab here and only turned back on in the taltazo
        // branch, when that list reports its button as shown.
        setBuyTaltazoVisible(false)
        // Shows the request card only for card-list taltazo filters with no visible campaign
        // frame, as shouldShowRequestTaltazo decides.
        setRequestTaltazoVisible(shouldShowRequestTaltazo())
        // Swipe-to-refresh is turned off on the Vahan and reports pages and on for every other
        // page.
        updateSwipeRefreshEnabled()
        // Commits a show transaction for the add-document sheet on every tab selection; the first
        // call also creates the lazy instance.
        setDocumentFragmentVisibility()
        // Branches are tried in order by comparing the tab text, ignoring case, with each title
        // string; the first match wins and an unmatched tab does nothing more.
        when {
            tab.text.toString().equals(context.getString(R.string.landing_dash_title), ignoreCase = true) -> {
                VehicleFragmentDataManager.getCurrentInstance().syncVehiclesIfStale()
                showOrHideInAppNotif(
                    currentFragment = currentFragment as? DashboardFragment,
                    endPoint = 0,
                    tag = "Dashboard",
                )
                // Once the dashboard's new-version flag is seen, the stored version is updated so
                // the alert dot is cleared and createTabView will not show it again.
                if (ViewVersionTracker.getOrCreateInstance().hasNewVersion("DASHBOARD_TAB_NAME")) {
                    ViewVersionTracker.getOrCreateInstance().saveViewVersion("DASHBOARD_TAB_NAME", 0)
                    clearTabAlert(context.getString(R.string.landing_dash_title))
                }
            }
            tab.text.toString().equals(context.getString(R.string.landing_cards_title), ignoreCase = true) -> {
                showOrHideInAppNotif(
                    currentFragment = currentFragment as? CardListFragment,
                    endPoint = 1,
                    tag = "Cards",
                )
                if (ViewVersionTracker.getOrCreateInstance().hasNewVersion("PAYCARD_TAB_NAME")) {
                    ViewVersionTracker.getOrCreateInstance().saveViewVersion("PAYCARD_TAB_NAME", 0)
                    clearTabAlert(context.getString(R.string.landing_cards_title))
                }
            }
            // This tab is served by the card list fragment, so it uses the card notification
            // screen number 1 under its own tag.
            tab.text.toString().equals(context.getString(R.string.taltazo_text), ignoreCase = true) -> {
                val cardListFragment: CardListFragment? = currentFragment as? CardListFragment
                showOrHideInAppNotif(
                    currentFragment = cardListFragment, endPoint = 1,
                    tag = "TAB_TALTAZO",
                )
                // If the fragment reports null, the buy button stays hidden from the earlier
                // setBuyTaltazoVisible(false).
                cardListFragment?.isBuyButtonShown?.let { setBuyTaltazoVisible(it) }
            }
            tab.text.toString().equals(context.getString(R.string.landing_vehicel_title), ignoreCase = true) -> {
                showOrHideInAppNotif(
                    currentFragment = currentFragment as? VehicleListFragment,
                    endPoint = 2,
                    tag = "Vehicles",
                )
                if (ViewVersionTracker.getOrCreateInstance().hasNewVersion("VEHICLE_TAB_NAME")) {
                    // The vehicle alert is cleared only once vehicle data exists, which matches
                    // createTabView showing the dot only when the list is not empty.
                    if (!VehicleFragmentDataManager.getCurrentInstance().isDataListEmpty()) {
                        ViewVersionTracker.getOrCreateInstance()
                            .saveViewVersion("VEHICLE_TAB_NAME", 1)
                        clearTabAlert(context.getString(R.string.landing_vehicel_title))
                    }
                }
            }
            // The Vahan tab shows no in-app notification; only its alert dot is handled.
            tab.text.toString().equals(context.getString(R.string.landing_vahan_info_title), ignoreCase = true) -> {
                if (ViewVersionTracker.getOrCreateInstance().hasNewVersion("VAAHAN_TAB_NAME")) {
                    ViewVersionTracker.getOrCreateInstance().saveViewVersion("VAAHAN_TAB_NAME", 1)
                    clearTabAlert(context.getString(R.string.landing_vahan_info_title))
                }
            }
            tab.text.toString().equals(context.getString(R.string.landign_report_title), ignoreCase = true) -> {
                showOrHideInAppNotif(
                    currentFragment = currentFragment as? VehicleReportsFragment,
                    endPoint = 3,
                    tag = "Reports",
                )
                if (ViewVersionTracker.getOrCreateInstance().hasNewVersion("REPORTS_TAB_NAME")) {
                    ViewVersionTracker.getOrCreateInstance().saveViewVersion("REPORTS_TAB_NAME", 0)
                    clearTabAlert(context.getString(R.string.landign_report_title))
                }
            }
            tab.text.toString().equals(context.getString(R.string.landing_documents_title), ignoreCase = true) -> {
                // The add-document sheet comes from a single lazy instance, so it is added only
                // while it is not yet attached.
                if (!documentService.isAdded) {
                    // The sheet is placed in add_document_container under the holder's own
                    // fragment manager.
                    val trans = fragmentManager.beginTransaction()
                    trans.add(R.id.add_document_container, documentService)
                    trans.commit()
                }
                if (ViewVersionTracker.getOrCreateInstance().hasNewVersion("DOCUMENTS_TAB_NAME")) {
                    ViewVersionTracker.getOrCreateInstance().saveViewVersion("DOCUMENTS_TAB_NAME", 1)
                    clearTabAlert(context.getString(R.string.landing_documents_title))
                }
            }
        }
    }

    /**
     * Recomputed on every tab selection from currentFragment, so it must run after that field is
     * updated.
     */
    private fun updateSwipeRefreshEnabled() {
        view.findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isEnabled =
            !isVahanFragmentShown() && !isReportsFragmentShown()
    }

    /**
     * Does nothing for a null fragment. If the screen is eligible, the notification is shown and,
     * for screen 1, the request card is hidden or, for screen 2, the map button is hidden. If it
     * is not eligible but a notification is pending, the notification is removed and those
     * controls are asked to show again, still subject to their own rules. In any other case
     * nothing changes.
     */
    private fun showOrHideInAppNotif(currentFragment: BaseLegacyFragment?, endPoint: Int, tag: String) {
        if (currentFragment == null) return
        if (InAppNotifState.isEligibleForScreen(endPoint)) {
            currentFragment.showInAppNotif(R.id.inAppNotifContainer, tag)
            when (endPoint) {
                1 -> {
                    setRequestTaltazoVisible(false)
                }

                2 -> {
                    updateMapFab(false)
                }
            }
        } else if (InAppNotifState.isNotifPending()) {
            currentFragment.removeInAppNotif()
            when (endPoint) {
                1 -> {
                    // Still goes through shouldShowRequestTaltazo, so the card comes back only on
                    // a taltazo filter.
                    setRequestTaltazoVisible(true)
                }

                2 -> {
                    updateMapFab(true)
                }
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        // Hides the keyboard only when the reselected tab is the last page; with no adapter the
        // left side is null and never equals the position.
        if (pagerAdapter?.count?.minus(1) == tab.position) {
            KeyboardUtil.hideKeyboard(view, context)
        }
    }

    private fun setDocumentFragmentVisibility() {
        val transaction = fragmentManager.beginTransaction()
        transaction.show(documentService)
        transaction.commit()
    }

    /**
     * Every use, including the show transaction in onTabSelected, works on the one lazily created
     * sheet instance.
     */
    val documentService: AddDocumentSheetFragment
        get() = dashboardServiceLazy.value

    /**
     * Uses the pager's current item instead of currentFragment, so it reflects the pager even
     * before a tab callback has updated that field.
     */
    fun getCurrentPageFragment(): Fragment? {
        return pagerAdapter?.getItem(view.findViewById<NonSwipableViewPager>(R.id.view_pager).currentItem)
    }

    /**
     * An unknown name or a missing adapter falls back to page 0. The pager change is mirrored into
     * the tab layout linked by setupWithViewPager, which leads to onTabSelected.
     */
    fun selectTabByName(tabName: String) {
        view.findViewById<NonSwipableViewPager>(R.id.view_pager)
            .setCurrentItem(pagerAdapter?.getPageIndexes()?.get(tabName) ?: 0, true)
    }

    /**
     * Sets filter 10, one of the positions isTaltazoTabType treats as taltazo; this does nothing
     * unless the card list is current.
     */
    fun notifyCardListFragment() {
        (currentFragment as? CardListFragment)?.selectFilter(10)
    }

    /**
     * Without a thread mode, greenrobot EventBus delivers on the posting thread, so this handler
     * changes views only if the event is posted from the main thread.
     */
    @Subscribe
    fun onChartLegendClicked(pieChartClickEventBus: ErrorCodeException) {
        selectTabByName("vehicle")
        // Applies the filter code carried by the event to the vehicle page right after asking the
        // pager to scroll there.
        pagerAdapter?.getVehiclePage()?.applyVehicleFilter(pieChartClickEventBus.code)
        LandingEvents.trackEvent(
            AnalyticsKeys.eventKey(),
            "Dashboard",
            AnalyticsEventBuilderV3().addString(
                AnalyticsKeys.messageKey(),
                pieChartClickEventBus.message,
            ),
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwipeRefreshEvents(event: AppException) {
        // Dispatches on the message text, and unknown messages are ignored. The failure case casts
        // the attached object to String, so those events must carry a String.
        when (event.message) {
            "app_data_received_success" -> {
                view.findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = false
            }
            "app_data_received_failure" -> {
                view.findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = false
                ToastHelper.showShortToast(event.`object` as String)
            }
            "open_taltazo_list" -> {
                pagerAdapter?.let {
                    view.findViewById<NonSwipableViewPager>(R.id.view_pager)
                        .setCurrentItem(it.findCardPosition(), true)
                }
            }
            "open_taltazo_cards_screen" -> {
                // Switches to the card page and sets the taltazo filter; the status tray below
                // runs even when there is no adapter.
                pagerAdapter?.let {
                    view.findViewById<NonSwipableViewPager>(R.id.view_pager)
                        .setCurrentItem(it.findCardPosition(), true)
                    notifyCardListFragment()
                }
                showTaltazoStatusTray(event)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshDataEvent(eventBus: MessageException) {
        // Only these two message texts stop the refresh spinner; any other MessageException is
        // ignored.
        if (eventBus.message == "dashboard_performance_card_received" ||
            eventBus.message == "dashboard_performance_card_rdeclined"
        ) {
            view.findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowFabEvent(showHideFabEvent: ShowHideFabEvent) {
        // A show event still passes through shouldShowRequestTaltazo, so it cannot reveal the card
        // on a page or filter where the rules hide it.
        when (showHideFabEvent.message) {
            "show_fab_icon" -> {
                setRequestTaltazoVisible(true)
            }
            "hide_fab_icon" -> {
                setRequestTaltazoVisible(false)
            }
        }
    }

    /**
     * The request card shows only when both the caller asks for it and shouldShowRequestTaltazo
     * allows it, so a show event cannot override the filter rules.
     */
    private fun setRequestTaltazoVisible(visible: Boolean) {
        val rootView = view.findViewById<CardView>(R.id.cv_request_taltazo)
        rootView.setVisibilityState(
            visible && shouldShowRequestTaltazo(),
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowBuyTaltazoButtonEvent(showHideBuyButtonEvent: ShowHideBuyButtonEvent) {
        // Showing still requires the card list's no-taltazo layout to be visible, as
        // setBuyTaltazoVisible checks.
        when (showHideBuyButtonEvent.message) {
            "show_buy_button" -> {
                setBuyTaltazoVisible(true)
            }
            "hide_buy_button" -> {
                setBuyTaltazoVisible(false)
            }
        }
    }

    /**
     * The buy button is shown only when asked for and the card list's no-taltazo layout is visible.
     */
    private fun setBuyTaltazoVisible(visible: Boolean) {
        val buyTaltazoButton = view.findViewById<LocoButton>(R.id.buy_taltazo_button)
        buyTaltazoButton.setVisibilityState(visible && isCardBuyButtonVisible())
    }

    /**
     * True only when the current page is a CardListFragment whose noTaltazoLayout is VISIBLE; for
     * any other page it is false.
     */
    private fun isCardBuyButtonVisible(): Boolean {
        with(currentFragment) {
            if (this is CardListFragment) {
                if (this.noTaltazoLayout.visibility == View.VISIBLE) return true
            }
        }
        return false
    }

    /**
     * Shows the transaction dialog only when the response says from_notification is explicitly
     * false, so null or true skips it. A non-null request_id always starts a fetch, whether or not
     * the dialog was shown.
     */
    private fun showTaltazoStatusTray(event: AppException) {
        val pgCheckStatusResponse: PgCheckStatusResponse? = event.`object` as? PgCheckStatusResponse
        if (pgCheckStatusResponse != null && pgCheckStatusResponse.from_notification != null && !pgCheckStatusResponse.from_notification!!) {
            val transactionDialog = TransactionStatusFragment(pgCheckStatusResponse, "buy_taltazo_status_tray")
            transactionDialog.show(fragmentManager, "transaction_dialog")
        }
        pgCheckStatusResponse?.request_id?.let { TaltaZoDataManager.getInstance().getAndFetch(it) }
    }

    fun isTaltazoTabType(): Boolean {
        with(currentFragment as? CardListFragment) {
            // When the current page is not a CardListFragment, the receiver and the position are
            // both null, every comparison fails and the result is false.
            val selectedFilterPos = this?.getFilterSelection()
            // Filter positions 4 and 10 to 15 count as taltazo filters; -1 counts only while the
            // buy_taltazo_flow feature is off.
            return (selectedFilterPos == 4) ||
                (selectedFilterPos == 10) ||
                (selectedFilterPos == 15) ||
                (selectedFilterPos == 11) ||
                (selectedFilterPos == 14) ||
                (selectedFilterPos == 13) ||
                (selectedFilterPos == 12) ||
                (
                    (selectedFilterPos == -1) &&
                        !FeatureGate.getInstance().isFeatureEnabled("buy_taltazo_flow")
                    )
        }
    }

    fun trackScreen() {
        // Falls back to "Dashboard" when there is no current fragment or it is not a
        // BaseLegacyFragment.
        UserExperiorTracker.startScreen((currentFragment as? BaseLegacyFragment)?.getScreenName() ?: "Dashboard")
    }

    /**
     * Builds the adapter and its pages before attaching it to the pager, then links the tab layout
     * to the pager.
     */
    private fun setPagerView(fragmentManager: FragmentManager) {
        pagerAdapter = LandingPagerAdapter(fragmentManager, context)
        pagerAdapter?.setupPages()
        view.findViewById<NonSwipableViewPager>(R.id.view_pager).adapter = pagerAdapter
        // Keeps up to five pages on each side of the current one alive, so most pages keep their
        // state when the user switches tabs.
        view.findViewById<NonSwipableViewPager>(R.id.view_pager).offscreenPageLimit = 5

        view.findViewById<NonSwipableViewPager>(R.id.view_pager).setOnTouchListener { v, event ->
            onPagerTouchEvent(
                v,
                event,
            )
        }
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom tab views must be
        // set after it, as the loop below does.
        view.findViewById<LocoTabLayout>(R.id.tab_layout).setupWithViewPager(
            view.findViewById<NonSwipableViewPager>(R.id.view_pager),
        )
        view.findViewById<LocoTabLayout>(R.id.tab_layout).setOnTabSelectedListener(this)
        AnalyticsTracker.trackScreen("Dashboard".uppercase())

        // Gives each tab its custom view by position; a null tab at any index is skipped.
        repeat(view.findViewById<LocoTabLayout>(R.id.tab_layout).tabCount) {
            view.findViewById<LocoTabLayout>(R.id.tab_layout)
                .getTabAt(it)?.customView = createTabView(it)
        }
    }

    /**
     * Turns swipe-to-refresh off while a finger is on the pager and back on at ACTION_UP. The
     * return value decides whether the pager receives the touch.
     */
    private fun onPagerTouchEvent(v: View, event: MotionEvent): Boolean {
        view.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isEnabled = false
        if (event.action == MotionEvent.ACTION_UP) {
            view.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isEnabled = true
        }
        return preventSwipe
    }

    /**
     * Sets both the touch-listener flag and the pager's own pagingEnabled, so swiping is blocked
     * in both places together.
     */
    fun setPagingDisabled(isDisabled: Boolean) {
        preventSwipe = isDisabled
        view.findViewById<NonSwipableViewPager>(R.id.view_pager).pagingEnabled = !isDisabled
    }

    /**
     * Inflates a tab view with its alert dot hidden, then picks the title and whether to show the
     * dot from the page type at that position in the adapter's fragment map. Unknown page types
     * keep the layout's default title. The vehicle dot needs a new version, a non-empty vehicle
     * list and no VahanInfoFragment page, all three at once.
     */
    fun createTabView(position: Int): View {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val rootView = inflater.inflate(R.layout.tab_custom_layout, null)
        val tabTitle = rootView.findViewById<TextView>(R.id.item_title)
        val tabIcon = rootView.findViewById<ImageView>(R.id.view_alert_red_circle)
        tabIcon.hide()
        val page = pagerAdapter?.getFragments()?.get(position)
        when (page) {
            is DashboardFragment -> {
                tabTitle.text = context.getString(R.string.landing_dash_title)
                if (ViewVersionTracker.getOrCreateInstance().hasNewVersion("DASHBOARD_TAB_NAME")) {
                    tabIcon.show()
                }
            }
            is CardListFragment -> {
                // The card page's title comes from the adapter, so the same fragment type can
                // carry the cards or the taltazo title.
                tabTitle.text = pagerAdapter?.getPageTitle(position)
                if (ViewVersionTracker.getOrCreateInstance().hasNewVersion("PAYCARD_TAB_NAME")) {
                    tabIcon.show()
                }
            }
            is VehicleListFragment -> {
                tabTitle.text = context.getString(R.string.landing_vehicel_title)
                val vahanInfoFragment = pagerAdapter?.getFragments()?.values?.filterIsInstance<VahanInfoFragment>()
                val isVahanInfoAdded = vahanInfoFragment?.isNotEmpty() ?: false
                if (ViewVersionTracker.getOrCreateInstance().hasNewVersion("VEHICLE_TAB_NAME")) {
                    if (!VehicleFragmentDataManager.getCurrentInstance().isDataListEmpty()) {
                        if (!isVahanInfoAdded) {
                            tabIcon.show()
                        }
                    }
                }
            }
            is VehicleReportsFragment -> {
                tabTitle.text = context.getString(R.string.landign_report_title)
                if (ViewVersionTracker.getOrCreateInstance().hasNewVersion("REPORTS_TAB_NAME")) {
                    tabIcon.show()
                }
            }
            is VahanInfoFragment -> {
                tabTitle.text = context.getString(R.string.landing_vahan_info_title)
                if (ViewVersionTracker.getOrCreateInstance().hasNewVersion("VAAHAN_TAB_NAME")) {
                    tabIcon.show()
                }
            }
            is DocumentListFragment, is DocumentCreativeFragment -> {
                tabTitle.text = context.getString(R.string.landing_documents_title)
                if (ViewVersionTracker.getOrCreateInstance().hasNewVersion("DOCUMENTS_TAB_NAME")) {
                    tabIcon.show()
                }
            }
        }
        return rootView
    }

    /**
     * Hides the add-document sheet's button only while the document list page is current.
     */
    fun resetVehicleTimer() {
        if (currentFragment is DocumentListFragment) {
            documentService.hideFab()
        }
    }

    /**
     * Reruns the in-app notification check for the current page on the four page types that
     * support it; Vahan and document pages are left unchanged.
     */
    fun handleFragmentRefresh() {
        when (currentFragment) {
            is CardListFragment -> {
                showOrHideInAppNotif(
                    currentFragment = currentFragment as CardListFragment,
                    endPoint = 1,
                    tag = "Cards",
                )
            }
            is VehicleListFragment -> {
                showOrHideInAppNotif(
                    currentFragment = currentFragment as VehicleListFragment,
                    endPoint = 2,
                    tag = "Vehicles",
                )
            }
            is DashboardFragment -> {
                showOrHideInAppNotif(
                    currentFragment = currentFragment as DashboardFragment,
                    endPoint = 0,
                    tag = "Dashboard",
                )
            }
            is VehicleReportsFragment -> {
                showOrHideInAppNotif(
                    currentFragment = currentFragment as VehicleReportsFragment,
                    endPoint = 3,
                    tag = "Reports",
                )
            }
        }
    }

    /**
     * Runs on a new Main-dispatched coroutine, so currentFragment is read when the coroutine runs,
     * not when the call was made. The map button shows only when the call allows it, the vehicle
     * list is current, not all vehicles are expired and some vehicles have GPS. The awaited expiry
     * check runs only if the first two conditions pass.
     */
    private fun updateMapFab(shouldFireCall: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            if (!shouldFireCall || currentFragment !is VehicleListFragment ||
                VehicleFragmentDataManager.getCurrentInstance().isAllVehiclesExpired().await() ||
                !VehicleFragmentDataManager.getCurrentInstance().hasGpsVehicles()
            ) {
                view.findViewById<LocoFloatingActionButton>(R.id.map_open).hide()
            } else {
                view.findViewById<LocoFloatingActionButton>(R.id.map_open).show()
            }
        }
    }

    fun showTabLayout() {
        view.findViewById<LocoTabLayout>(R.id.tab_layout).show()
    }

    fun hideTabLayout() {
        view.findViewById<LocoTabLayout>(R.id.tab_layout).hide()
    }

    /**
     * On the Vahan page it goes back inside that page first and returns to the first tab only when
     * goBackIfPossible reports false. On the documents page it hides the sheet's button before
     * returning. On any other page it returns straight to the first tab.
     */
    fun updateFragmentState() {
        if (view.findViewById<NonSwipableViewPager>(R.id.view_pager) != null) {
            if (isVahanFragmentShown()) {
                val vahanInfoFragment: VahanInfoFragment? = currentFragment as? VahanInfoFragment
                if (vahanInfoFragment?.goBackIfPossible() == false) selectFirstTab()
            } else if (isDocumentFragmentShown()) {
                resetVehicleTimer()
                selectFirstTab()
            } else {
                selectFirstTab()
            }
        }
    }

    fun hasPagerAdapter(): Boolean {
        return view.findViewById<NonSwipableViewPager>(R.id.view_pager).adapter != null
    }

    private fun isVahanFragmentShown(): Boolean {
        return currentFragment is VahanInfoFragment
    }

    private fun isDocumentFragmentShown(): Boolean {
        return currentFragment is DocumentListFragment
    }

    private fun isReportsFragmentShown(): Boolean {
        return currentFragment is VehicleReportsFragment
    }

    // The request card is shown only on taltazo filters while the campaign frame is not visible
    private fun shouldShowRequestTaltazo(): Boolean {
        // Only a CardListFragment on a taltazo filter qualifies. A null campaign frame turns the
        // check into null == false, which is false. Example: a frame that exists but is GONE
        // returns true, while a VISIBLE frame returns false.
        if (currentFragment is CardListFragment && isTaltazoTabType()) {
            with(currentFragment) {
                if (this is CardListFragment) {
                    if (this.getCampaignFrame()?.let { it.visibility == View.VISIBLE } == false) return true
                }
            }
        }
        return false
    }

    fun getFragmentManager(): FragmentManager = fragmentManager

    /**
     * currentFragment is set before select() so handlers that fire from it see page 0. If tab 0 is
     * already selected, select() brings only onTabReselected, so currentTab is assigned here
     * directly.
     */
    private fun selectFirstTab() {
        val tabToSelect: TabLayout.Tab? = view.findViewById<LocoTabLayout>(R.id.tab_layout).getTabAt(0)
        if (tabToSelect != null) {
            currentFragment = this.pagerAdapter?.getItem(0)
            tabToSelect.select()
            currentTab = tabToSelect
        }
    }

    /**
     * After this call, every method that goes through pagerAdapter with a safe call does nothing,
     * and bus events no longer reach this holder.
     */
    fun release() {
        ServiceLocator.getInstance().clearDataComponent()
        unregisterEventBus()
        this.pagerAdapter?.clearFragments()
        this.pagerAdapter = null
    }

    fun getDashboardHttpService(): DashboardRepository = dashboardHttpService

    fun getFuelWidgetApiService(): FuelDataManager = fuelWidgetApiService

}
