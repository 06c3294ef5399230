/*
 * Runs a collapsible panel that shows the driver and the active duty company of one vehicle. The
 * constructor injects dependencies, inflates the layout and wires click handlers. bindVehicle then
 * loads the vehicle, driver and company from shared managers and refreshes the driver row, the
 * duty row and the heading, choosing active, inactive or hidden rows from the driver and consigner
 * permissions. User actions go to the navigator, the DutyDialog or the DriverRepository, and their
 * results come back as EventBus messages on the main thread that update the same driver, driverId
 * and company fields. EventBus and dialog registration follow ON_CREATE and ON_DESTROY of the
 * lifecycle this observer is added to.
 */
package com.ixlevio.vehicle1.controllers

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.ixlevio.R
import com.ixlevio.common.widget.LocoImageButton
import com.ixlevio.drivers.model.base.DriverModel
import com.ixlevio.drivers.model.creation.ChangeDriverRequest
import com.ixlevio.initlializer.notify.DriverManagerNotifier
import com.ixlevio.vehicle1.duty.model.Company
import app.di.members.PermissionsManager
import app.cards.repository.CardRepository
import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsEvents
import app.analytics3.AnalyticsTracker
import app.analytics3.AnalyticsTracker2
import app.data.managers.DriverManager
import app.di2.ServiceLocator
import app.data.factory.Navigator
import app.map.marker.ToastHelper
import app.ui.view.hide
import app.ui.view.rotateView
import app.ui.view.setExpanded
import app.ui.view.show
import app.drivers.data.DriverRepository
import app.drivers.event.DriverEvent
import app.analytics4.EventTracker
import app.duty.DutyDialog
import app.vehicle.manager.VehicleFragmentDataManager
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The EventBus handlers receive messages only after this object is added as an observer of a
 * lifecycle that reaches ON_CREATE; the host attaches the inflated panel through rootView.
 */
class DriverConsignerController(private val inflater: LayoutInflater) : LifecycleObserver {
    /**
     * Set by the inject call in init; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var driversHttpApiService: DriverRepository

    @Inject
    lateinit var activityNavigator: Navigator

    @JvmField
    @Inject
    var dataStore: CardRepository? = null

    private var driver: DriverModel? = null
    /**
     * True only when bindVehicle found both an id and a cached DriverModel; the event handlers
     * below change driver and driverId without touching this flag.
     */
    private var hasDriver = false
    private var vehicleId: Long? = null
    /**
     * Sent to the driver list as the current selection, so the picker opens with this id.
     */
    private var driverId: Long? = null
    private var company: Company? = null
    var rootView: View?
        private set
    private var companySelector: DutyDialog?

    init {
        // Runs first so every injected field is set before any handler can use it.
        ServiceLocator.getInstance().buildDataComponent().inject(this)
        // With a null parent, the layout params of the root in the XML take effect only once the
        // host adds the view to a container.
        rootView = inflater.inflate(R.layout.layout_driver_consigners, null)
        // After the dialog reports a company, the duty row is redrawn from it and the panel is
        // passed to setExpanded with true.
        companySelector = DutyDialog(rootView?.context) { company ->
            setCompany(company)
            refreshDutySection()
            rootView?.findViewById<ConstraintLayout>(R.id.cl_driver_consigner_layout)?.let { setExpanded(it, true) }
        }
        bindClickListeners()
    }

    fun openDriverPicker(isDriverEditable: Boolean) {
        activityNavigator.openDriverList(rootView?.context, isDriverEditable, driverId)
    }

    fun bindClickListeners() {
        rootView?.findViewById<ImageButton>(R.id.ib_expand_collapse)?.setOnClickListener { toggleConsigner() }
        rootView?.findViewById<TextView>(R.id.tv_drive_consigner)?.setOnClickListener { toggleConsigner() }
        rootView?.findViewById<LocoImageButton>(R.id.ib_call_driver)?.setOnClickListener { callDriver() }
        rootView?.findViewById<LocoImageButton>(R.id.ib_change_driver)?.setOnClickListener { changeDriver() }
        rootView?.findViewById<LocoImageButton>(R.id.ib_end_duty)?.setOnClickListener { endDuty() }
        rootView?.findViewById<TextView>(R.id.tv_assign_driver_inactive)?.setOnClickListener { openAssignDriver() }
        rootView?.findViewById<TextView>(R.id.tv_assign_duty_inactive)?.setOnClickListener { openAssignDuty() }
    }

