/*
 * Wires the add and edit buttons to navigation and applies show and hide messages from the other
 * controllers. Those messages drive the buttons, the progress bars, the empty-list label and the
 * connectivity bar. Construction injects the navigator, registers for events and then attaches the
 * click listeners. The listeners read activityNavigator and the presenter's current selection when
 * clicked, not when they are set up.
 */
package app.di.location.provider

import com.ixlevio.R
import app.analytics3.AnalyticsTracker2
import app.data.factory.Navigator
import app.di.members.PermissionsManager
import app.di2.ServiceLocator
import app.di.location.GeofenceError
import app.di.location.GeofenceListPresenter
import app.ui.binding.GeofenceListBinding2
import app.ui.view.hide
import app.ui.view.show
import app.ui.view.setEnabledWithListener
import app.ui.view.registerEventBus
import app.ui.view.unregisterEventBus
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GeofenceButtonsController(private val binding: GeofenceListBinding2, private val dataFactory: GeofenceListPresenter) {

    @Inject
    lateinit var activityNavigator: Navigator

    init {
        ServiceLocator.getInstance().appComponent.inject(this)
        registerEventBus(this)
        setupClickListeners()
    }

    private fun setupClickListeners() {
        setupAddButton()
        setupEditButton()
    }

    private fun setupAddButton() {
        binding.fabAddGeofence.setOnClickListener {
            AnalyticsTracker2.logEvent("Geofence_Create")
            // A null geofence together with the add title opens the screen for a new entry.
            activityNavigator.openAddEditGeofence(geofence = null, screenTitle = R.string.title_add_geofence)
        }
    }

    private fun setupEditButton() {
        binding.editGeofence.setOnClickListener {
            AnalyticsTracker2.logEvent("Geofence_Edit_Geofence")
            // If nothing is selected, the click only logs the analytics event and opens nothing.
            dataFactory.selectedGeofence?.let { geofence ->
                activityNavigator.openAddEditGeofence(geofence = geofence, screenTitle = R.string.title_edit_geofence)
            }
        }
    }

    fun unregister() {
        unregisterEventBus(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGeofenceEvents(event: GeofenceError) {
        // The enable flag for the add and edit buttons is true only when PermissionsManager
        // returns geofence permissions whose isWritable is true. A null permissions object yields
        // false.
        when (event.message) {
            "show_label_no_geofence" -> {
                binding.swipeContainer.label.show()
            }
            "hide_label_no_geofence" -> {
                binding.swipeContainer.label.hide()
            }
            "show_center_progress" -> {
                binding.progressBarCenter.show()
            }
            "show_bottom_progress" -> {
                binding.progressBarBottom.show()
            }
            "hide_progress" -> {
                // Both bars are hidden because this one message covers whichever of the center or
                // bottom progress was shown.
                binding.progressBarCenter.hide()
                binding.progressBarBottom.hide()
            }
            "show_add_button" -> binding.fabAddGeofence.setEnabledWithListener(PermissionsManager.getGeofencePermissions()?.isWritable == true)
            "hide_add_button" -> binding.fabAddGeofence.hide()
            "show_edit_button" -> binding.editGeofence.setEnabledWithListener(PermissionsManager.getGeofencePermissions()?.isWritable == true)
            "hide_edit_button" -> binding.editGeofence.hide()
            "internet_available" -> binding.internetBar.hide()
            "internet_unavailable" -> binding.internetBar.show()
        }
    }
}
