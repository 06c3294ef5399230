/*
 * Hosts the add/edit driver screen, reading an optional DriverModel from its arguments to choose
 * the title and mode. Once the fragment reaches the started state it builds the driver and
 * guarantor phone controllers and hands them, with the binding, to a DriverFormPresenter that owns
 * the form logic. The fragment and presenter talk through the event bus: presenter and repository
 * events arrive in onEventMainThread, which closes the activity on success, shows the failure
 * message, or opens the vehicle list. onStart and onStop bracket a screen-time measurement sent as
 * analytics, and onDestroy unregisters both subscribers.
 */
package app.driver.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsEvents
import app.analytics3.AnalyticsTracker
import app.analytics3.EventLogger
import app.data.factory.Navigator
import app.di2.ServiceLocator
import app.drivers.event.DriverEvent
import app.map.marker.ToastHelper
import ui.base.BaseLegacyFragment
import app.ui.binding.EditDriversBinding
import app.ui.view.registerEventBus
import app.ui.view.unregisterEventBus
import com.ixlevio.R
import com.ixlevio.common.controller.PhoneNumberController
import com.ixlevio.drivers.model.base.DriverModel
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EditDriverFragment : BaseLegacyFragment() {

    /**
     * Stays null until the coroutine in setupController runs after the fragment is started.
     */
    private var presenter: DriverFormPresenter? = null

    private var driverPhoneController: PhoneNumberController? = null
    private var guarantorPhoneController: PhoneNumberController? = null


    @Inject
    lateinit var activityNavigator: Navigator
    
    private var driverModel: DriverModel? = null
    /**
     * Set in onStart and read in onStop; for example 10,000 ms at start and 25,000 ms at stop logs
     * 15,000.
     */
    private var screenOpenTime: Long = 0
    private lateinit var binding: EditDriversBinding
    override fun getBindingRootView(): View {
        return binding.root
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registers before the presenter exists so results posted for this screen are received
        // here.
        registerEventBus(this)
        ServiceLocator.getInstance().appComponent.inject(this)
        binding = EditDriversBinding.inflate(inflater, container, false)
        // The binding is inflated first because setupController and the presenter read its views.
        return setupUI(inflater, container, R.layout.fragment_edit_drivers)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter registered itself on the bus, so it has to be unregistered separately from
        // the fragment.
        presenter?.unregisterEvents()
        presenter = null
        driverPhoneController = null
        guarantorPhoneController = null
        unregisterEventBus(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(driversEventBus: DriverEvent) {
        when (driversEventBus.message) {
            "create_driver_success", "update_driver_success", "change_vehicle_success" -> {
                activity?.finish()
            }
            "create_driver_failure", "update_driver_failure", "change_vehicle_failure" -> {
                // The failure event's object is taken as the message text; a null object passes
                // null to the toast.
                ToastHelper.showLongToast(driversEventBus.getObject() as String?)
            }
            "select_vehicle_not_for_first_time" -> {
                // Passes the currently assigned vehicle id carried by the event.
                activityNavigator.openDashboardVehicleList(activity, driversEventBus.getObject() as Long?, true)
            }
            "select_vehicle_for_first_time" -> {
                activityNavigator.openDashboardVehicleList(activity, null, true)
            }
        }
    }



    override fun onStart() {
        super.onStart()
        screenOpenTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        sendScreenAnalytics()
    }


    private fun sendScreenAnalytics() {
        val sessionName: String
        val eventName: String
        
        // A non-null model means edit mode, matching the title choice in setupController.
        if (driverModel != null) {
            // Edit Driver Screen
            eventName = AnalyticsEvents.AnalyticsKeys.editDriverScreen()
            sessionName = "Edit Driver"
        } else {
            // Add Driver Screen
            eventName = AnalyticsEvents.AnalyticsKeys.addDriverScreen()
            sessionName = "Add Driver"
        }
        
        EventLogger.trackEventWithProps(
            eventName,
            AnalyticsTracker.getSessionId(),
            AnalyticsEventBuilder()
                .addProperty(
                    AnalyticsEvents.AnalyticsKeys.screenTimeKey(),
                    System.currentTimeMillis() - screenOpenTime
                )
        )
        // Set after logging, so the new session name applies to later events, not to this one.
        AnalyticsTracker.setSessionId(sessionName)
    }

    override fun setupController(view: View) {
        super.setupController(view)


        // A missing argument and a stored null both lead to add mode.
        driverModel = arguments?.getParcelable<DriverModel>("driver_model")
        driverModel?.let {
            setTitle(getString(R.string.edit_driver))
        } ?: run {
            setTitle(getString(R.string.add_driver))
        }
        // Deferred until started so the controllers and presenter are built with a live lifecycle;
        // each controller is added as a lifecycle observer.
        lifecycleScope.launchWhenStarted {

             driverPhoneController = PhoneNumberController(
                childFragmentManager,
                driverModel?.phoneNumber,
                driverModel?.driverCountryCode,
                R.string.phone_number_title,
                 binding.driverPhoneContainer.root
            ).also {
                lifecycle.addObserver(it)
            }

             guarantorPhoneController = PhoneNumberController(
                childFragmentManager,
                driverModel?.guarantorPhoneNumebr,
                driverModel?.guarantorCountryCode,
                R.string.guarantor_phone_number_optional,
                binding.guarantorPhoneContainer.root
            ).also {
                lifecycle.addObserver(it)
            }
            if (driverPhoneController != null && guarantorPhoneController != null) {
                // Both controllers were just assigned above, so the presenter is created with them
                // each time this block runs.
                presenter = DriverFormPresenter(
                    binding,
                    driverModel,
                    driverPhoneController!!,
                    guarantorPhoneController!!
                )
            }
        }
        
    }

    override fun getScreenName(): String? {
        return null
    }

    override fun initSearch(searchView: SearchView) {
    }

    companion object {
        @JvmStatic
        fun newInstance(
            driverModel: DriverModel?
        ): EditDriverFragment {
            val editDriverFragment = EditDriverFragment()
            val bundle = Bundle()
            // A null model is stored as well, which later selects the add-driver mode.
            bundle.putParcelable("driver_model", driverModel)
            editDriverFragment.arguments = bundle
            return editDriverFragment
        }
    }
}
