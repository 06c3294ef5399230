/*
 * Shows a full-screen fuel statistics chart built from a response passed in the launching intent.
 * onCreate binds the layout to the view model and registers the view model as a lifecycle
 * observer. It then hands the intent's response to the view model, fills the legend and starts the
 * chart build. The build computes the entries off the main thread and then draws them into the
 * bound chart view. The orientation button simply closes this screen.
 */
package com.ixlevio.sensor.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import ui.base.BaseActivity
import app.ui.view.setFullscreen
import app.ui.binding.FuelChartLegendBinding
import app.ui.binding.FuelStatisticsFragmentBinding
import com.ixlevio.R
import com.ixlevio.sensor.model.FuelStatisticResponseData
import com.ixlevio.sensor.viewmodels.FuelStatisticsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class FuelStatisticsChartLandscapeActivity : BaseActivity() {

    lateinit var binding: FuelStatisticsFragmentBinding
    private val viewModel: FuelStatisticsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreen(this)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_fuel_statistics_chart_landscape
        )
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        lifecycle.addObserver(viewModel)
        setupToolbar(getString(R.string.fuel_statistics), true)
        binding.apply {
            layoutFuelStatisticChart.orientationButton.setDrawableEnd(R.drawable.ic_change_orientation_portrait)
            // The orientation button finishes this activity rather than rotating it in place.
            layoutFuelStatisticChart.orientationButton.setOnClickListener {
                onNavigateUpClicked(it)
            }
        }
        // The response is handed to the view model before the chart build starts.
        loadFuelStatisticData()
        populateLegend()
        buildFuelStatisticChart()
    }

    private fun onNavigateUpClicked(view: View) {
        finish()
    }

    private fun loadFuelStatisticData() {
        // getParcelableExtra returns null when nothing was stored under this key, and that null is
        // passed on to the view model unchanged.
        val intent = intent.getParcelableExtra<FuelStatisticResponseData>("fuel_statistic")
        viewModel.setFuelStatisticResponse(intent)
    }

    private fun buildFuelStatisticChart() {
        // Prepares the chart data in the background, then draws the chart on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            // await suspends the main-thread coroutine until applyFuelStatistics returns, so
            // drawChart reads the entry lists only after they have been computed on a background
            // thread.
            async(Dispatchers.Default) { viewModel.applyFuelStatistics() }.await()
            drawChart()
        }
    }

    private fun drawChart() {
        with(viewModel) {
            val builder = chartBuilder
            builder.drawCombinedChart(
                this@FuelStatisticsChartLandscapeActivity,
                fuelEntries,
                refuelEntries,
                fuelTheftEntries,
                timeStampByEntry,
                binding.layoutFuelStatisticChart.fuelChart
            )
        }
    }

    private fun populateLegend() {
        with(binding.layoutFuelStatisticChart.fuelChartLegendLl) {
            // Clearing first keeps legend rows from doubling if this runs again on the same
            // container.
            removeAllViews()
            val layoutInflater = LayoutInflater.from(this@FuelStatisticsChartLandscapeActivity)
            viewModel.chartBuilder.buildLegendModels(this@FuelStatisticsChartLandscapeActivity)
                .forEach {
                    // attachToRoot is false because each row is added explicitly with addView
                    // below, one row per legend model.
                    val legendBinding =
                        FuelChartLegendBinding.inflate(layoutInflater, this, false)
                    legendBinding.legendText.text = it.chartName
                    // Only the start (left) drawable is set, at its intrinsic size, to act as the
                    // colour key beside the chart name.
                    legendBinding.legendText.setCompoundDrawablesWithIntrinsicBounds(
                        it.legendDrawable,
                        null,
                        null,
                        null
                    )
                    addView(legendBinding.root)
                }
        }
    }
}
