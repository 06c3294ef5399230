/*
 * Drives the add/edit driver form: on construction it subscribes to the event bus, gets its
 * repository injected, fills the fields from an existing driver and wires the submit and
 * vehicle-picker listeners. Submitting validates the name and both phone numbers, then sends a
 * create request when no driver was given or an update keyed by its id. Vehicle choice runs
 * through the event bus: the presenter posts a selection request and later receives the chosen id,
 * keeping it in vehicleId for the next request. The owner must call unregisterEvents when done.
 */
package app.driver.edit

import android.content.Context
import app.analytics3.AnalyticsTracker2
import app.di2.ServiceLocator
import app.drivers.data.DriverRepository
import app.drivers.event.DriverEvent
import app.map.marker.ToastHelper
import app.ui.binding.EditDriversBinding
import app.ui.view.registerEventBus
import app.ui.view.unregisterEventBus
import app.vehicle.event2.VehicleNameEvent
import app.vehicle.manager.VehicleFragmentDataManager
import com.ixlevio.R
import com.ixlevio.common.controller.PhoneNumberController
import com.ixlevio.drivers.model.base.DriverModel
import com.ixlevio.drivers.model.creation.DriverCreateRequest
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DriverFormPresenter(
    val binding: EditDriversBinding,
    private val driver: DriverModel?,
    private val driverPhoneController: PhoneNumberController,
    private val guarantorPhoneController: PhoneNumberController
)  {

    /**
     * Starts as the existing driver's vehicle, or null for a new driver, and is replaced whenever
     * a vehicle is finalised through the event bus.
     */
    private var vehicleId: Long? = driver?.vehicleId
    private val context: Context = binding.root.context

    @Inject
    lateinit var httpApiService: DriverRepository

    /**
     * Injection runs before the listeners are bound, so the submit handler always finds
     * httpApiService set.
     */
    init {
        registerEventBus(this)
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
        populateFields(driver)
        bindListeners()
    }

    private fun bindListeners() {
        // A create or update request is sent only when validateInputs passes; its result is not
        // read here.
        binding.submitButton.button.setOnClickListener {
            if (validateInputs()) {
                if ( driver== null) {
                    httpApiService.createDriver(buildCreateRequest())
                    AnalyticsTracker2.logEvent("Manage_Drivers_New")
                } else {
                    httpApiService.updateDriver(driver.uniqueId.toLong(), buildCreateRequest())
                    AnalyticsTracker2.logEvent("Manage_Drivers_Edit_Driver_save")
                }
            }
        }

        binding.assignedToText.setOnClickListener {
            openVehicleSelection()
        }

        // Both a click and gaining focus open the picker, so each path into the field posts a
        // selection event.
        binding.assignedToText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) openVehicleSelection()
        }
    }

    /**
     * Each phone controller returns a triple whose first element is read as the valid flag
     * elsewhere, whose second carries country_code and whose third is the number stored here.
     */
    private fun buildCreateRequest() = DriverCreateRequest().apply {
        name = binding.nameText.text.toString()
        val driverPhone = driverPhoneController.validatePhoneNumber(false)
        phoneNumber = driverPhone.third
        driverCountryCode = driverPhone.second?.country_code
        guarantorName = binding.guarantorText.text.toString()
        val guarantorPhone = guarantorPhoneController.validatePhoneNumber(true)
        guarantorPhoneNumber = guarantorPhone.third
        guarantorCountryCode = guarantorPhone.second?.country_code
        licenseNumber = binding.licenseText.text.toString()
        // Qualified with the presenter so it reads the form's chosen vehicle, not the request's
        // own vehicleId property that apply would otherwise resolve.
        vehicleId = this@DriverFormPresenter.vehicleId

    }

    /**
     * Checks run in order and stop at the first failure, so only one toast shows; guarantor name
     * and license are not checked.
     */
    private fun validateInputs(): Boolean {
        when {
            binding.nameText.text.toString().isEmpty() -> {
                ToastHelper.showLongToast(context.getString(R.string.enter_driver_name))
                return false
            }
            driverPhoneController.validatePhoneNumber(false).first.not() -> {
                ToastHelper.showLongToast(context.getString(R.string.enter_driver_phone))
                return false
            }
            guarantorPhoneController.validatePhoneNumber(true).first.not() -> {
                ToastHelper.showLongToast(context.getString(R.string.enter_guarantor_phone))
                return false
            }
        }
        return true
    }

    private fun openVehicleSelection() {
        if (driver == null) {
            EventBus.getDefault().post(DriverEvent("select_vehicle_for_first_time"))
        } else {
            // The current vehicleId travels with the event so the picker can start from the
            // assigned vehicle.
            EventBus.getDefault().post(DriverEvent("select_vehicle_not_for_first_time",vehicleId))
        }
    }

    private fun populateFields(driver: DriverModel?) {
        // For a new driver nothing is filled in and the vehicle field stays enabled.
        driver?.let {
            binding.nameText.setText(it.name)
            binding.licenseText.setText(it.licenseNumber)
            binding.guarantorText.setText(it.guarantorName)
            it.vehicleId?.let { id ->
                VehicleFragmentDataManager.getCurrentInstance().getVehicleById(id)?.let { vehicle ->
                    binding.assignedToText.setText(vehicle.vehicleNumber)
                } ?: run {
                    // Assigned vehicle is not known locally, so it cannot be changed here
                    binding.assignedToText.isEnabled = false
                }
            }
        }
    }

    /**
     * Must be called by the owner, since the init block registered this object.
     */
    fun unregisterEvents() {
        unregisterEventBus(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(vehicleNameListEventBus: VehicleNameEvent) {
        // Other VehicleNameEvent messages are ignored; if the id is not found locally, the field
        // text is set to null.
        if (vehicleNameListEventBus.message == "vehicle_name_finalised_for_crud") {
            vehicleId = vehicleNameListEventBus.`object` as Long?
            val vehicle = VehicleFragmentDataManager.getCurrentInstance().getVehicleById(vehicleId)
            binding.assignedToText.setText(vehicle?.vehicleNumber)
        }
    }
}
