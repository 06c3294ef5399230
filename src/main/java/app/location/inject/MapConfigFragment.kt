/*
 * Shows map layer toggles for a GoogleMap owned by a parent fragment or activity, and keeps their
 * look in sync with state. onActivityCreated finds the map and builds a fragment-scoped
 * MapConfigViewModel through MapViewModelFactory. It then observes the view model's four LiveData
 * flags to restyle each item and wires the click handlers. Clicks log analytics and post
 * MapActionEvent on the default EventBus; mapActions, subscribed while the view exists, receives
 * them and calls the view model. The floating button expands on tap, and collapseFabIfExpanded
 * lets a caller close it.
 */
package app.location.inject

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.GoogleMap
import com.ixlevio.R
import com.ixlevio.common.widget.LocoFloatingActionButtonMap
import com.ixlevio.vehicle1.location.fragment.MapConfigViewModel
import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsEvents
import app.analytics4.EventTracker
import app.error.AppException
import app.ui.view.MenuHelper
import ui.base.MapHolder
import ui.base.ScreenNamed
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MapConfigFragment : Fragment() {
    lateinit var mapConfigViewModel: MapConfigViewModel
    /**
     * Taken from the host's ScreenNamed and sent with every tracked event; null when the host does
     * not implement it.
     */
    var screenName: String? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Paired with the unregister in onDestroyView, so mapActions gets events only while the
        // view exists.
        EventBus.getDefault().register(this)
        return inflater.inflate(
            R.layout.fragment_map_config,
            container,
            false
        )
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        // A parent fragment wins whenever one is present: the let block yields Unit, so the
        // activity branch runs only with no parent, even when the parent is not a MapHolder.
        parentFragment?.let {
            (it as? MapHolder)?.getMap()?.let { map ->
                mapConfigViewModel = createMapConfigViewModel(map)
            }
            screenName = screenNameOf(it as? ScreenNamed)
        } ?: run {
            (activity as? MapHolder)?.getMap()?.let { map ->
                mapConfigViewModel = createMapConfigViewModel(map)
            }
            screenName = screenNameOf(activity as? ScreenNamed)
        }


        // With no map, no observers or click listeners are attached and the panel stays inert.
        if (!this::mapConfigViewModel.isInitialized) return

        // Each observer is bound to viewLifecycleOwner, so updates stop with the view and start
        // again with a new one.
        with(mapConfigViewModel) {
            petrolPumpsEnabled.observe(viewLifecycleOwner) {
                updatePetrolPumpUi(it)
            }
            terrainEnabled.observe(viewLifecycleOwner) {
                updateTerrainUi(it)
            }
            satelliteEnabled.observe(viewLifecycleOwner) {
                updateSatelliteUi(it)
            }
            trafficEnabled.observe(viewLifecycleOwner) {
                updateTrafficUi(it)
            }
        }

        requireView().findViewById<LinearLayout>(R.id.traffic_ll).setOnClickListener {
            onTrafficClick(it)
        }
        requireView().findViewById<LinearLayout>(R.id.terrain_ll).setOnClickListener {
            onTerrainClick(it)
        }
        requireView().findViewById<LinearLayout>(R.id.sattelite_ll).setOnClickListener {
            onSatelliteClick(it)
        }
        requireView().findViewById<LocoFloatingActionButtonMap>(R.id.fab).setOnClickListener {
            onFabClick(it)
        }
    }

    fun createMapConfigViewModel(map: GoogleMap): MapConfigViewModel {
        // The provider returns the view model already in this fragment's store if there is one;
        // the factory and map are used only to create it the first time.
        return ViewModelProvider(this, MapViewModelFactory(map))[MapConfigViewModel::class.java]
    }

    fun screenNameOf(screenNamed: ScreenNamed?): String? = screenNamed?.screenName

    private fun onFabClick(view: View) {
        trackMapEvent(AnalyticsEvents.mapConfigClick())
        requireView().findViewById<LocoFloatingActionButtonMap>(R.id.fab)
            .setExpanded(true)
    }

    private fun onSatelliteClick(view: View) {
        trackMapEvent(AnalyticsEvents.mapSatelliteClick())
        // Goes through the bus rather than calling the view model directly; every registered
        // MapActionEvent subscriber, including this fragment, receives it.
        EventBus.getDefault()
            .post(MapActionEvent("satellite_click"))
    }

    private fun onTerrainClick(view: View) {
        trackMapEvent(AnalyticsEvents.mapTerrainClick())
        EventBus.getDefault()
            .post(MapActionEvent("terrain_click"))
    }

    fun trackMapEvent(eventName: String) {
        EventTracker.trackEvent(eventName, screenName)
    }

    private fun onTrafficClick(view: View) {
        // Posted before tracking. EventBus delivers MAIN-mode events at once when they are posted
        // from the main thread, so toggleTraffic has already run when the status below is read; a
        // null value is logged as false.
        EventBus.getDefault()
            .post(MapActionEvent("traffic_click"))
        EventTracker.trackEvent(
            AnalyticsEvents.mapTrafficClick(), screenName, AnalyticsEventBuilder()
                .addProperty(
                    AnalyticsEvents.trafficStatusKey(),
                    mapConfigViewModel.trafficEnabled.value ?: false
                )
        )

    }

    /**
     * Returns true only when an expanded fab was collapsed; returns false with no view, no fab, or
     * a collapsed fab.
     */
    fun collapseFabIfExpanded(): Boolean {
        with(view ?: return false) {
            if (findViewById<LocoFloatingActionButtonMap>(R.id.fab) == null) {
                return false
            }
            if (findViewById<LocoFloatingActionButtonMap>(R.id.fab).isExpanded()) {
                findViewById<LocoFloatingActionButtonMap>(R.id.fab).setExpanded(false)
                return true
            }
        }
        return false
    }

    private fun updateTrafficUi(it: Boolean) {
        // The selected state swaps in the blue icon and tints both background and image; the
        // unselected state uses the grey icon and applies no tint.
        with(requireView()) {
            findViewById<TextView>(R.id.traffic_text).isEnabled = it
            if (it) {
                findViewById<ImageView>(R.id.traffic).setBackgroundResource(
                    R.drawable.bg_map_config_item
                )
                MenuHelper.applyTint(findViewById<ImageView>(R.id.traffic).background)
                findViewById<ImageView>(R.id.traffic).setImageResource(R.drawable.ic_traffic_blue)
                MenuHelper.applyTint(findViewById<ImageView>(R.id.traffic).drawable)

            } else {
                findViewById<ImageView>(R.id.traffic).setBackgroundResource(
                    R.drawable.bg_map_config_item_unselected
                )
                findViewById<ImageView>(R.id.traffic).setImageResource(R.drawable.ic_traffic_grey)

            }
        }
    }

    private fun updateSatelliteUi(it: Boolean) {
        with(requireView()) {
            // The image is enabled when the layer is off and the label when it is on, so the two
            // views always hold opposite states.
            findViewById<ImageView>(R.id.sattelite).isEnabled = !it
            findViewById<TextView>(R.id.sattelite_text).isEnabled = it
            if (it) {
                findViewById<ImageView>(R.id.sattelite).setBackgroundResource(
                    R.drawable.bg_map_config_item
                )
                MenuHelper.applyTint(findViewById<ImageView>(R.id.sattelite).background)
            } else {
                findViewById<ImageView>(R.id.sattelite).setBackgroundResource(
                    R.drawable.bg_map_config_item_unselected
                )

            }
        }
    }

    private fun updateTerrainUi(it: Boolean) {
        with(requireView()) {
            // Same inverted enabling as the satellite item.
            findViewById<ImageView>(R.id.terrain).isEnabled = !it
            findViewById<TextView>(R.id.terrain_text).isEnabled = it
            if (it) {
                findViewById<ImageView>(R.id.terrain).setBackgroundResource(
                    R.drawable.bg_map_config_item
                )
                MenuHelper.applyTint(findViewById<ImageView>(R.id.terrain).background)
            } else {
                findViewById<ImageView>(R.id.terrain).setBackgroundResource(
                    R.drawable.bg_map_config_item_unselected
                )
            }
        }
    }

    private fun updatePetrolPumpUi(it: Boolean) {
        with(requireView()) {
            findViewById<TextView>(R.id.fuel_pump_text).isEnabled = it
            if (it) {
                findViewById<ImageView>(R.id.fuel_pump).setBackgroundResource(
                    R.drawable.bg_map_config_item
                )
                MenuHelper.applyTint(findViewById<ImageView>(R.id.fuel_pump).background)
                // Tint is applied after each resource is set, so it acts on the newly loaded
                // drawable.
                findViewById<ImageView>(R.id.fuel_pump).setImageResource(R.drawable.ic_fuelpump_blue)
                MenuHelper.applyTint(findViewById<ImageView>(R.id.fuel_pump).drawable)

            } else {
                findViewById<ImageView>(R.id.fuel_pump).setBackgroundResource(
                    R.drawable.bg_map_config_item_unselected
                )
                findViewById<ImageView>(R.id.fuel_pump).setImageResource(R.drawable.ic_fuelpump_grey)

            }
        }
    }

    companion object {
        fun newInstance(): MapConfigFragment {
            return MapConfigFragment()
        }
    }

    /**
     * Carries only an action string, held as the AppException message, which mapActions matches
     * against the click strings.
     */
    class MapActionEvent(message: String) :
        AppException(message) {
        companion object
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mapActions(event: MapActionEvent) {
        // Matches the strings posted by the click handlers; any other message does nothing.
        when (event.message) {
            "terrain_click" -> {
                mapConfigViewModel.funChangeMapView(1)
            }
            "satellite_click" -> {
                mapConfigViewModel.funChangeMapView(4)
            }
            "traffic_click" -> {
                mapConfigViewModel.toggleTraffic()
            }
        }
    }
}
