package app.onboarding.fleet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics3.AnalyticsTracker as AnalyticsSession
import app.map.marker.LocaleUtils
import app.onboarding.adapter.VehicleTypeAdapter
import com.ixlevio.onboarding.analytics.AnalyticsTracker
import app.requestform.VehicleType
import app.requestform.VehicleTypeItem
import app.ui.binding.SelectVehicleTypeBinding
import com.ixlevio.R
import com.ixlevio.onboarding.activities.FleetInfoInputActivity
import ui.base.BaseFragment

class VehicleSelectFragment : BaseFragment() {

    /**
     * Epoch millis set in onStart; onStop subtracts it, so a stop without a prior start would
     * report time since the epoch.
     */
    private var startTimeMillis: Long = 0L
    /**
     * Assigned in onCreateView, so setupRecyclerView must only run after the view is inflated.
     */
    lateinit var binding: SelectVehicleTypeBinding

    /**
     * VehicleTypeItem => DataModel of Vehicle, icon, etc.
     *
     */
    private val vehicles: ArrayList<VehicleTypeItem> by lazy { buildVehicleList() }

    /**
     * Lazy so getString inside buildVehicleList runs only once the fragment is attached; the
     * adapter and list are built once per fragment instance.
     */
    private val adapter: VehicleTypeAdapter by lazy { VehicleTypeAdapter(vehicles, supportFragmentManager) }

    /**
     * Records the time at which this screen became visible.
     *
     */
    override fun onStart() {
        super.onStart()
        startTimeMillis = System.currentTimeMillis()


    }

    /**
     * Logs how long the user stayed on this screen, measured from [onStart].
     *
     */
    override fun onStop() {
        super.onStop()

        // Runs on every stop, so leaving and returning to the screen logs one duration per visible
        // span.
        sendSelectionAnalytics()
    }

    /**
     * This method does few things.
     *
     * - Postpones the current transition.
     * - Change the status bar color.
     * - setup RecyclerView.
     * - Starts the postponed transition once the parent is about to draw.
     *
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be paired with startPostponedEnterTransition below, or the enter transition never
        // runs.
        postponeEnterTransition() /*postponed until the parent is about to draw*/

        (requireActivity() as? FleetInfoInputActivity)?.applyStatusBarColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.fleet_type_status_color
            )
        )

        // Relies on binding, which onCreateView has already set before onViewCreated is called.
        setupRecyclerView()

        /*Start postponed transition*/
        (view.parent as? ViewGroup)?.doOnPreDraw { startPostponedEnterTransition() }
    }

    /**
     * Logs analytics information.
     *
     */
    private fun sendSelectionAnalytics() {
        // The duration is logged under the session id current at stop time, before it is
        // overwritten below.
        AnalyticsTracker.logLanguageWithDuration(
            AnalyticsSession.sessionId,
            LocaleUtils.getLanguage(activity),
            System.currentTimeMillis() - startTimeMillis
        )

        // Set after logging, so the next screen's duration is reported under this label.
        AnalyticsSession.sessionId = "Select Vehicle"
    }

    /**
     * This method just defines the static list of vehicles available in onboarding.
     *
     * @return ArrayList<VehicleTypeItem>
     */
    private fun buildVehicleList() = arrayListOf<VehicleTypeItem>().apply {
        // Insertion order is the display order in the two-column grid: truck, bus in the first
        // row, car, bike in the second.
        add(
            VehicleTypeItem(
                getString(R.string.vehicle_name_truck, ),
                R.drawable.ic_fleet_truck_vector,
                VehicleType.TRUCK.num,
                R.color.fleet_type_truck_bg,
                R.color.fleet_type_truck_status_bar
            )
        )

        add(
            VehicleTypeItem(
                getString(R.string.vehicle_name_bus, ),
                R.drawable.ic_fleet_bus_vector,
                VehicleType.BUS.num,
                R.color.fleet_type_bus_bg,
                R.color.fleet_type_bus_status_bar
            )
        )

        add(
            VehicleTypeItem(
                getString(R.string.vehicle_name_car, ),
                R.drawable.ic_fleet_car_vector,
                VehicleType.CAR.num,
                R.color.fleet_type_car_bg,
                R.color.fleet_type_car_status_bar
            )
        )

        add(
            VehicleTypeItem(
                getString(R.string.vehicle_name_bike, ),
                R.drawable.ic_fleet_bike_vector,
                VehicleType.BIKE.num,
                R.color.fleet_type_bike_bg,
                R.color.fleet_type_bike_status_bar
            )
        )
    }

    /**
     * Sets a two-column grid layout manager and the static [VehicleTypeAdapter] on the list.
     *
     */
    private fun setupRecyclerView() {
        binding.vehicleTypeList.apply {
            // Two columns, so the four vehicle types fill two rows.
            layoutManager = GridLayoutManager(this@VehicleSelectFragment.context, 2)
            this.adapter = this@VehicleSelectFragment.adapter
        }
    }

    /**
     * Inflates binding view.
     *
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SelectVehicleTypeBinding.inflate(inflater, container, false)

        // The base class keeps the root; setView must see the same view that is returned.
        setView(binding.root)

        return binding.root
    }

    /**
     * Zero because the layout comes from view binding, not a layout id.
     */
    override fun setViewId(): Int = 0

    override fun setupComponents() {

    }


    override fun bindButterKnife(view: View?) {

    }

    override fun getScreenName(): String? = null

    companion object {
        fun create() = VehicleSelectFragment()
    }
}