    fun setCompany(company: Company?) {
        this.company = company
    }

    fun showCompanyName() {
        rootView?.findViewById<TextView>(R.id.tv_company_name)?.text = company?.name
    }

    /**
     * Reads everything from cached managers, with no network call. Example: a vehicle with driver
     * 42 whose DriverModel is not cached gives hasDriver false, so the inactive "assign" row shows
     * even though driverId is 42. An unknown vehicle id leaves driverId and company null.
     */
    fun bindVehicle(vehicleId: Long) {
        val vehicle = VehicleFragmentDataManager.getCurrentInstance().getVehicleById(vehicleId)
        this.vehicleId = vehicleId
        this.driverId = vehicle?.driver
        this.company = vehicle?.activeDuty
        driver = driverId?.let { DriverManager.getSharedInstance().getDriverById(it) }
        companySelector?.setVehicleId(vehicleId)
        hasDriver = driverId != null && driver != null
        // Runs expandConsigner only when the layout is currently visible; when it is hidden the
        // panel is left as it is.
        if (rootView?.findViewById<ConstraintLayout>(R.id.cl_driver_consigner_layout)?.visibility == View.VISIBLE) {
            expandConsigner()
        }
        refreshDriverSection()
        refreshDutySection()
        updateConsignerLabel()
    }

    /**
     * Both readable gives the combined label, and consigner alone gives the consignor label. Every
     * other case, including neither being readable, falls back to the driver label.
     */
    fun updateConsignerLabel() {
        rootView?.findViewById<TextView>(R.id.tv_drive_consigner)?.
        let {it ->
            val consignerPermission = PermissionsManager.getConsignerPermissions()
            val driverPermission = PermissionsManager.getDriverPermissions()
            it.text = when {
                consignerPermission?.isReadable == true && driverPermission?.isReadable == true -> {
                    rootView?.context?.getString(R.string.driver_and_consigner)
                }
                consignerPermission?.isReadable == true -> {
                    rootView?.context?.getString(R.string.consignor)
                }
                else -> {
                    rootView?.context?.getString(R.string.driver)
                }
            }
        }
    }

    fun setDriverId(driverId: Long?) {
        this.driverId = driverId
    }

    fun showActiveDriver() {
        rootView?.findViewById<TextView>(R.id.tv_assign_driver_inactive)?.let { hide(it) }
        rootView?.findViewById<RelativeLayout>(R.id.rl_assign_driver_active)?.let { show(it) }
        rootView?.findViewById<TextView>(R.id.tv_driver_name)?.text = driver?.name
    }

    fun showActiveDuty() {
        rootView?.findViewById<TextView>(R.id.tv_assign_duty_inactive)?.let { hide(it) }
        rootView?.findViewById<View>(R.id.view_driver_consigner_divider)?.let { show(it) }
        rootView?.findViewById<RelativeLayout>(R.id.rl_assign_duty_active)?.let { show(it) }
        showCompanyName()
        // The end-duty button appears only with consigner write permission; readers see the
        // company without it.
        if (PermissionsManager.getConsignerPermissions()?.isWritable == true) {
            rootView?.findViewById<LocoImageButton>(R.id.ib_end_duty)?.let { show(it) }
        } else {
            rootView?.findViewById<LocoImageButton>(R.id.ib_end_duty)?.let { hide(it) }
        }
    }

    fun showInactiveDriver() {
        rootView?.findViewById<TextView>(R.id.tv_assign_driver_inactive)?.let { show(it) }
        rootView?.findViewById<RelativeLayout>(R.id.rl_assign_driver_active)?.let { hide(it) }
    }

