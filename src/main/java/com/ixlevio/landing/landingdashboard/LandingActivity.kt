/*
 * Hosts the landing screen: the toolbar is handed to a LandingDashboardHolder that owns the tabbed
 * fragments, and a dropdown overflow menu is built for it. The activity also reacts to EventBus
 * events posted by fragments, deeplinks, consent, contact and update flows. onCreate registers on
 * the bus and then starts the loads whose results come back as events, such as third-party links,
 * the consent response and contact uploads; onDestroy unregisters and releases the holder.
 * Overflow items show alert dots driven by ViewVersionTracker keys, and feature flags and
 * permissions trim the menu again after every rebuild. Deeplinks either act at once or go through
 * openDeeplinkScreen, which waits for the holder and its pager before running.
 */
package com.ixlevio.landing.landingdashboard

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import androidx.lifecycle.Lifecycle
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.ixlevio.R
import com.ixlevio.common.customviews.powermenu.CustomPowerMenu
import com.ixlevio.common.widget.NonSwipableViewPager
import com.ixlevio.initlializer.notify.TaltazoManagerNotifier
import com.ixlevio.landing.dashboard.model.wallet.WalletMeta
import com.ixlevio.reports.model.ReportCardData
import app.di.members.PermissionsManager
import app.card.dialog.ConsentAgreementDialog
import app.analytics3.AnalyticsTracker2
import app.analytics3.EventLogger
import ui.base.BaseActivity
import ui.base.BaseLegacyFragment
import app.error.FlagException
import app.error.NoMessageException
import app.di2.ServiceLocator
import app.ui.view.registerEventBus
import app.ui.view.unregisterEventBus
import app.prefs.PreferenceStore
import app.core.manager.RatingManager
import app.ui.dropdown.DropDownAlignment
import app.ui.dropdown.ItemSelectedListener
import app.map.marker.DeviceUtil
import app.map.marker.PermissionHelper
import app.map.marker.ThemeColors
import app.network.provider.ConsentException
import app.network.provider.ConsentRepository
import consent.model.ShowConsentDialogResponse
import app.core.contacts.ContactSyncer
import app.contacts.ContactException
import app.deeplink.DeeplinkEvent
import app.deeplink.DeeplinkRouter
import app.document.ui.Refreshable
import app.documents.adapter2.DocumentCreativeFragment
import app.taltazo.ui.TaltazoConfirmDialog
import app.core.tabs.inject.CardListFragment as CardsFragment
import app.core.search.inject.FeatureGate
import app.core.search.inject.InAppNotifState
import app.core.home.config.events.DetailEvent
import app.model.TimeframeChart
import app.errors.MessageException
import app.feed.inject.DashboardFragment
import app.landing.inject.LandingDashboardHolder
import app.api.inject.ReferrerManager
import app.errors.base.KeyDownEvent
import landing.banner.KeyDownObj
import landing.banner.ThirdPartyLink
import app.update.AppUpdateChecker
import app.inject.VahanInfoFragment
import com.app.landing.vehicle.list.VehicleListFragment
import app.language.sync.LanguageSyncer
import app.home.menu.CustomMenuAdapter
import app.home.menu.CustomMenuItem
import app.home.menu.ViewVersionTracker
import app.di.root.PgResponseValidator
import app.di.root.TxnStatus
import app.core.reporting.events.ReportMessage
import app.reports.navigation.ReportsNavigator
import reports.vehicle.VehicleReportsFragment as ReportsFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements expand and collapse callbacks for the search action item, install-state updates from
 * the Play Core update flow, and Refreshable, so outside callers can restart the vehicle timer
 * through refresh().
 */
