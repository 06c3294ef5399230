/*
 * Shows and edits one vehicle's details and icon. The vehicle details from the intent seed the
 * view model. Device and vehicle details are then fetched and bound into the details section and
 * into a horizontal icon carousel with page dots. Picking an icon arrives as a SelectIconEventBus
 * message and opens a confirmation dialog. The chosen change goes through the view model, and each
 * response is copied into iconChangeData, whose observer records the new icon kind. The display
 * number is edited in place behind an edit/save toggle, and leaving returns the current icon kind
 * and display number as the result.
 */
package com.ixlevio.vehicle1.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil.setContentView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.R
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import com.ixlevio.vehicle1.model.DeviceDetails
import com.ixlevio.vehicle1.model.VehicleDetails
import com.ixlevio.vehicle1.viewModels.VehicleIconDetailsActivityViewModel
import app.analytics3.AnalyticsEvents.AnalyticsKeys
import ui.base.BaseActivity
import app.di2.ServiceLocator
import app.format.DateFormatterConstants
import app.di.members.PermissionFlag
import app.di.members.PermissionsManager
import app.sensor.fuel.FuelSensorRepository
import app.ui.binding.CarouselBaseBinding
import app.ui.binding.DetailsBinding
import app.ui.binding.VehicleIconDetailsBinding
import app.ui.dialog.AcceptRejectListener
import f.k.k.l0.dialog.CheckboxDialog
import app.ui.dialog.ConfirmDialog
import app.ui.view.MenuHelper
import app.ui.view.hide
import app.ui.view.registerEventBus
import app.ui.view.setEnabledWithListener
import app.ui.view.setVisibilityState
import app.ui.view.show
import app.ui.view.unregisterEventBus
import app.map.marker.KeyboardUtil
import app.map.marker.ThemeColors
import app.map.marker.ToastHelper
import app.util.debug
import app.analytics4.VehicleDetailTracker
import vehicle.icon.adapter.IconAdapter
import app.injector.repoAlt.VehicleIconManager
import app.vehicle.icon.event.SelectIconEventBus
import app.viewmodel.VehicleIconDetailsActivityViewModelFactory
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class VehicleIconDetailActivity : BaseActivity() {

    /**
     * Captured in onStart and handed to fireScreenEvent in onStop, so each started-to-stopped span
     * is reported from its own start.
     */
    private var screenStartTime: Long = 0
    /**
     * Icon last picked through the event bus, set before the user confirms; both dialog callbacks
     * read it.
     */
    private var selectedIcon: VehicleIconDetail? = null
    /**
     * Icon the user confirmed, held until iconChangeData delivers a response and then promoted to
     * currentCustomIconData.
     */
    private var customIconData: VehicleIconDetail? = null
    /**
     * The factory receives the vehicle_id extra, which is 0 when the intent carries none.
     */
    private val vehicleIconViewModel: VehicleIconDetailsActivityViewModel by viewModels {
        VehicleIconDetailsActivityViewModelFactory(
            intent.getLongExtra("vehicle_id", 0)
        )
    }
    /**
     * Position of the last confirmed icon; it starts at 0 to match the adapter's initial selection
     * and is restored when the change dialog is cancelled.
     */
    private var selectedIconPosition: Int = 0

    @Inject
    lateinit var helper: FuelSensorRepository
    private val TAG = "VehicleIconDetailActivity"
    lateinit var activityBinding: VehicleIconDetailsBinding
    lateinit var vehicleIconsBinding: CarouselBaseBinding
    lateinit var vehicleDetailsBinding: DetailsBinding

    /**
     * Injection runs during construction, so helper is set before any lifecycle callback.
     */
    init {
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The generic result is cast to the concrete binding, so the layout must produce
        // VehicleIconDetailsBinding or this throws.
        activityBinding =
            setContentView<ViewDataBinding>(this, R.layout.activity_vehicle_icon_detail)
                    as VehicleIconDetailsBinding
        activityBinding.lifecycleOwner = this
        activityBinding.setViewModel(vehicleIconViewModel)
        vehicleIconsBinding = activityBinding.footerBinding
        vehicleDetailsBinding = activityBinding.detailsBinding

        // The safe cast leaves vehicleIcon null when the extra is missing or of another type; the
        // view model then keeps its own vehicleDetails and no title is set here.
        val vehicleIcon =
            intent.getParcelableExtra<Parcelable>("vehicle_icon_details") as? VehicleDetails
        "vehicleIcon $vehicleIcon".debug()
        vehicleIcon?.let { vehicleIconViewModel.vehicleDetails = vehicleIcon }
        vehicleIcon?.displayNumber?.let {
            val title = getString(R.string.details_vehicle_display_name, it)
            setToolbarTitle(title, true)
        }
        // setupIconList must create selectIconAdapter before fetchVehicleDetails, whose observer
        // refreshes that adapter when vehicle data arrives.
        setupListeners()
        setupIconList()
        observeLoader()
        observeIconChange()
        fetchDeviceDetails()
        fetchVehicleDetails()
    }

    private fun setupListeners() {


        // Enters edit mode: the field is enabled and the edit icon and save button swap
        // visibility, the pair of states isDisplayNumberEditing checks.
        vehicleDetailsBinding.editDisplayNumberIv.setOnClickListener {
            vehicleDetailsBinding.vehicleName.isEnabled = true
            KeyboardUtil.focusAndShowKeyboard(this, vehicleDetailsBinding.vehicleName)
            vehicleDetailsBinding.vehicleName.requestFocus()
            vehicleDetailsBinding.vehicleName.setSelection(vehicleDetailsBinding.vehicleName.length())
            // The underline takes the brand colour, falling back to textlink_blue.
            vehicleDetailsBinding.underline.setBackgroundColor(
                ThemeColors.getBrandColorOr(
                    ContextCompat.getColor(
                        this,
                        R.color.textlink_blue
                    )
                )
            )
            vehicleDetailsBinding.editDisplayNumberIv.hide()
            vehicleDetailsBinding.saveButton.show()
            VehicleDetailTracker.trackScreenView(AnalyticsKeys.editDisplayNumberClickEvent())
        }

        // Leaves edit mode and sends the typed text; the field and title change again only when
        // the server response reaches changeDisplayNumber.
        vehicleDetailsBinding.saveButton.setOnClickListener {
            KeyboardUtil.hideKeyboard(vehicleDetailsBinding.vehicleName, this)
            vehicleDetailsBinding.vehicleName.isEnabled = false
            vehicleDetailsBinding.editDisplayNumberIv.show()
            vehicleDetailsBinding.underline.background =
                ContextCompat.getDrawable(this, R.color.border)
            vehicleDetailsBinding.saveButton.hide()
            changeDisplayNumber(vehicleDetailsBinding.vehicleName.text.toString())
            VehicleDetailTracker.trackScreenView(AnalyticsKeys.saveDisplayNumberClickEvent())

        }

        // The edit icon is enabled only when the permission bits include UPDATE_PERMISSION; if
        // vehicle or its permissions are null, the icon keeps its layout state.
        vehicleIconViewModel.vehicle?.vehiclePermissions?.toLong()?.let { permission ->
            vehicleDetailsBinding.editDisplayNumberIv.setEnabledWithListener(
                PermissionsManager.hasPermission(
                    PermissionFlag.UPDATE_PERMISSION,
                    permission
                )
            )
        }
    }

    /**
     * Only the icon_selected_event message is handled, and its object must be an Int index into
     * iconList or the cast throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBackgroundThread(selectIconEventBus: SelectIconEventBus) {
        if (selectIconEventBus.message == "icon_selected_event") {
            val position = selectIconEventBus.`object` as Int
            selectedIcon = vehicleIconViewModel.iconList[position]
            vehicleIconsBinding.vehicleIconRv.scrollToPosition(position)
            // The value tracked is the selected icon's iconKind.
            val oldServiceUrl = selectedIcon?.let {
                it.iconKind
            }
            VehicleDetailTracker.trackEventWithKey(
                AnalyticsKeys.iconSelectedEvent(),
                AnalyticsKeys.iconKindKey(),
                oldServiceUrl
            )
            // The dialog opens only for an icon whose serviceUrl is non-null and differs from the
            // current custom icon's, so re-picking the icon in use does nothing beyond scrolling
            // and tracking.
            selectedIcon?.let { iconData ->
                iconData.serviceUrl?.let { newServiceUrl ->
                    if (vehicleIconViewModel.currentCustomIconData?.serviceUrl != newServiceUrl) {
                        showChangeIconDialog(position)
                    }
                }
            }
        }
    }

    private fun showChangeIconDialog(position: Int) {
        // Confirming stores the position and icon and sends the single-vehicle change. Cancelling
        // scrolls back to selectedIconPosition and resets the adapter selection and items to the
        // last confirmed state. A selected apply-to-all checkbox stores the same state and sends
        // the all-vehicles change.
        CheckboxDialog(
            title = getString(R.string.sure_change_the_vehicle_icon),
            checkBoxMessage = getString(R.string.apply_to_all_vehicles),
            positiveMessage = getString(R.string.yes_text),
            negativeMessage = getString(R.string.cancel_caps),
            acceptRejectListener = { isPositiveClicked ->
                if (isPositiveClicked) {
                    if (selectedIcon != null) {
                        selectedIconPosition = position
                        customIconData = selectedIcon
                        changeVehicleIcon(selectedIcon!!)
                    }
                } else {
                    vehicleIconViewModel.selectIconAdapter?.let { iconAdapter ->
                        vehicleIconsBinding.vehicleIconRv.scrollToPosition(selectedIconPosition)
                        iconAdapter.setSelectedPosition(selectedIconPosition)
                        iconAdapter.setItems(vehicleIconViewModel.iconList)
                    }
                }
            },
            isCheckBoxSelected = { isApplyToAll ->
                if (isApplyToAll && selectedIcon != null) {
                    selectedIconPosition = position
                    customIconData = selectedIcon
                    applyIconToAllVehicles(selectedIcon!!)
                }
            }).show(supportFragmentManager, "vehicle_icon_change_dialog")
    }

    /**
     * A response with a value writes its iconKind into the vehicle details and makes
     * customIconData the current custom icon, so the next pick is compared against the confirmed
     * icon; a null value changes neither.
     */
    private fun observeIconChange() {
        vehicleIconViewModel.iconChangeData.observe(this) { response ->
            response?.value?.let { iconKind ->
                "vehicleIcon iconKind $iconKind".debug()
                vehicleIconViewModel.vehicleDetails?.iconKind = iconKind
                vehicleIconViewModel.currentCustomIconData = customIconData
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ServiceLocator.getInstance().clearAlertRepository()
    }

    private fun changeVehicleIcon(iconData: VehicleIconDetail) {
        // Each call attaches a new observer. Any response hides the loader and is forwarded into
        // iconChangeData for observeIconChange to handle; a null LiveData means nothing is
        // observed.
        vehicleIconViewModel.changeVehicleIconById(iconData)?.observe(this, { vehicleIconData ->
            TAG.debug("changeVehicleIcon: $iconData")
            vehicleIconViewModel.showLoader.value = false
            vehicleIconViewModel.iconChangeData.value = vehicleIconData
        })
    }

    private fun changeDisplayNumber(displayName: String) {
        // The field and title take the name from the response, not the typed text; a null response
        // value only hides the loader.
        vehicleIconViewModel.changeVehicleDisplayNumber(displayName)?.observe(this) {
            vehicleIconViewModel.showLoader.value = false
            it?.value?.also { displayName ->
                vehicleIconViewModel.deviceDetails?.displayNumber = displayName
                vehicleDetailsBinding.vehicleName.text =
                    Editable.Factory.getInstance().newEditable(displayName)
                updateTitle(displayName)
            }
        }
    }

    private fun observeLoader() {
        // The header's visibility follows showLoader, which every fetch and change observer sets
        // to false on its response.
        vehicleIconViewModel.showLoader.observe(this) { show ->
            activityBinding.iconHeaderBinding.root.setVisibilityState(show)
        }
    }

    override fun onBackPressed() {
        KeyboardUtil.hideKeyboard(activityBinding.rootLayout, this)
        // Back during an edit asks before discarding; otherwise the result is returned at once.
        if (isDisplayNumberEditing()) {
            showDiscardDialog()
        } else {
            returnResult()
        }
    }

    /**
     * Editing requires both an enabled field and a visible save button, as the edit click sets
     * them and the save click clears them.
     */
    private fun isDisplayNumberEditing() =
        vehicleDetailsBinding.vehicleName.isEnabled && vehicleDetailsBinding.saveButton.isVisible

    private fun returnResult() {
        // Either extra may be null when the view model has no vehicle or device details yet.
        val intent = Intent()
            .putExtra(VehicleDetailActivity.VEHICLE_ICON_KIND, vehicleIconViewModel.vehicleDetails?.iconKind)
            .putExtra(VehicleDetailActivity.VEHICLE_DISPLAY_NAME, vehicleIconViewModel.deviceDetails?.displayNumber)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onRootViewReady(view: View) {
    }

    private fun updateTitle(displayNumber: String) {
        val title = getString(R.string.details_vehicle_display_name, displayNumber)
        // apply returns the action bar itself, so setToolbarTitle runs only when there is no
        // support action bar.
        supportActionBar?.apply {
            getToolbar()?.title = title
        } ?: setToolbarTitle(title, true)
    }

    private fun showDiscardDialog() {
        ConfirmDialog(
            context = this,
            title = "",
            message = getString(R.string.discard_vehicle_name_change),
            positiveButtonText = getString(R.string.yes_text),
            negativeButtonText = getString(R.string.no_text),
            keepDialogOnPositiveButton = false,
            callBack = object : AcceptRejectListener {
                // Accept discards the edit and leaves through returnResult. Reject keeps the user
                // on the screen to go on editing.
                override fun onAccept() {
                    TAG.debug("display name editing OnAccept")
                    returnResult()
                }

                override fun onReject() {
                }
            })
    }

    private fun fetchVehicleDetails() {
        // A null LiveData skips observation entirely.
        vehicleIconViewModel.fetchVehicleDetailsData()?.let { vehicleDetailsData ->
            // Attach the observer only once
            if (!vehicleDetailsData.hasObservers()) {
                vehicleDetailsData.observe(
                    this,
                    { vehicleDataResource ->
                        TAG.debug("Vehicle Details")
                        vehicleIconViewModel.showLoader.value = false
                        // An error shows a toast and keeps the current details. A value replaces
                        // vehicleDetails, rearranges iconList and pushes it into the adapter.
                        if (vehicleDataResource.error != null) {
                            ToastHelper.showNetworkErrorToast()
                        } else {
                            vehicleDataResource.value?.let {
                                vehicleIconViewModel.vehicleDetails = it
                                vehicleIconViewModel.arrangeIconList()
                                vehicleIconViewModel.selectIconAdapter?.setItems(vehicleIconViewModel.iconList)
                            }
                        }
                    })
            }
        }
    }

    private fun setupIconList() {
        // iconList is seeded from VehicleIconManager and arranged before the adapter is built with
        // position 0 selected.
        vehicleIconViewModel.iconList = VehicleIconManager.getInstance().getAllDataCopy()
        vehicleIconViewModel.arrangeIconList()
        vehicleIconViewModel.selectIconAdapter =
            IconAdapter(
                vehicleIconViewModel.iconList,
                0,
                VehicleIconDetailsActivityViewModel.DetailsSection.VEHICLE_ICON
            )
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        vehicleIconsBinding.vehicleIconRv.layoutManager = linearLayoutManager
        vehicleIconsBinding.vehicleIconRv.adapter = vehicleIconViewModel.selectIconAdapter
        // The listener calls back into highlightDot whenever the carousel's scroll state changes.
        val scrollListener = VehicleIconScrollListener(linearLayoutManager, this)
        vehicleIconsBinding.vehicleIconRv.addOnScrollListener(scrollListener)
        setupDots()
    }

    private fun fetchDeviceDetails() {
        vehicleIconViewModel.fetchDeviceDetailsData()?.observe(
            this,
            { deviceDataResource ->
                TAG.debug(" Device Details")
                vehicleIconViewModel.showLoader.value = false
                // On error a toast is shown and nothing is bound.
                if (deviceDataResource.error != null) {
                    ToastHelper.showNetworkErrorToast()
                } else {
                    deviceDataResource.value?.let { deviceDetails ->
                        vehicleIconViewModel.deviceDetails = deviceDetails
                        deviceDetails.displayNumber?.let { displayName ->
                            updateTitle(displayName)
                        }
                        bindDeviceDetails(deviceDetails)
                    }
                }
            })
    }

    private fun bindDeviceDetails(deviceDetails: DeviceDetails) {
        // The display number is written unconditionally, while number, device type and serial
        // number are set only when non-null, so null fields keep the layout's text.
        vehicleDetailsBinding.vehicleName.text =
            Editable.Factory.getInstance().newEditable(deviceDetails.displayNumber)
        vehicleDetailsBinding.vehicleOdometer.text =
            deviceDetails.odometerReading.toString()
        deviceDetails.number?.let { deviceDetailNumber ->
            vehicleDetailsBinding.vehicleNumber.text =
                deviceDetailNumber
        }
        deviceDetails.deviceType?.let { deviceDetailType ->
            vehicleDetailsBinding.documentReference.text =
                deviceDetailType
        }
        deviceDetails.serialNumber?.let { deviceDetailSerialNumber ->
            vehicleDetailsBinding.documentNumber.text =
                deviceDetailSerialNumber
        }
        vehicleDetailsBinding.installedDate.text =
            formatInstalledDate(deviceDetails.installatedTS)
        vehicleDetailsBinding.subscriptionStartDate.text =
            formatSubscriptionDate(deviceDetails.subscriptionStartingTs)
        vehicleDetailsBinding.subscriptionExpiryDate.text =
            formatSubscriptionDate(deviceDetails.subscriptionExpiresTs)
    }

    /**
     * Null gives an empty string, 0 gives the no_value text, and any other timestamp is formatted
     * with amPmTimeDateFormat.
     */
    private fun formatInstalledDate(installedDate: Long?) =
        if (installedDate == null) ""
        else if (installedDate == 0L) getString(R.string.no_value)
        else {
            DateFormatterConstants.amPmTimeDateFormat
                .format(Date(TimeUnit.MILLISECONDS.toMicros(installedDate)))
        }

    /**
     * Same rules as formatInstalledDate, using subscriptionDateFormat.
     */
    private fun formatSubscriptionDate(subscriptionDate: Long?) =
        if (subscriptionDate == null) ""
        else if (subscriptionDate == 0L) getString(R.string.no_value)
        else {
            DateFormatterConstants.subscriptionDateFormat
                .format(Date(TimeUnit.MILLISECONDS.toMicros(subscriptionDate)))
        }

    private fun applyIconToAllVehicles(iconData: VehicleIconDetail) {
        // The response is handled as in changeVehicleIcon, so observeIconChange records the result
        // for either kind of change.
        vehicleIconViewModel.changeAllVehicleIcon(iconData)?.observe(this, { vehicleIconData ->
            TAG.debug("vehicle Update Response -> ")
            vehicleIconViewModel.showLoader.value = false
            vehicleIconViewModel.iconChangeData.value = vehicleIconData
        })
    }

    private fun setupDots() {
        // One dot is added for each position from 1 to count - 1, so 6 icons give 5 dots.
        val count = VehicleIconManager.getInstance().getAllDataCopy().size
        for (position in 1 until count) {
            val inflatedView = layoutInflater.inflate(
                R.layout.layout_vehicle_icon_dots,
                RelativeLayout(this), false
            )
            val imageView =
                inflatedView.findViewById<ImageView>(R.id.vehicle_icon_dots_iv)
            imageView.setImageResource(R.drawable.bg_shape_dot_gray)
            vehicleIconsBinding.vehicleIconDotsContainer.addView(inflatedView)
        }
        highlightDot(0)
    }

    /**
     * Every dot is reset to gray, then the one at position is set teal and tinted. getChildAt
     * returns null outside the container, so a position such as -1, or one past the last dot,
     * leaves all dots gray.
     */
    fun highlightDot(position: Int) {
        val childCount = vehicleIconsBinding.vehicleIconDotsContainer.childCount

        if (childCount > 0) {
            for (i in 0 until childCount) {
                vehicleIconsBinding.vehicleIconDotsContainer.getChildAt(i).findViewById<ImageView>(
                    R.id.vehicle_icon_dots_iv
                ).setImageResource(
                    R.drawable.bg_shape_dot_gray
                )
            }
        }

        vehicleIconsBinding.vehicleIconDotsContainer.getChildAt(position)
            ?.findViewById<ImageView>(R.id.vehicle_icon_dots_iv)?.also {
                it.setImageResource(R.drawable.bg_shape_dot_teal)
            }

        val imageView = vehicleIconsBinding.vehicleIconDotsContainer
            .getChildAt(position)?.findViewById<ImageView>(R.id.vehicle_icon_dots_iv)
        imageView?.drawable?.let {
            MenuHelper.setDrawableTint(drawable = it)
        }
    }

    /**
     * registerEventBus here pairs with unregisterEventBus in onStop, so selections are received
     * only while the activity is started.
     */
    override fun onStart() {
        super.onStart()
        screenStartTime = System.currentTimeMillis();
        registerEventBus()
    }

    override fun onStop() {
        super.onStop()
        // Reports the screen event with the time captured in onStart.
        vehicleIconViewModel.fireScreenEvent(screenStartTime)
        unregisterEventBus()
    }
}
