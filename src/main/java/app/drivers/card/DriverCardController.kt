/*
 * Binds one driver's details to an ID-card layout and turns taps on it into bus events or
 * navigation. The constructor injects the navigator and wires the listeners once. After that,
 * setDriver stores the model and refreshDetails repaints the text fields, the vehicle row and the
 * documents badge from it. Edit, change-vehicle and call actions post DriverEvent objects on the
 * default EventBus. A documents tap opens document navigation with a Bundle that describes the
 * driver. Permissions are read from PermissionsManager when each one is used, so two reads can
 * differ if the permissions change in between.
 */
package app.drivers.card

import android.os.Bundle
import android.view.View
import com.ixlevio.onboarding.analytics.AnalyticsTracker
import app.core.search.inject.FeatureGate
import app.data.factory.Navigator
import app.di.members.PermissionsManager
import app.di2.ServiceLocator
import app.document.ui.DocumentDataManager
import app.drivers.event.DriverEvent
import app.home.menu.ViewVersionTracker
import app.map.marker.ToastHelper
import app.ui.binding.DriverIdCardBinding
import app.ui.view.hide
import app.ui.view.setEnabledState
import app.ui.view.setEnabledWithListener
import app.ui.view.show
import app.vehicle.manager.VehicleFragmentDataManager
import com.ixlevio.R
import com.ixlevio.drivers.model.base.DriverModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class DriverCardController(val binding: DriverIdCardBinding) {
    /**
     * Null until setDriver is called. Every reader uses safe calls, so a null driver posts events
     * with null payloads and leaves the text fields empty.
     */
    private var driver: DriverModel? = null
    private val context = binding.root.context
    /**
     * Filled by the inject call in init. Only onDocumentsClicked reads it, and only from a click,
     * which always comes after construction.
     */
    @Inject
    lateinit var activityNavigator: Navigator


    /**
     * Lazy so that one listener instance is shared by setupListeners and by the unassigned branch
     * of updateVehicleInfo.
     */
    private val assignClickListener: View.OnClickListener by lazy { View.OnClickListener { selectVehicle() } }

    private fun onEditClicked(it: View) {
        AnalyticsTracker.logEvent("Manage_Drivers_Edit")
        val driverPermissionReference = PermissionsManager.getDriverPermissions()
        // Comparing with true treats a null permission object the same as no write permission.
        if (driverPermissionReference?.isWritable==true) {
            EventBus.getDefault()
                    .post(DriverEvent("open_add_driver", driver))
        } else {
            ToastHelper.showShortToast(context.resources.getString(R.string.you_do_not_have_permission))
        }
    }

    private fun onDocumentsClicked(it: View) {
        // Saves the icon version before showHideDiscoveryDot reads hasNewVersion again, so the
        // badge is recomputed after the save.
        ViewVersionTracker.getOrCreateInstance().saveViewVersion("MANAGE_DRIVER_DOCUMENT_ICON",
            1
        )
        showHideDiscoveryDot()
        // The entity_id and entity_value entries are null when no driver has been set.
        val bundle: Bundle = Bundle().apply {
            putString("category", context.getString(R.string.driver_document))
        }.apply { putString("entity_type", "driver") }
            .apply { putString("entity_id", driver?.uniqueId) }
            .apply {
                putString("entity_heading", context.getString(R.string.driver_name))
            }
            .apply {
                putString("entity_value", driver?.name)
            }
            .apply { putString("entry_source", "driver_profile") }
            .apply { putInt("nav_graph_res", R.navigation.nav_graph_document_templates) }
        activityNavigator.openDocumentNavigation(context,bundle)
    }


    /**
     * Kotlin runs initializers in textual order, so context and the lazy listener are already
     * declared here. Injection also happens before any click can reach activityNavigator.
     */
    init {
        ServiceLocator.getInstance().appComponent.inject(this)
        setupListeners()
    }

    private fun selectVehicle() {
        AnalyticsTracker.logEvent("Manage_Drivers_Change_Vehicle")
        val driverPermissionReference = PermissionsManager.getDriverPermissions()
        // Posts only the driver's vehicle id, not the driver. The id is null when no vehicle is
        // assigned.
        if (driverPermissionReference?.isWritable==true) {
            EventBus.getDefault().post(
                DriverEvent(
                    "open_select_vehicle",
                    driver?.vehicleId
                )
            )
        } else {
            ToastHelper.showShortToast(context.resources.getString(R.string.you_do_not_have_permission))
        }
    }

    private fun setupListeners() {
        binding.callIcon.setOnClickListener { callDriver() }
        binding.assignVehicleTv.setOnClickListener(assignClickListener)
        // The enabled states of the edit icon and the documents frame are computed once here.
        // refreshDetails does not recompute them.
        binding.editDetailIv.setEnabledState(PermissionsManager.getDriverPermissions()?.isWritable==true)
        binding.editDetailIv.setOnClickListener { this.onEditClicked(it) }
        // The documents frame is enabled only when document read permission and the
        // manage_documents_v2 feature flag are both true.
        binding.showDocumentFl.setEnabledState(
            PermissionsManager.getDocumentPermissions()?.isReadable==true&&
            FeatureGate.getInstance().isFeatureEnabled("manage_documents_v2")
        )
        binding.showDocumentTv.setOnClickListener { this.onDocumentsClicked(it) }

    }

    fun callDriver() {
        // The payload is the phone number, which may be null. The receiver of make_a_call must
        // handle that.
        EventBus.getDefault().post(DriverEvent("make_a_call", driver?.phoneNumber))
        AnalyticsTracker.logEvent("Manage_Drivers_Call_Driver")
    }

    fun setDriver(model: DriverModel?) {
        driver = model
        refreshDetails()
    }

    /**
     * Public so callers can repaint after the underlying data changes without replacing the
     * driver.
     */
    fun refreshDetails() {
        binding.nameTv.text = driver?.name
        binding.phoneTv.text = driver?.phoneNumber
        binding.licenseNumberTv.text = driver?.licenseNumber
        binding.guarantorName.setDownText(driver?.guarantorName)
        binding.guarantorPhone.setDownText(driver?.guarantorPhoneNumebr)
        showHideDiscoveryDot()
        updateVehicleInfo(driver)
    }

    private fun updateVehicleInfo(model: DriverModel?) {
        if (model?.vehicleId != null) {
            val vehicle = VehicleFragmentDataManager.getCurrentInstance().getVehicleById(model.vehicleId)
            // This branch only toggles the enabled state and relies on the listener attached in
            // setupListeners. The unassigned branch attaches the listener again through
            // setEnabledWithListener.
            binding.assignVehicleTv.setEnabledState(PermissionsManager.getDriverPermissions()?.isAssignable==true)
            if (vehicle != null) {
                binding.vehicleNumberTv.text = vehicle.vehicleNumber
                binding.assignVehicleTv.text = context.getString(R.string.change_vehicle)
            } else {
                binding.vehicleNumberTv.text = context.getString(R.string.no_vehicle)
                binding.assignVehicleTv.text = context.getString(R.string.change_vehicle)
            }
        } else {
            binding.assignVehicleTv.setEnabledWithListener(PermissionsManager.getDriverPermissions()?.isAssignable==true, assignClickListener)
            binding.vehicleNumberTv.text = context.getString(R.string.unassigned)
            // Without assign permission, the button is still shown with its enabled state set to
            // false and carries the no-driver-assigned label instead of the assign label.
            binding.assignVehicleTv.text = if (PermissionsManager.getDriverPermissions()?.isAssignable==true) context.getString(R.string.assign_vehicle) else {
                binding.assignVehicleTv.show()
                context.getString(R.string.no_driver_assigned)
            }

        }
    }

    // Shows the dot while the documents icon has a new version, otherwise the document count (if any).
    fun showHideDiscoveryDot() {
        // Does nothing when the driver or its uniqueId is null. toInt throws NumberFormatException
        // if uniqueId is not numeric.
        driver?.uniqueId?.let { uniqueId ->
            val entityId = uniqueId.toInt()
            // Each call launches a new coroutine on the main dispatcher, so the view updates below
            // run on the UI thread after the document lookup returns.
            CoroutineScope(Dispatchers.Main).launch {
                val documents = DocumentDataManager.getOrCreate()
                        .getDocumentsFromEntityId(entityId)
                // A new icon version takes priority over the count. For example, with 3 documents
                // and a new version only the dot shows; with no new version the count shows "3".
                if (ViewVersionTracker.getOrCreateInstance()
                        .hasNewVersion("MANAGE_DRIVER_DOCUMENT_ICON")
                ) {
                    binding.documentsDotTv.show()
                    binding.documentsCountTv.hide()
                } else {
                    if (documents.isNullOrEmpty()) {
                        binding.documentsCountTv.hide()
                        binding.documentsDotTv.hide()
                    } else {
                        binding.documentsDotTv.hide()
                        binding.documentsCountTv.show()
                        binding.documentsCountTv.text = documents.size.toString()
                    }
                }
            }
        }
    }
}
