/*
 * Builds the action row for one vehicle and wires each button to a screen or dialog. The navigator
 * is injected in the constructor, so it is ready before any click. Share is shown only when the
 * vehicle's permissions include the share flag. ETA and nearest-vehicle are shown only when their
 * FeatureGate flags are on, and Navigate is always clickable. Each handler opens its target and
 * then logs an analytics event under "Live View" with the vehicle's movement status. Navigate logs
 * only when a location was found.
 */
package app.location.inject

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsEvents
import app.analytics4.EventTracker
import app.core.search.inject.FeatureGate
import app.data.factory.Navigator
import app.di.members.PermissionFlag
import app.di.members.PermissionsManager
import app.di.wallet.getMovementStatusLabel
import app.di2.ServiceLocator
import app.fleet.detail.injection.ShareLocationFragment
import app.ui.view.hide
import app.ui.view.show
import app.vehicle.manager.VehicleFragmentDataManager
import com.ixlevio.R
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import javax.inject.Inject

class VehicleCta(val vehicle: Vehicle) {
    @Inject
    lateinit var activityNavigator: Navigator

    init {
        // Injection runs during construction, so activityNavigator is set before createView wires
        // any listener.
        ServiceLocator.getInstance().appComponent.inject(this)
    }

    fun createView(activity: FragmentActivity): View {
        // The view is inflated without a parent, so attaching it is left to the caller.
        val view = View.inflate(activity, R.layout.view_vehicle_cta, null)

        // Permission is checked against this vehicle's own permission set, not a user-wide one.
        if (PermissionsManager.hasPermission(
                PermissionFlag.SHARE_PERMISSION,
                vehicle.vehiclePermissions
            )
        ) {
            view.findViewById<LinearLayout>(R.id.share_location).apply {
                show()
                setOnClickListener { view -> onShareLocationClick(activity, view) }
            }
        } else {
            view.findViewById<LinearLayout>(R.id.share_location).hide()
        }

        view.findViewById<LinearLayout>(R.id.eta).apply {
            bindFeatureButton("vehicle_eta", this) { view -> onEtaClick(activity, view) }
        }

        view.findViewById<LinearLayout>(R.id.nearest_vehicle).apply {
            bindFeatureButton("general_nearest_asset_locator", this) { view ->
                onNearestVehicleClick(
                    activity,
                    view
                )
            }
        }

        view.findViewById<LinearLayout>(R.id.navigate).setOnClickListener { view ->
            onNavigateClick(activity, view)

        }
        return view
    }

    private fun onShareLocationClick(activity: FragmentActivity, view: View) {
        val uniqueId = vehicle.uniqueId
        // uniqueId must parse as a Long, e.g. "42"; otherwise toLong throws before the dialog
        // opens.
        val fragment = ShareLocationFragment.newInstance(uniqueId.toLong())
        // The tag names the dialog inside the activity's fragment manager.
        fragment.show(activity.supportFragmentManager, "share_location_dialog_tag")

        EventTracker.trackEvent(
            AnalyticsEvents.shareLocationEvent(),
            "Live View",
            AnalyticsEventBuilder().addParam(
                AnalyticsEvents.vehicleStatusKey(),
                getMovementStatusLabel(vehicle)
            )
        )
    }

    private fun onEtaClick(activity: FragmentActivity, view: View) {
        // The ETA flow starts from place autocomplete; no vehicle data is passed here.
        activityNavigator.openPlacesAutocomplete(activity)

        EventTracker.trackEvent(
            AnalyticsEvents.etaEvent(),
            "Live View", AnalyticsEventBuilder().addParam(
                AnalyticsEvents.vehicleStatusKey(),
                getMovementStatusLabel(vehicle)
            )
        )
    }

    private fun onNearestVehicleClick(activity: FragmentActivity, view: View) {
        val uniqueId = vehicle.uniqueId
        // Same rule as share: uniqueId must be numeric text for toLong.
        activityNavigator.openVehicleAsset(activity, uniqueId.toLong())

        EventTracker.trackEvent(
            AnalyticsEvents.nearestVehicleEvent(),
            "Live View", AnalyticsEventBuilder().addParam(
                AnalyticsEvents.vehicleStatusKey(),
                getMovementStatusLabel(vehicle)
            )
        )
    }

    private fun onNavigateClick(activity: FragmentActivity, view: View) {
        val vehicleFragmentDataManager = VehicleFragmentDataManager.getCurrentInstance()
        val uniqueId = vehicle.uniqueId
        // The location is looked up again from the data manager by uniqueId, not taken from the
        // held vehicle. If no vehicle or latLng is found, nothing opens and no event is logged.
        val location1 = vehicleFragmentDataManager.findVehicle(uniqueId)?.location
        location1?.latLng?.let {
            activityNavigator.openGoogleNavigation(activity, it)
            EventTracker.trackEvent(
                AnalyticsEvents.navigateEvent(),
                "Live View", AnalyticsEventBuilder().addParam(
                    AnalyticsEvents.vehicleStatusKey(),
                    getMovementStatusLabel(vehicle)
                )
            )
        }
    }

    // Shows the button with the listener when the feature is enabled, hides it otherwise
    fun bindFeatureButton(
        feature: String,
        view: View,
        listener: View.OnClickListener
    ) {
        // A disabled feature hides the view and attaches no listener. An enabled one shows it and
        // sets the given listener.
        if (FeatureGate.getInstance().isFeatureEnabled(feature)) {
            view.show()
            view.setOnClickListener(listener)
        } else {
            view.hide()
        }
    }
}