class LandingActivity : BaseActivity(), MenuItem.OnActionExpandListener, InstallStateUpdatedListener,
    Refreshable {

    @Inject
    lateinit var reportsNavigator: ReportsNavigator

    @Inject
    lateinit var languageRepository: LanguageSyncer

    @Inject
    lateinit var landingHttpApiService: ReferrerManager

    @Inject
    lateinit var appRatingManager: RatingManager

    @Inject
    lateinit var consentAgreementRepository: ConsentRepository

    /**
     * Stays null until setupToolbar runs, and every use goes through a safe call, so calls made
     * before then do nothing; openDeeplinkScreen waits for it to appear.
     */
    private var landingNavigator: LandingDashboardHolder? = null
    /**
     * True only while the search action view is expanded; openDetailFragment sends it as isShown
     * when a vehicle item is tracked.
     */
    var menuExpanded = false

    private var threeDotsItem: MenuItem? = null
    /**
     * Built lazily, first touched by refreshOverflowMenu in onCreate, and half the display width
     * wide. The four built-in items keep this order, and onDashboardEvent appends third-party link
     * items after them.
     */
    private val powerMenu: CustomPowerMenu<CustomMenuItem, CustomMenuAdapter> by lazy {
        CustomPowerMenu.builder<CustomMenuItem, CustomMenuAdapter>(this, CustomMenuAdapter())
            .addItem(profileItem)
            .addItem(geofenceItem)
            .addItem(manageDriverItem)
            .addItem(helpdeskItem)
            .setWidth(DeviceUtil.getDisplayWidth(this).toInt() / 2)
            .setShowBackground(false)
            .setAlignment(DropDownAlignment.SHOWUP_TOP_RIGHT)
            .setHorizontalMargin(10f)
            .setVerticalMargin(10f)
            .build()
    }
    /**
     * All four built-in items share one drawable and differ only by their localized title, which
     * is what handleOverflowItem matches on.
     */
    private val profileItem: CustomMenuItem by lazy {
        CustomMenuItem(
            ContextCompat.getDrawable(this, R.drawable.circle_red_white_border),
            getString(R.string.profile_title_menu)
        )
    }
    private val geofenceItem: CustomMenuItem by lazy {
        CustomMenuItem(
            ContextCompat.getDrawable(this, R.drawable.circle_red_white_border),
            getString(R.string.geofence_title)
        )
    }
    private val manageDriverItem: CustomMenuItem by lazy {
        CustomMenuItem(
            ContextCompat.getDrawable(this, R.drawable.circle_red_white_border),
            getString(R.string.manage_driver)
        )
    }
    private val helpdeskItem: CustomMenuItem by lazy {
        CustomMenuItem(
            ContextCompat.getDrawable(this, R.drawable.circle_red_white_border),
            getString(R.string.helpdesk_title_menu)
        )
    }
    /**
     * Routes every dropdown click to handleOverflowItem with the clicked position and item; it is
     * re-attached on each refreshOverflowMenu call.
     */
    private val overflowListener = ItemSelectedListener<CustomMenuItem> { position, item ->
        handleOverflowItem(position, item)
    }

    /**
     * Clears the title, sets the toolbar background and creates the holder that every tab, pager
     * and search call below relies on.
     */
    override fun setupToolbar(toolbar: View) {
        setToolbarTitle("", false)
        supportActionBar?.setBackgroundDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.bg_toolbar_icon_and_text
            )
        )
        landingNavigator = LandingDashboardHolder(toolbar, supportFragmentManager)
    }

    /**
     * Maps the current tab's fragment type to an analytics screen name. The inner return exits the
     * whole function with null when there is no holder or no current fragment, and an unknown
     * fragment type also gives null.
     */
    private fun getCurrentScreenName(): String? {
        return when (landingNavigator?.currentFragment ?: return null) {
            is DashboardFragment -> "Dashboard"
            is CardsFragment -> "Cards"
            is VehicleListFragment -> "Vehicles"
            is ReportsFragment -> "Reports"
            is VahanInfoFragment -> "Vahan"
            is DocumentCreativeFragment -> "Documents"
            else -> null
        }
    }

    /**
     * Nothing is logged when no screen name can be resolved.
     */
    private fun logCurrentScreen() {
        EventLogger.logScreen(getCurrentScreenName() ?: return)
    }

    private fun refreshLandingData() = landingHttpApiService.loadLandingData()

    /**
     * Each built-in item's alert dot shows whether its tracker key reports a new version. It runs
     * from onCreate and again each time the search view collapses, so dots cleared by clicks stay
     * in sync.
     */
    fun refreshOverflowMenu() {
        profileItem.setAlertIcon(
            ViewVersionTracker.getOrCreateInstance()
                .hasNewVersion("HOME_OVERFLOW_PROFILE_NAME")
        )
        geofenceItem.setAlertIcon(
            ViewVersionTracker.getOrCreateInstance()
                .hasNewVersion("HOME_OVERFLOW_GEOFENCE_NAME")
        )
        manageDriverItem.setAlertIcon(
            ViewVersionTracker.getOrCreateInstance()
                .hasNewVersion("HOME_OVERFLOW_MANAGE_DRIVER_NAME")
        )
        helpdeskItem.setAlertIcon(
            ViewVersionTracker.getOrCreateInstance()
                .hasNewVersion("HOME_OVERFLOW_HELPDESK_NAME")
        )

        powerMenu.setOnMenuItemClickListener(overflowListener)
    }

    /**
     * Stays on screen until the reload action is tapped, because the duration is indefinite.
     */
    fun showUpdateSnackbar() {
        Snackbar.make(
            findViewById<CoordinatorLayout>(R.id.parent_landing_activity_layout),
            R.string.restart_to_update,
            Snackbar.LENGTH_INDEFINITE
        )
            .setAction(R.string.reload) { onReloadClicked(it) }
            .show()
    }

    /**
     * Detaches this activity from the update checker, so later install-state changes no longer
     * reach onStateUpdate.
     */
    fun onReloadClicked(view: View?) {
        AppUpdateChecker.getInstance().appUpdateManager
        AppUpdateChecker.getInstance().removeListener(this)
    }

    /**
     * Dismisses the dropdown and logs the click before navigating. Titles are compared
     * case-insensitively against the localized built-in titles, so a third-party item whose name
     * equals one of them is handled as that built-in item. Each built-in branch saves a view
     * version for its key and clears that item's dot.
     */
    private fun handleOverflowItem(position: Int, item: CustomMenuItem) {
        powerMenu.dismiss()
        EventLogger.logEvent(getCurrentScreenName(), item.title)

        when {
            getString(R.string.profile_title_menu).equals(item.title, ignoreCase = true) -> {
                navigator.openViewProfile(this)
                ViewVersionTracker.getOrCreateInstance()
                    .saveViewVersion("HOME_OVERFLOW_PROFILE_NAME", 2)
                profileItem.setAlertIcon(false)
                AnalyticsTracker2.track("Home_Profile")
            }

            getString(R.string.geofence_title).equals(item.title, ignoreCase = true) -> {
                navigator.openGeofenceProperty(this)
                ViewVersionTracker.getOrCreateInstance()
                    .saveViewVersion("HOME_OVERFLOW_GEOFENCE_NAME", 0)
                geofenceItem.setAlertIcon(false)
                AnalyticsTracker2.track("Home_Geofence")
            }

            getString(R.string.manage_driver).equals(item.title, ignoreCase = true) -> {
                navigator.openDriversPage(this)
                ViewVersionTracker.getOrCreateInstance()
                    .saveViewVersion("HOME_OVERFLOW_MANAGE_DRIVER_NAME", 0)
                manageDriverItem.setAlertIcon(false)
                AnalyticsTracker2.track("Home_Drivers")
            }

            getString(R.string.helpdesk_title_menu).equals(item.title, ignoreCase = true) -> {
                navigator.openSupport(this)
                ViewVersionTracker.getOrCreateInstance()
                    .saveViewVersion("HOME_OVERFLOW_HELPDESK_NAME", 0)
                helpdeskItem.setAlertIcon(false)
                AnalyticsTracker2.track("Home_HelpDesk")
            }

            else -> {
                // Only third-party link items reach this branch; their url comes from the
                // ThirdPartyLink data.
                navigator.showMessageIfNotEmpty(this, item.url, false)
            }
        }
    }

    /**
     * Only a finished download prompts the restart snackbar; every other install status is
     * ignored.
     */
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateSnackbar()
        }
    }

    /**
     * Because the subscription is sticky, an event posted before registerEventBus is still
     * delivered on registration. Removing it afterwards keeps it from being replayed to a later
     * registration.
     */
    @Subscribe(sticky = true)
    fun listenUpdateCompleteStatus(event: NoMessageException?) {
        if (event?.message == "DO_UPDATE") {
            showUpdateSnackbar()
            EventBus.getDefault().removeStickyEvent(event)
        }
    }

    // Rate us function
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun observeRateUsFlag(event: FlagException?) {
        // The sticky event can arrive during registration in onCreate, before the activity is
        // resumed, so the state check blocks the prompt until then; onStart also calls the same
        // eligibility check.
        if (event?.flag == true && !isFinishing && lifecycle.currentState.isAtLeast(
                Lifecycle.State.RESUMED
            )
        )
            RatingManager.showRatingIfEligible(this, "LANDING")
    }

    /**
     * pos is null when the holder or its pager cannot be found, and null is not 0, so that case
     * also takes the first branch. Only the first page clears a pending in-app notification and
     * falls through to the default back behaviour.
     */
    override fun onBackPressed() {
        val pos = landingNavigator?.view?.findViewById<NonSwipableViewPager>(R.id.view_pager)?.currentItem
        if (pos != 0) {
            landingNavigator?.updateFragmentState()
        } else {
            if (InAppNotifState.isNotifPending()) InAppNotifState.reset()
            super.onBackPressed()
        }
    }

    /**
     * When the session is invalid, no layout is set and none of the loads below start.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!isValidSession) {
            return
        }
        setLayout(
            R.layout.activity_landing,
            com.simplytracking1.R.id.parent_landing_activity_layout
        )
        // Registration comes before the loads so the result events they post, such as
        // third_party_links_success or the consent response, reach the subscribers in this class.
        registerEventBus(this)
        refreshLandingData()
        // First access here builds powerMenu and attaches its click listener.
        refreshOverflowMenu()
        handleDeeplinkIntent()
        ContactSyncer.sync(this)
        languageRepository.sendLanguage()
        appRatingManager.isEnabled
        // The consent fetch runs only when the "agreements_consent" flag is on; its result comes
        // back as a ConsentException handled by showConsentDialog.
        if(FeatureGate.getInstance().isFeatureEnabled("agreements_consent")) {
            consentAgreementRepository.fetchShowDialog()
        }
        landingHttpApiService.updateReferrerDetails()

        // Install-state updates from this check arrive in onStateUpdate; onDestroy removes the
        // listener.
        AppUpdateChecker.getInstance()
            .checkForUpdates(this)
    }

    /**
     * The search view is handed to the current fragment only when it is a BaseLegacyFragment. The
     * menu is then trimmed by permissions, because powerMenu may still hold items the user cannot
     * open.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.landing_menu, menu)
        val searchItem = menu?.findItem(R.id.action_search)
        threeDotsItem = menu?.findItem(R.id.action_three_dots)
        optionsMenu = menu
        updateThreeDotsIcon()
        val searchView = MenuItemCompat.getActionView(searchItem) as SearchView

        // Expand and collapse of the search item call back into onMenuItemActionExpand and
        // onMenuItemActionCollapse.
        searchItem?.setOnActionExpandListener(this)
        (landingNavigator?.currentFragment as? BaseLegacyFragment)?.initSearch(searchView)
        updateOverflowMenuPermissions()
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContactUploadEventsReceived(event: ContactException?) {
        // Each successful contact upload response starts another sync pass.
        if ("on_contact_response_success" == event?.message) ContactSyncer.sync(this)
    }

    /**
     * Handles two dashboard messages: opening a web link with one encoded query pair, and
     * rebuilding the overflow menu from third-party links.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDashboardEvent(dashboardEventBus: MessageException) {
        if ("open_web_link" == dashboardEventBus.message) {
            val meta =
                dashboardEventBus.getObject() as? WalletMeta
            var metaParams: String? = null
            try {
                // Builds a single "name=value" pair with the value URL-encoded as UTF-8; for
                // example, paramName "id" and paramValue "a b" give "id=a+b". If encoding throws,
                // metaParams stays null and the web view opens without parameters.
                metaParams = String.format(
                    "%s=%s",
                    meta?.paramName,
                    URLEncoder.encode(meta?.paramValue, "UTF-8")
                )
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
            navigator.openWebView(
                this,
                meta?.url,
                getString(R.string.prepaid_wallet_payment),
                metaParams,
                false
            )
        } else if ("third_party_links_success" == dashboardEventBus.message) {
            val thirdPartyLink =
                dashboardEventBus.getObject() as? ThirdPartyLink
            // The menu is rebuilt only for a successful response with at least one link. The base
            // items are cleared and re-added first, so repeated events do not duplicate entries.
            if (thirdPartyLink?.success == true && !thirdPartyLink.dataList.isNullOrEmpty()) {
                powerMenu.clearItems()
                powerMenu.addItemList(
                    listOf(
                        profileItem,
                        geofenceItem,
                        manageDriverItem,
                        helpdeskItem
                    )
                )
                for (dat in thirdPartyLink.dataList ?: return) {
                    // A link without a name is skipped by the continue inside the constructor
                    // arguments; new link items never show an alert dot.
                    powerMenu.addItem(
                        CustomMenuItem(
                            ContextCompat.getDrawable(this, R.drawable.circle_red_white_border),
                            title = dat.name ?: continue,
                            url = dat.url
                        ).apply { setAlertIcon(false) }
                    )
                }
                // Re-adding the base items can restore ones that permissions had removed, so the
                // trim runs again.
                updateOverflowMenuPermissions()
            }
        }
    }

    /**
     * Routes deeplink messages; every case except "deeplink_buy_taltazo" and "other_deeplink"
     * waits for the tab holder through openDeeplinkScreen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeeplinkRecieved(deepLinkingEventBus: DeeplinkEvent) {
        when (deepLinkingEventBus.message) {
            "deeplink_buy_taltazo" -> {
                navigator.openBuyTaltazo(this, null)
            }

            "other_deeplink" -> {
                val data = deepLinkingEventBus.getObject() as? Uri ?: return
                navigator.showMessageIfNotEmpty(this, data.toString(), false)
            }

            "home_tab" -> {
                val data = deepLinkingEventBus.getObject() as? Uri
                // Without a "screen" query parameter, the "home_tab" link does nothing.
                val screen = data?.getQueryParameter("screen") ?: return
                openDeeplinkScreen {
                    it.selectTabByName(screen)
                    // The url is forwarded only when, after the tab switch, the current fragment
                    // is the VahanInfoFragment. It is trimmed of leading and trailing characters
                    // at or below a space.
                    if (VahanInfoFragment.isActive()) {
                        val url: String? = data.getQueryParameter("url")
                        if (url?.isNotEmpty() == true && it.currentFragment != null && it.currentFragment is VahanInfoFragment) {
                            val fragment = (it.currentFragment as? VahanInfoFragment)
                            fragment?.requestUrl(data.getQueryParameter("url")?.trim { ch -> ch <= ' ' })
                        }
                    }
                }
            }

            "taltazo_list" -> {
                val data = deepLinkingEventBus.getObject() as? Uri
                openDeeplinkScreen {
                    EventBus.getDefault().post(TaltazoManagerNotifier("open_taltazo_list"))
                }
            }

            "apply_taltazo_payment_status" -> {
                "APPLY_FAST_PAYMENT_STATUS" + intent.data
                // The payment callback is parsed from the activity's current intent, not from the
                // event object, so onNewIntent must have updated it first.
                val parsedCallback = PgResponseValidator.parseCallbackIntent(intent)
                if (parsedCallback?.status != null) {
                    "pgCheckStatusResponse?.status" + parsedCallback.status
                    openDeeplinkScreen {
                        "Sleep for 2.5 sec" + parsedCallback.status
                        // SUCCEEDED or DELAYED opens the cards screen through the bus; any other
                        // status reopens the buy flow with the parsed response.
                        if (parsedCallback.status == TxnStatus.SUCCEEDED.enumValue || parsedCallback.status == TxnStatus.DELAYED.enumValue) {
                            EventBus.getDefault().post(
                                TaltazoManagerNotifier(
                                    "open_taltazo_cards_screen",
                                    parsedCallback
                                )
                            )
                        } else {
                            navigator.openBuyTaltazoWithResponse(
                                this@LandingActivity,
                                parsedCallback
                            )
                        }
                    }
                }
            }
            "service_dailog" -> {
                val data = deepLinkingEventBus.getObject() as? Uri
                // The "dailog" query value, possibly null, is passed to the dashboard fragment,
                // and only when the dashboard is the current tab.
                val dialog = data?.getQueryParameter("dailog")
                openDeeplinkScreen {
                    (landingNavigator?.currentFragment as? DashboardFragment)?.openScreen(dialog)
                }
            }
        }
    }

    /**
     * Tears down in reverse of setup: update listener, data component, holder, then bus
     * registration.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppUpdateChecker.getInstance().removeListener(this)
        ServiceLocator.getInstance().clearDataComponent()
        landingNavigator?.release()
        unregisterEventBus(this)
    }

    /**
     * Every key press is posted to the bus as a KeyDownEvent before the default handling runs, and
     * the return value still comes from the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        EventBus.getDefault()
            .post(KeyDownEvent("KEY_DOWN_EVENT", KeyDownObj(keyCode, event)))
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Reverses onMenuItemActionExpand: the tabs, swiping and overflow button come back, and the
     * alert dots are refreshed.
     */
    override fun onMenuItemActionCollapse(item: MenuItem?): Boolean {
        (landingNavigator?.currentFragment as? BaseLegacyFragment)?.onMenuItemActionCollapse()
        landingNavigator?.showTabLayout()
        menuExpanded = false
        landingNavigator?.setPagingDisabled(false)
        refreshOverflowMenu()
        threeDotsItem?.isVisible = true
        return true
    }

    override fun onMenuItemActionExpand(item: MenuItem?): Boolean {
        (landingNavigator?.currentFragment as? BaseLegacyFragment)?.onMenuItemActionExpand()
        landingNavigator?.hideTabLayout()
        // Paging is disabled while searching so that a swipe cannot change the tab under the
        // search view.
        landingNavigator?.setPagingDisabled(true)
        threeDotsItem?.isVisible = false
        menuExpanded = true
        return true
    }

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        AnalyticsTracker2.track("Home_Three_Dot")
        return super.onMenuOpened(featureId, menu)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent is stored before handleDeeplinkIntent runs, because that method and the
        // payment-status branch read the activity's intent.
        setIntent(intent)
        handleDeeplinkIntent()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The dropdown is anchored to the three-dots menu view. The first open after a new version
        // saves version 1 for the overflow key and swaps back to the plain icon that
        // updateThreeDotsIcon would otherwise pick.
        if (item.itemId == R.id.action_three_dots) {
            logCurrentScreen()
            AnalyticsTracker2.track("Home_Three_Dot")
            powerMenu.showAsDropDown(findViewById(R.id.action_three_dots))
            if (ViewVersionTracker.getOrCreateInstance()
                    .hasNewVersion("HOME_OVERFLOW_NAME")
            ) {
                ViewVersionTracker.getOrCreateInstance()
                    .saveViewVersion("HOME_OVERFLOW_NAME", 1)
                threeDotsItem?.icon = ThemeColors.getDrawable(R.drawable.ic_three_dot)
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Forwards the results both to PermissionHelper and to the contact syncer, which checks
        // requestCode itself.
        PermissionHelper.requestPermissions(this, permissions)
        ContactSyncer.onPermissionResult(this, requestCode, grantResults)
    }

    override fun onStart() {
        super.onStart()
        // Starts the tab timing that sendTabAnalytics in onStop reports, then refreshes and tracks
        // the visible tab.
        landingNavigator?.resetTabSwitchTime()
        landingNavigator?.handleFragmentRefresh()
        landingNavigator?.trackScreen()
        RatingManager.showRatingIfEligible(this, "LANDING")
    }

    override fun onStop() {
        super.onStop()
        landingNavigator?.sendTabAnalytics()
    }

    /**
     * Dispatches detail-navigation messages from fragments; each payload is cast to the type its
     * navigator call expects.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openDetailFragment(event: DetailEvent?) {
        when (event?.message) {
            "open_card_detail_fragment" -> {
                val cardId = event.getObject() as? String
                // The card id arrives as a String and is parsed to Long; a null id passes null.
                navigator.openCardDetail(this, cardId?.toLong())
            }

            "open_yes_request_page" -> {
                navigator.openLoadMoneyRequest(this, 2)
            }

            "open_fuel_request_page" -> {
                navigator.openLoadMoneyRequest(this, 0)
            }

            "open_dashboard_pref_detail_fragment" -> {
                // A payload that is not a TimeframeChart passes null to openPerformance.
                val timeFrameChart = event.getObject() as? TimeframeChart
                navigator.openPerformance(this, timeFrameChart)
            }

            "open_vehicle_detail_history_fragment" -> {
                val vehicleId = event.getObject() as? Long
                navigator.openVehicleHistory(this, vehicleId)
            }

            "open_vehicle_detail_navigate_fragment" -> {
            }

            "open_vehicle_detail_fragment" ->
                AnalyticsTracker2.track(
                    "Frag_Veh_Item", isShown = menuExpanded
                ).also {
                    val vehicleId = event.getObject() as? Long
                    navigator.openVehicleDetail(this, vehicleId)
                }

            "open_no_gps_fragment" -> {
                val vehicleId = event.getObject() as? Long
                navigator.openNoGpsVehicle(this, vehicleId)
            }

            "open_veh_expired_fragment" -> {
                val vehicleId = event.getObject() as? Long
                navigator.openExpiredVehicles(this, vehicleId)
            }

            "open_attach_taltazo_dialog" -> {
                val taltazoId=event.getObject().toString()
                // The dialog gets the payload's string form and is shown under a fixed tag.
                val taltazoConfirmDialog = TaltazoConfirmDialog.newInstance(taltazoId)
                taltazoConfirmDialog.show(supportFragmentManager, "attach_taltazo_dialog")
            }

            "open_wallet_passbook" -> {
                val walletType = event.getObject() as Int
                navigator.openWalletPassbook(this, walletType)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openReportActivity(event: ReportMessage?) {
        if ("open_vehicle_report_activity" == event?.message) {
            val reportCardData = event.getObject()
            // Opens the report only for a ReportCardData payload whose cardType converts to Int; a
            // null cardType skips it.
            if (reportCardData is ReportCardData) {
                reportCardData.cardType?.toInt()?.let { cardType ->
                    reportsNavigator.openVehicleReport(
                        this@LandingActivity,
                        reportCardData.vehicleId,
                        cardType
                    )
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showConsentDialog(event: ConsentException?) {
        // consentResponse is non-null only for the success message with a
        // ShowConsentDialogResponse payload.
        val consentResponse =
            event?.message?.let { it ->
                if ("response_success_get_show_dialog" == it)
                    event.getObject() as? ShowConsentDialogResponse
                else null
            }

        // The dialog is shown only when the server asks for it explicitly; a null showDialog
        // counts as no.
        if (consentResponse?.showDialog == true) {
            val consentAgreementDialog = ConsentAgreementDialog()
            consentAgreementDialog.show(
                supportFragmentManager, "consent_agreement_dialog_tag"
            )
        }
    }

    /**
     * Helpdesk stays only when the "settings_support_tickets" flag is on and manage is not
     * explicitly false, so a null permission object still allows it. Geofence and driver items are
     * removed only when readable is explicitly false. It runs after menu creation and after each
     * link rebuild.
     */
    private fun updateOverflowMenuPermissions() {
        val isReadFuelIssueEnabled =
            FeatureGate.getInstance().isFeatureEnabled("settings_support_tickets") && PermissionsManager.getSupportIssuePermissions()?.manage != false
        if (!isReadFuelIssueEnabled) {
            powerMenu.removeItem(helpdeskItem)
        }

        if (PermissionsManager.getGeofencePermissions()?.isReadable == false && powerMenu.getItemList()?.contains(
                geofenceItem
            ) == true
        ) {
            powerMenu.removeItem(geofenceItem)
        }

        if (PermissionsManager.getDriverPermissions()?.isReadable == false && powerMenu.getItemList()?.contains(
                manageDriverItem
            ) == true
        ) {
            powerMenu.removeItem(manageDriverItem)
        }
    }

    /**
     * Keeps the inflated menu for the activity; updateThreeDotsIcon works through threeDotsItem
     * instead.
     */
    private var optionsMenu: Menu? = null

    /**
     * Shows the bullet variant while the overflow key reports a new version, otherwise the plain
     * icon; onOptionsItemSelected clears it on first open.
     */
    private fun updateThreeDotsIcon() {
        threeDotsItem?.icon =
            if (ViewVersionTracker.getOrCreateInstance()
                    .hasNewVersion("HOME_OVERFLOW_NAME")
            ) ThemeColors
                .getDrawable(R.drawable.ic_three_dot_bullet) else ThemeColors
                .getDrawable(R.drawable.ic_three_dot)
    }

    /**
     * Refreshable entry point; only the holder's vehicle timer is reset.
     */
    override fun refresh() {
        landingNavigator?.resetVehicleTimer()
    }

    /**
     * Drops the current data component, builds new data and network components, and injects this
     * activity's fields again.
     */
    override fun clearComponents() {
        ServiceLocator.getInstance().clearDataComponent()
        ServiceLocator.getInstance().buildDataComponent().inject(this)
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    /**
     * Runs on the main dispatcher. If the holder is still null it waits fallbackDelay once, and if
     * it is still null then the action is dropped. Once the holder exists, it waits 500 ms when
     * the pager adapter exists, otherwise 3000 ms. Example: holder ready with an adapter runs
     * after 500 ms; holder set during the first wait, with no adapter yet, runs after 3000 + 3000
     * ms.
     */
    private fun openDeeplinkScreen(action: (LandingDashboardHolder) -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            if (landingNavigator == null)
                delay(fallbackDelay)
            landingNavigator?.let {
                val waitTime = if (it.hasPagerAdapter()) fragmentDelay else fallbackDelay
                delay(waitTime)
                action.invoke(it)
            }
        }
    }

    private fun handleDeeplinkIntent() {
        // A stored pending deeplink wins over intent data. It is removed before handling so it
        // runs only once, and the last argument is true when the link lacks the app's deeplink
        // host. A blank stored value is neither handled nor removed.
        val sharedPref = PreferenceStore.getDefault()
        if (sharedPref.contains("pending_deeplink")) {
            sharedPref.getString("pending_deeplink", "").takeIf { it.isNotBlank() }?.let { link ->
                sharedPref.remove("pending_deeplink")
                getString(R.string.ixlevio_deeplink_host).also {
                    navigator.showMessageIfNotEmpty(
                        this@LandingActivity,
                        link,
                        !link.contains(it)
                    )
                }
            }
        } else if (intent.data != null) {
            // Intent links on the app's host get the decoded token attached as "DECODED_LINK"
            // before DeeplinkRouter routes them.
            if (intent.data.toString()
                    .contains(other = getString(R.string.ixlevio_deeplink_host))
            ) {
                intent.putExtra("DECODED_LINK", DeeplinkRouter.decodedLinkToken)
            }
            DeeplinkRouter.openGeneral(intent)
        }
    }

    /**
     * Wait before a deeplink action when the pager adapter exists; fallbackDelay covers a missing
     * holder or adapter.
     */
    private val fragmentDelay = 500L
    private val fallbackDelay = 3000L

}
