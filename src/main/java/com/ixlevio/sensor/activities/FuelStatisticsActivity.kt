/*
 * Shows fuel statistics for one vehicle. Each request emitted by the view model's requestLiveData
 * is turned into a fetch, and its result goes through handleResponse. After that,
 * applyFuelStatistics runs on the IO dispatcher, and the alert dialog and combined chart are
 * refreshed on the main thread. Loader, error and seven statistic texts are mirrored straight into
 * views by observers. A single alert dialog instance is shared by both refuel buttons, and the
 * orientation button hands the latest response to the navigator.
 */
package com.ixlevio.sensor.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.common.Resource
import app.fuel.FuelStatisticsAlertsFragment
import app.fuel.sensors.FuelTankSpinnerAdapter
import app.core.fuel.sensors.FuelTankUIModel
import app.intervals.IntervalSpinnerAdapter
import app.ui.binding.FuelChartLegendBinding
import app.ui.binding.FuelStatisticsBinding
import com.ixlevio.R
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment
import com.ixlevio.sensor.model.FuelStatisticRequestModel
import com.ixlevio.sensor.viewmodels.FuelStatisticsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import ui.base.BaseActivity
import app.ui.view.setVisibilityState

class FuelStatisticsActivity : BaseActivity() {

    private val viewModel: FuelStatisticsViewModel by viewModels()
    private lateinit var binding: FuelStatisticsBinding
    lateinit var fuelTankSpinnerAdapter: FuelTankSpinnerAdapter
    /**
     * Created once with the activity and reused. updateEventList pushes fresh alerts into it,
     * while showRefuelDialog only picks the tab before showing it.
     */
    private var refuelDialog = FuelStatisticsAlertsFragment()
    private fun loadVehicleId() {
        // A missing extra falls back to 0L.
        viewModel.vehicleId = intent.getLongExtra("vehicle_id", 0L)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_fuel_statistics)
        // A lifecycle owner is needed so LiveData used in the layout's binding expressions updates
        // the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // Registers the view model as a lifecycle observer, so it receives this activity's
        // lifecycle events.
        this.lifecycle.addObserver(viewModel)

        setupToolbar(getString(R.string.fuel_statistics), true)
        binding.layoutFuelStatisticChart.chartOrientationButton.setDrawableEnd(R.drawable.ic_change_orientation_landscape)
        binding.layoutFuelStatisticChart.chartOrientationButton.setOnClickListener(::onNavigateClick)

