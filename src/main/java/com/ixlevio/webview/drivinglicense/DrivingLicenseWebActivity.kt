/*
 * Shows a driving-licence verification page through DriverVerifyController and turns the licence
 * data it collects into a driver-creation request. onCreate inflates the binding and reads the url
 * and title, then calls onViewReady directly, which builds the controller and the toolbar. The
 * controller's outcomes arrive as WebViewError events: one opens the drivers page, and the other
 * maps the attached LinkInfo into a DriverCreateRequest and sends it through the repository.
 * Repository results come back as DriverEvent messages. The event bus stays registered from
 * onCreate to onDestroy, while the time-spent analytics cover only onStart to onStop.
 */
package com.ixlevio.webview.drivinglicense

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.ixlevio.R
import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsEvents
import app.analytics3.AnalyticsTracker
import app.analytics3.EventLogger
import ui.base.BaseActivity
import app.di2.ServiceLocator
import app.format.DateFormats
import app.ui.view.MenuHelper
import app.ui.view.registerEventBus
import app.ui.view.unregisterEventBus
import app.map.marker.KeyboardUtil
import app.map.marker.ToastHelper
import app.ui.binding.DriverScrapBinding
import app.drivers.data.DriverRepository
import app.drivers.event.DriverEvent
import com.ixlevio.drivers.model.creation.DriverCreateRequest
import app.deeplink.model.LinkInfo as AfterScrapConfig
import driver.verification.DriverVerifyController
import driver.verification.WebViewError
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.ParseException

class DrivingLicenseWebActivity : BaseActivity() {
    private var startTime: Long = 0
    /**
     * Saved in onViewReady so the success handler can hide the keyboard from it later.
     */
    private lateinit var view: View
    /**
     * Being lateinit and read only in the save_driver branch, it must be assigned before that
     * event arrives.
     */
    lateinit var driversHttpApiService: DriverRepository
    private lateinit var title: String
    lateinit var drivingLicenseViewHolder: DriverVerifyController
    lateinit var binding: DriverScrapBinding
    private var url: String? = null

    override fun onViewReady(view: View) {
        this.view = view
        setToolbarTitle(title, true)
        drivingLicenseViewHolder = DriverVerifyController(this, binding, url)
        setupToolbar()
    }

    private fun reportPageExit() {
        val pageExitEvent = AnalyticsEvents.getVerifyDriversEvent()
        AnalyticsTracker.trackEventWithProps(
            pageExitEvent,
            EventLogger.getSessionId(),
            AnalyticsEventBuilder().withValue(
                AnalyticsEvents.getTimeSpentKey(),
                System.currentTimeMillis() - startTime
            )
        )
        EventLogger.setSessionId("Verify Drivers")
    }

    /**
     * Copies the LinkInfo fields one to one into the request, then parses four date strings into
     * epoch seconds.
     */
    private fun toDriverCreateRequest(afterScrapConfig: AfterScrapConfig): DriverCreateRequest {
        val driverCreateRequest = DriverCreateRequest()
        driverCreateRequest.licenseStatus = afterScrapConfig.appName
        driverCreateRequest.name = afterScrapConfig.title
        driverCreateRequest.lastUsedPlace = afterScrapConfig.imageUrl
        driverCreateRequest.licenseNumber = afterScrapConfig.category
        driverCreateRequest.phoneNumber = afterScrapConfig.tag
        // Drop the fixed-length prefixes before parsing the validity dates
        val licenseValidFrom = afterScrapConfig.actionUrl?.substring(7)
        val licenseValidUpto = afterScrapConfig.description?.substring(5)
        try {
            // parse yields milliseconds, so dividing by 1000 gives seconds; for example,
            // 1600000000000 ms becomes 1600000000.
            driverCreateRequest.licenseIssueDate =
                DateFormats
                    .formatDateDash()
                    .parse(afterScrapConfig.subtitle).time / 1000
            driverCreateRequest.licenseValidFrom =
                DateFormats
                    .formatDateDash()
                    .parse(licenseValidFrom).time / 1000
            driverCreateRequest.licenseValidUpto =
                DateFormats.formatDateDash().parse(licenseValidUpto).time / 1000
            driverCreateRequest.dob = DateFormats.formatIsoDate().parse(afterScrapConfig.label).time / 1000
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return driverCreateRequest
    }

    private fun getPageDetails() {
        url = intent.getStringExtra("url")
        title = intent.getStringExtra("title") ?: getString(R.string.app_name)
    }

    private fun setupToolbar() {
        val toolbar = getToolbar()
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            toolbar.title = title
            toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
            toolbar.setNavigationOnClickListener { onBackPressed() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated and the extras are read before onViewReady, because onViewReady
        // passes the binding to the controller and uses the title for the toolbar.
        binding = DriverScrapBinding.inflate(layoutInflater)
        getPageDetails()
        setContentView(binding.root)
        onViewReady(binding.root)
        // Registered here and released in onDestroy, so events still arrive while the activity is
        // stopped.
        registerEventBus(this)
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
        if (Build.VERSION.SDK_INT > 20) {
            window.statusBarColor = resources.getColor(R.color.colorPrimaryDark)
            MenuHelper.configureMenu(this)
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
        // drivingLicenseViewHolder is assigned inside onCreate through onViewReady, so it is
        // initialised by the time this runs.
        drivingLicenseViewHolder.unregisterEvents()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(driverWebViewEventBus: WebViewError) {
        if (driverWebViewEventBus.message == "open_driver_page") {
            navigator.openDriversPage(this)
            finish()
        } else if (driverWebViewEventBus.message == "save_driver") {
            // The event's object must be a LinkInfo; the hard cast throws for any other type.
            driversHttpApiService.createDriver(
                toDriverCreateRequest(
                    driverWebViewEventBus.`object` as AfterScrapConfig
                )
            )
        }
    }

    public override fun onStart() {
        super.onStart()
        startTime = System.currentTimeMillis()
    }

    public override fun onStop() {
        super.onStop()
        // The reported time covers only the span from the latest onStart to this stop.
        reportPageExit()
    }

    override fun onRetry() {
        // Repeats the same injection call that onCreate makes.
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(driversEventBus: DriverEvent) {
        when (driversEventBus.message) {
            "create_driver_success" -> {
                ToastHelper.showShortToast(getString(R.string.successfully_added_driver))
                // Once a driver is saved, the controller moves on to phone-number input, and the
                // keyboard is closed using the view saved in onViewReady.
                drivingLicenseViewHolder.showPhoneNumberInput()
                KeyboardUtil.hideKeyboard(view, this)
            }

            "create_driver_failure" -> {
                // A payload that is not a String becomes null and is passed to the toast as it is.
                val error: String? = driversEventBus.`object` as? String
                ToastHelper.showShortToast(error)
            }
        }
    }
}
