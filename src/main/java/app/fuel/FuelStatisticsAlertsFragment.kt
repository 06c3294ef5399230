/*
 * Shows refuel and possible-theft alerts in a dialog with two tabs. Tab position 0 picks the
 * refuel list and any other position picks the theft list, and each switch rewrites the column
 * headers, the empty-state message and the adapter's items. Callers pass data through setAlerts
 * and setSelectedTab before the view is built, because setupTabs reads the counts and the starting
 * tab only once, from onViewCreated. Tapping a location in a row goes through locationListener to
 * the injected Navigator.
 */
package app.fuel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseDialogFragment
import app.data.factory.Navigator
import app.di2.ServiceLocator
import app.fuel.sensors.AlertsAdapter as LocationAlertsAdapter
import app.map.marker.KeyboardUtil
import app.ui.binding.FuelStatisticAlertsBinding
import app.ui.view.hide
import app.ui.view.show
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import com.ixlevio.R
import com.ixlevio.sensor.model.AlertsDataModel
import javax.inject.Inject

class FuelStatisticsAlertsFragment constructor() : BaseDialogFragment() {

    private lateinit var binding: FuelStatisticAlertsBinding
    private var refuelAlerts: List<AlertsDataModel>? = null
    private var theftAlerts: List<AlertsDataModel>? = null
    private var displayedAlerts: List<AlertsDataModel>? = null
    private var refuelAlertsCount: String? = null
    private var theftAlertsCount: String? = null
    private var adapter: LocationAlertsAdapter? = null
    /**
     * Holds the starting tab index, where 0 means refuel and any other value means theft; only
     * setupTabs reads it.
     */
    private var selectedTab: Int = 0

    @Inject
    lateinit var activityNavigator: Navigator

    init {
        // Injection runs at construction, so activityNavigator is already set before any lifecycle
        // callback can reach locationListener.
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    override fun getLayoutId() = R.layout.dialog_fuel_statistic_alerts

    override fun onDialogShown() {
        dialog?.window?.let {
            KeyboardUtil.setAdjustResize(it)
        }
        applyBackgroundResource(R.drawable.bg_location_bottom_sheet)
    }

    override fun onDialogDismissed() {
    }

    fun applyBackgroundResource(idRes: Int) {
        // Returns early only when a view exists without a context; in any other case requireView
        // or requireContext throws IllegalStateException if the view or context is missing.
        if (view != null && context == null) {
            return
        }
        this.requireView().background = ContextCompat.getDrawable(requireContext(), idRes)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FuelStatisticAlertsBinding.inflate(inflater)
        setView(binding.root)
        adapter = LocationAlertsAdapter(emptyList(), locationListener)
        onDialogShown()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabs()
        setupRecycler()
    }

    /**
     * Property initializers run during construction, so this lambda exists before onCreateView
     * hands it to the adapter. requireActivity is evaluated on each tap and throws if the fragment
     * is detached by then.
     */
    private val locationListener: (LatLng) -> Unit = { latLang ->
        activityNavigator.openGoogleNavigation(requireActivity(), latLang)
    }

    private fun setupRecycler() {
        binding.fuelEventRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            // The qualified reference is needed because inside apply a bare adapter would name the
            // RecyclerView's own property.
            adapter = this@FuelStatisticsAlertsFragment.adapter
        }
    }

    private fun setupTabs() {
        binding.refuelTabLayout.apply {
            // Each title joins a label and a count through str_braces; calls to setAlerts after
            // this point do not change the titles.
            val refuelTitle = String.format(
                getString(R.string.str_braces),
                getString(R.string.refuel),
                refuelAlertsCount
            )
            val theftTitle = String.format(
                getString(R.string.str_braces),
                getString(R.string.fuel_theft),
                theftAlertsCount
            )
            val firstTab  = newTab().setText(refuelTitle)
            // The first tab is selected before any listener is attached, so no callback fires
            // here.
            this.addTab(firstTab, true)
            val secondTab = newTab().setText(theftTitle)
            this.addTab(secondTab)
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

                override fun onTabSelected(tab: TabLayout.Tab) {
                        showAlertsForTab(tab.getPosition())
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }

        // Selecting tab 0, which is already selected, only reaches the empty onTabReselected, so
        // the next line fills the list explicitly. Selecting tab 1 fires onTabSelected, so the
        // list is filled twice with the same data.
        binding.refuelTabLayout.getTabAt(selectedTab)?.select()
        showAlertsForTab(selectedTab)
    }

    private fun showAlertsForTab(index: Int) {
        if (index == 0) {
            binding.fuelHeader.titleText.text = getString(R.string.date_and_time_text)
            binding.fuelHeader.valueText.text = getString(R.string.fuel_quantity)
            binding.fuelHeader.dateText.text = getString(R.string.location)
            binding.noEventData.messageText.text = getString(R.string.no_refuel_detected)
            displayedAlerts = refuelAlerts
        } else {
            binding.fuelHeader.titleText.text = getString(R.string.possible_date_and_time_text)
            binding.fuelHeader.valueText.text = getString(R.string.possible_fuel_quantity)
            binding.fuelHeader.dateText.text = getString(R.string.possible_location)
            binding.noEventData.messageText.text = getString(R.string.no_theft_detected)
            displayedAlerts = theftAlerts
        }

        // For a null or empty list the adapter keeps its previous items, and only the recycler is
        // hidden.
        if (displayedAlerts.isNullOrEmpty()) {
            binding.noEventData.root.show()
            binding.fuelEventRecycler.hide()
        } else {
            adapter?.setItems(displayedAlerts)
            binding.noEventData.root.hide()
            binding.fuelEventRecycler.show()
        }
    }

    fun setSelectedTab(index: Int) {
        selectedTab = index
    }

    /**
     * Stores the lists by reference. The lists are read again on every tab switch, while the
     * counts are used only when the tabs are first built.
     */
    fun setAlerts(
        refuelAlerts: List<AlertsDataModel>?,
        theftAlerts: List<AlertsDataModel>?,
        refuelAlertsCount: String?,
        theftAlertsCount: String?
    ) {
        this.refuelAlerts = refuelAlerts
        this.theftAlerts = theftAlerts
        this.refuelAlertsCount = refuelAlertsCount
        this.theftAlertsCount = theftAlertsCount
    }

    companion object
}