        // The vehicle id is set before any spinner listener or LiveData observer is attached, so
        // their callbacks already see it.
        loadVehicleId()
        configureDatePicker()
        setupIntervalSpinner()
        setupTankSpinner()
        observeTanks()
        setupRefuelButtons()
        observeRequests()
        observeLoader()
        observeErrors()
        observeStatusTexts()
        setupReloadButton()
        populateLegend()
    }

    private fun configureDatePicker() {
        (supportFragmentManager.findFragmentById(R.id.date_time_picker) as? DatePickerFragment)
            ?.setSelectedReport(DatePickerFragment.ReportTab.FUEL_STATISTICS)
    }

    private fun setupIntervalSpinner() {
        binding.layoutTimeIntervalSpinner.spinner.apply {
            adapter = IntervalSpinnerAdapter(this@FuelStatisticsActivity, viewModel.intervalList)
            setSelection(0)
            onItemSelectedListener = viewModel.intervalSelectedListener
        }
    }

    private fun setupTankSpinner() {
        // Starts with an empty list; onTankListChanged fills it once sensorListLiveData emits.
        fuelTankSpinnerAdapter = FuelTankSpinnerAdapter(this, arrayListOf())
        binding.layoutFuelDetails.layoutFuelTankSpinner.spinner.apply {
            adapter = fuelTankSpinnerAdapter
            setSelection(0)
            onItemSelectedListener = viewModel.sensorSelectedListener
        }
    }

    private fun observeTanks() {
        viewModel.sensorListLiveData.observe(this) { list -> onTankListChanged(list) }
    }

    private fun observeRequests() {
        viewModel.requestLiveData.observe(this) { onStatisticRequest(it) }
    }

    private fun observeLoader() {
        viewModel.showLoaderLiveData.observe(this) { onLoaderVisibilityChanged(it) }
    }

    private fun observeErrors() {
        // The failure panel follows loaderVisibility, which is a different stream from
        // showLoaderLiveData used for the progress view.
        viewModel.loaderVisibility.observe(this) { onErrorVisibilityChanged(it) }
    }

    private fun observeStatusTexts() {
        // The numbered binders do not follow this order. Each one writes one fixed view, for
        // example bindStatText4 writes fuelCapacityText and bindStatText1 writes totalRefuelText.
        viewModel.fuelCapacityText.observe(this, ::bindStatText4)
        viewModel.fuelConsumptionText.observe(this, ::bindStatText5)
        viewModel.distanceTravelledText.observe(this, ::bindStatText6)
        viewModel.fuelEfficiencyText.observe(this, ::bindStatText7)
        viewModel.totalRefuelText.observe(this, ::bindStatText1)
        viewModel.totalFuelTheftText.observe(this, ::bindStatText2)
        viewModel.averageSpeedText.observe(this, ::bindStatText3)
    }

    private fun setupReloadButton() {
        binding.layoutApiFailure.reloadButton.setOnClickListener(::onReloadClicked)
    }

    private fun setupRefuelButtons() {
        binding.layoutFuelDetails.refuelFirstButton.setOnClickListener(::onRefuelFirstClick)
        binding.layoutFuelDetails.refuelSecondButton.setOnClickListener(::onRefuelSecondClick)
    }

    private fun onTankListChanged(list: ArrayList<FuelTankUIModel>) {
        // The tank picker is visible only for more than two entries. With 2 tanks it stays hidden;
        // with 3 it is shown.
        binding.layoutFuelDetails.layoutFuelTankSpinner.root.setVisibilityState(list.size > 2)
        fuelTankSpinnerAdapter.setTankList(list)
    }

    private fun onStatisticRequest(model: FuelStatisticRequestModel) {
        observeStatistics(model)
    }

    private fun onLoaderVisibilityChanged(show: Boolean) {
        binding.progressView.root.setVisibilityState(show)
    }

    private fun onErrorVisibilityChanged(showError: Boolean) {
        binding.layoutApiFailure.root.setVisibilityState(showError)
        // The failure panel and the scrollable content are toggled oppositely, so only one of them
        // is visible at a time.
        binding.scrollableLayout.setVisibilityState(!showError)
    }

    private fun observeStatistics(request: FuelStatisticRequestModel) {
        // When fetchStatistics returns null, nothing is observed. Every call, including a reload,
        // registers a new observer on whatever LiveData is returned.
        viewModel.fetchStatistics(request)?.observe(
            this@FuelStatisticsActivity,
            ::handleDataWrapper
        )
    }

    private fun handleDataWrapper(wrapper: Resource<*>) {
        // The response is handed to the view model first, so applyFuelStatistics in
        // updateEventList works on the handled data.
        viewModel.handleResponse(wrapper)
        updateEventList()
    }

    private fun onReloadClicked(view: View) {
        "initReloadButton: ${viewModel.requestLiveData.value}"
        // Repeats the last emitted request. If none has been emitted yet, the click does nothing.
        viewModel.requestLiveData.value?.let(::observeStatistics)
    }

    private fun onNavigateClick(view: View) {
        navigateToFuelDetails()
    }

    private fun onRefuelFirstClick(view: View) {
        // Tab 0 is selected for the first refuel button and tab 1 for the second.
        showRefuelDialog(0)
    }

    private fun onRefuelSecondClick(view: View) {
        showRefuelDialog(1)
    }

    private fun populateLegend() {
        // Existing legend rows are cleared first, so calling this again does not duplicate
        // entries.
        binding.layoutFuelStatisticChart.fuelChartLegendLl.removeAllViews()
        LayoutInflater.from(this).run {
            // Each row is inflated with attachToRoot false and then added explicitly, one row per
            // legend model.
            viewModel.chartBuilder.buildLegendModels(this@FuelStatisticsActivity).forEach { legendModel ->
                val legendBinding = FuelChartLegendBinding.inflate(this, binding.layoutFuelStatisticChart.fuelChartLegendLl, false)
                legendBinding.legendText.text = legendModel.chartName
                // The legend drawable is placed at the left of the text with its own intrinsic
                // bounds.
                legendBinding.legendText.setCompoundDrawablesWithIntrinsicBounds(legendModel.legendDrawable, null, null, null)

                binding.layoutFuelStatisticChart.fuelChartLegendLl.addView(legendBinding.root)
            }

        }
    }

    private fun bindStatText1(text: String?) {
        binding.layoutFuelDetails.totalRefuelText.text = text
    }

    private fun bindStatText2(text: String?) {
        binding.layoutFuelDetails.totalFuelTheftText.text = text
    }

    private fun bindStatText3(text: String?) {
        binding.layoutFuelDetails.averageSpeedText.text = text
    }

    private fun bindStatText4(text: String?) {
        binding.layoutFuelDetails.fuelCapacityText.text = text
    }

    private fun bindStatText5(text: String?) {
        binding.layoutFuelDetails.fuelConsumptionText.text = text
    }

    private fun bindStatText6(text: String?) {
        binding.layoutFuelDetails.distanceTravelledText.text = text
    }

    private fun bindStatText7(text: String?) {
        binding.layoutFuelDetails.fuelEfficiencyText.text = text
    }

    private fun updateEventList() {

        // Launched on the main dispatcher, so the dialog and chart updates after the await run on
        // the UI thread.
        CoroutineScope(Dispatchers.Main).launch {

            // Statistics are processed in the background before the dialog and chart are refreshed
            async(Dispatchers.IO) {
                // Awaiting the result means the alerts and chart entries are read only after
                // applyFuelStatistics has finished.
                viewModel.applyFuelStatistics()
            }.await()

            // The two totals are read from LiveData .value, so they can be null if those texts
            // have not been set yet.
            refuelDialog.setAlerts(
                viewModel.refuelingAlerts,
                viewModel.possibleFuelTheftAlerts,
                viewModel.totalRefuelText.value,
                viewModel.totalFuelTheftText.value
            )

            drawCharts()
        }
    }

    private fun showRefuelDialog(tab: Int) {
        with(refuelDialog) {
            setSelectedTab(tab)
            // The dialog is shown under the tag "refuel_alert_dialog" in the activity's fragment
            // manager.
            show(supportFragmentManager, "refuel_alert_dialog")
        }
    }

    private fun drawCharts() {
        val chart = binding.layoutFuelStatisticChart.fuelChart

        with(viewModel) {

            // The view model's entry lists and timestamp map are read into locals and passed
            // together with the chart view to drawCombinedChart.
            val dataList = fuelEntries
            val refuelList = refuelEntries
            val fuelTheftList = fuelTheftEntries
            val timeStampByEntry = timeStampByEntry

            chartBuilder.drawCombinedChart(
                this@FuelStatisticsActivity,
                dataList,
                refuelList,
                fuelTheftList,
                timeStampByEntry,
                chart
            )
        }
    }

    private fun navigateToFuelDetails() {
        // Passes the view model's current fuelStatisticResponse to the navigator's landscape fuel
        // chart screen.
        navigator.openFuelChartInLandscape(this,viewModel.fuelStatisticResponse)
    }

    companion object

}