    fun showInactiveDuty() {
        rootView?.findViewById<TextView>(R.id.tv_assign_duty_inactive)?.let { show(it) }
        rootView?.findViewById<RelativeLayout>(R.id.rl_assign_duty_active)?.let { hide(it) }
    }

    fun openAssignDriver() {
        openDriverPicker(false)
        EventTracker.trackScreenEvent(AnalyticsEvents.driver_assigned_clicked(), "Live View")
    }

    fun openAssignDuty() {
        companySelector?.assignDuty()
        EventTracker.trackScreenEvent(AnalyticsEvents.duty_assigned_clicked(), "Live View")
    }

    fun callDriver() {
        activityNavigator.openDialer(rootView?.context, driver?.phoneNumber)
        EventTracker.trackScreenEvent(AnalyticsEvents.driver_call_clicked(), "Live View")
    }

    /**
     * The click is logged before the permission check, so denied attempts are tracked too.
     */
    fun changeDriver() {
        EventTracker.trackScreenEvent(AnalyticsEvents.driver_changed_clicked(), "Live View")
        if (PermissionsManager.getDriverPermissions()?.isWritable == true) {
            openDriverPicker(true)
        } else {
            ToastHelper.showShortToast(rootView?.context?.resources?.getString(R.string.you_do_not_have_permission))
        }
    }

    fun expandConsigner() {
        rootView?.findViewById<ConstraintLayout>(R.id.cl_driver_consigner_layout)?.let { setExpanded(it, false) }
        rootView?.findViewById<ImageButton>(R.id.ib_expand_collapse)?.let { rotateView(it, 180f, 0f) }
    }

    fun refreshDriverSection() {
        // Without driver read permission, both driver rows are hidden whatever hasDriver holds.
        if (PermissionsManager.getDriverPermissions()?.isReadable == true) {
            if (hasDriver) {
                showActiveDriver()
            } else {
                showInactiveDriver()
            }
        } else {
            hideDriverAssignment()
        }
    }

    fun refreshDutySection() {
        if (PermissionsManager.getConsignerPermissions()?.isReadable == true) {
            // A blank name counts as no duty. For example, a company named "  " gives the inactive
            // row to a writer and hides everything for a read-only user.
            if (company?.name.isNullOrBlank().not()) {
                showActiveDuty()
            } else if (PermissionsManager.getConsignerPermissions()?.isWritable == true) {
                showInactiveDuty()
            } else {
                hideDutyAssignment()
            }
        } else {
            hideDutyAssignment()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDriversEvent(event: DriverManagerNotifier) {
        when (event.message) {
            "notify_single_driver_updated_success" -> {
                // The payload is cast to DriverModel?; a null payload clears driver and skips the
                // block below.
                driver = event.`object` as DriverModel?
                driver?.let {
                    // Keeps driverId in step with the updated model so a later picker opens on it.
                    setDriverId(it.uniqueId.toLong())
                    showActiveDriver()
                    rootView?.findViewById<ConstraintLayout>(R.id.cl_driver_consigner_layout)
                            ?.let { view -> setExpanded(view, true) }
                }
            }
            "notify_single_driver_updated_failure" -> {
                // A failed fetch hides both driver rows rather than showing the assign option.
                hideDriverAssignment()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetDriverModel(driversEventBus: DriverEvent) {
        when (driversEventBus.message) {
            "Select_driver" -> {
                // A selected id of -1 removes the current driver
                if (driversEventBus.`object` as Long? != -1L) {
                    // A null payload also passes the -1 check and is sent as a change request with
                    // a null id.
                    AnalyticsTracker2.logEvent("Veh_Passbook_Change_Driver")
                    // Prefers the vehicleId carried by the current driver; with no driver loaded
                    // it uses the vehicle given to bindVehicle.
                    if (driver != null) {
                        driversHttpApiService.changeDriver(
                            driver?.vehicleId,
                            ChangeDriverRequest(driversEventBus.`object` as Long?)
                        )
                    } else {
                        driversHttpApiService.changeDriver(
                            vehicleId,
                            ChangeDriverRequest(driversEventBus.`object` as Long?)
                        )
                    }
                } else {
                    // Both the vehicle and the driver id come from the current driver, so with no
                    // driver loaded each argument is null.
                    driversHttpApiService.removeDriver(
                        driver?.vehicleId,
                        ChangeDriverRequest(driver?.uniqueId?.toLong())
                    )
                }
            }
            "change_vehicle_success" -> {
                // Only stores the id and requests the driver; onDriversEvent applies the model
                // once a single-driver update is posted.
                driverId = driversEventBus.`object` as Long?
                driversHttpApiService.fetchDriver(driverId)
            }
            "remove_driver_success" -> {
                // Sets driverId to 0 rather than null, so a later openDriverPicker passes 0 as the
                // current id. driver and hasDriver keep their old values.
                driverId = 0
                showInactiveDriver()
                rootView?.findViewById<ConstraintLayout>(R.id.cl_driver_consigner_layout)?.let { setExpanded(it, true) }
            }
            "remove_driver_failure" -> {
                // The failure payload is expected to be the message text, cast to String?.
                ToastHelper.showShortToast(driversEventBus.`object` as String?)
            }
        }
    }

    fun endDuty() {
        companySelector?.endDuty()
        EventTracker.trackScreenEvent(AnalyticsEvents.duty_end_clicked(), "Live View")
    }

    fun collapseConsigner() {
        rootView?.findViewById<ConstraintLayout>(R.id.cl_driver_consigner_layout)?.let { setExpanded(it, true) }
        rootView?.findViewById<ImageButton>(R.id.ib_expand_collapse)?.let { rotateView(it, 0f, 180f) }
    }

    fun toggleConsigner() {
        // A visible layout leads to expandConsigner and the expanded() label; anything else,
        // including a missing view, leads to collapseConsigner and the collapsed() label.
        val isExpanded =
                rootView?.findViewById<ConstraintLayout>(R.id.cl_driver_consigner_layout)?.visibility == View.VISIBLE
        val ivExpandCollapseString = if (isExpanded) {
            expandConsigner()
            AnalyticsEvents.expanded()
        } else {
            collapseConsigner()
            AnalyticsEvents.collapsed()
        }
        // Sends the chosen label and the screen name as parameters to the FLURRY service only.
        AnalyticsTracker.trackEvent(
            AnalyticsEvents.consigner_view_toggled(),
            AnalyticsEventBuilder()
                .put(AnalyticsEvents.expand_collapse_text(), ivExpandCollapseString)
                .put(AnalyticsEvents.screen_name(), "Live View"),
            AnalyticsTracker.Service2.FLURRY
        )
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    fun registerEventBus() {
        // EventBus throws if this object is registered twice, so ON_CREATE must fire once per
        // registration.
        EventBus.getDefault().register(this)
        companySelector?.register()
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun unregisterEventBus() {
        // Pairs with registerEventBus so the bus and the dialog stop holding this controller after
        // destruction.
        EventBus.getDefault().unregister(this)
        companySelector?.unregister()
    }

    /**
     * Hides both the assign prompt and the active row, leaving no driver UI.
     */
    fun hideDriverAssignment() {
        rootView?.findViewById<TextView>(R.id.tv_assign_driver_inactive)?.let { hide(it) }
        rootView?.findViewById<RelativeLayout>(R.id.rl_assign_driver_active)?.let { hide(it) }
    }

    /**
     * Also hides the divider that showActiveDuty shows.
     */
    fun hideDutyAssignment() {
        rootView?.findViewById<TextView>(R.id.tv_assign_duty_inactive)?.let { hide(it) }
        rootView?.findViewById<View>(R.id.view_driver_consigner_divider)?.let { hide(it) }
        rootView?.findViewById<RelativeLayout>(R.id.rl_assign_duty_active)?.let { hide(it) }
    }

}
