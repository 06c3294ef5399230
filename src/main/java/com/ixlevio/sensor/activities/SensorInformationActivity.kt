/*
 * Shows a vehicle's sensors in a pull-to-refresh grid, with a view model built from the vehicle id
 * in the intent; without a vehicle the screen closes at once. Loading is tracked by two Boolean
 * LiveData flags, one for the last-updated state and one for the sensor data. The list is bound
 * only once both flags read false, and a refresh sets both to true and fetches again. A
 * sensor-icon flag opens an info dialog, and the start and stop callbacks time the visible session
 * for a screen event.
 */
package com.ixlevio.sensor.activities

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.common.Resource
import app.analytics3.AnalyticsEvents
import ui.base.BaseActivity
import app.core.common.factory.VehicleIdViewModelFactory
import app.map.marker.ToastHelper
import app.ui.view.hide
import app.ui.view.setVisibilityState
import app.ui.view.show
import f.k.k.l0.dialog.InfoDialog
import app.ui.binding.SensorInformationBinding
import app.fuel.SensorUtil
import app.core.fuel.analytics.FuelAnalytics
import com.ixlevio.R
import com.ixlevio.sensor.viewmodels.SensorInformationViewModel
import org.json.JSONObject

class SensorInformationActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in onStart and passed to fireScreenEvent in onStop, so each start-to-stop span is
     * reported with its own start time.
     */
    private var startTimeMillis: Long = 0

    private val viewModel: SensorInformationViewModel by viewModels {
        // A missing vehicle_id extra reaches the factory as 0L.
        VehicleIdViewModelFactory(
            intent.getLongExtra(
                "vehicle_id",
                0L
            )
        )
    }
    lateinit var binding: SensorInformationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_sensor_information
        )
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        lifecycle.addObserver(viewModel)
        if (viewModel.vehicle == null) {
            ToastHelper.showErrorToast()
            finish()
            // Returning here skips the refresh listener, observers and first fetch, so none of
            // them run without a vehicle.
            return
        }
        binding.refreshLayout.setOnRefreshListener(this)
        setupToolbar(getString(R.string.more_information), true)
        observeLiveData()
        observeLoader()
        observeSensorIconClick()
        setupRecyclerView()
        fetchSensors(true)
        showVehicleNumber()
        viewModel.setSensorAdapterFragmentManager(supportFragmentManager)
    }

    private fun fetchSensors(firstCall: Boolean) {
        binding.titleText.text = getString(R.string.refreshing)
        // fetchSensorsDetails may return null, in which case no observer is added and the
        // refreshing title stays on screen.
        viewModel.fetchSensorsDetails(firstCall)?.observe(this) {
            onVehicleSensorsLoaded(it)
        }
    }

    private fun setupRecyclerView() {
        binding.sensorList.apply {
            // Starts with a layout manager sized for zero items; bindSensorList replaces it once
            // the real sensor count is known.
            layoutManager = viewModel.getGridLayoutManager(0)
            adapter = viewModel.vehicleSensorAdapter
            itemAnimator = DefaultItemAnimator()
        }
    }

    private fun observeLoader() {
        viewModel.showLoaderLiveData.observe(this) {
            onLoaderVisibilityChanged(it)
        }
    }

    private fun observeSensorIconClick() {
        viewModel.sensorIconClickedLiveData.observe(this) {
            onSensorIconClicked(it)
        }
    }

    private fun observeLiveData() {
        viewModel.lastUpdatedLiveData.observe(this) {
            onLastUpdatedChanged(it)
        }

        viewModel.sensorDataLiveData.observe(this) {
            onSensorDataChanged(it)
        }
    }

    private fun onSensorDataChanged(it: Boolean?) {
        onLoadingFinished(viewModel.lastUpdatedLiveData.value, it)
    }

    private fun onLastUpdatedChanged(it: Boolean?) {
        onLoadingFinished(it, viewModel.sensorDataLiveData.value)
    }

    private fun onSensorIconClicked(it: Boolean) {
        if (it) {
            // The flag is reset before the dialog opens, so LiveData re-delivering its last value
            // to an observer does not open the dialog a second time.
            viewModel.sensorIconClickedLiveData.value = false
            showSensorInfoDialog()
        }
    }

    private fun onVehicleSensorsLoaded(it: Resource<JSONObject>) {
        binding.titleText.hide()
        viewModel.sensorJSONObject = it
        // This clears only the sensor flag; the list is bound once the last-updated flag is also
        // false, through onLoadingFinished.
        viewModel.sensorDataLiveData.value = false
    }

    private fun onLoadingFinished(lastUpdated: Boolean?, sensorData: Boolean?) {
        // Both flags must be exactly false, and a null value from a never-set LiveData counts as
        // unfinished. For example, after onRefresh both are true. Sensors arriving turn sensorData
        // false, but nothing is bound until lastUpdated also turns false.
        if (lastUpdated == false && sensorData == false) {
            viewModel.showLoaderLiveData.value = false
            bindSensorList(viewModel.sensorJSONObject)
            showVehicleNumber()
        }
    }

    private fun onLoaderVisibilityChanged(it: Boolean) {
        binding.contentLayout.setVisibilityState(it)
        if (!it) {
            // Hiding the loader also stops the swipe spinner started by the pull gesture.
            binding.refreshLayout.isRefreshing = false
        }
    }

    private fun showVehicleNumber() {
        binding.statusText.text = viewModel.vehicle?.vehicleNumber
    }

    private fun bindSensorList(sensorJsonResource: Resource<JSONObject>?) {
        // An error shows the network toast and keeps the current list, while a null resource or
        // null value changes nothing.
        if (sensorJsonResource?.error != null) {
            ToastHelper.showNetworkErrorToast()
        } else {
            sensorJsonResource?.value?.let {
                val sensorsList = SensorUtil.parseSensors(it)
                // The grid layout is rebuilt from the parsed sensor count before the adapter
                // receives the list.
                binding.sensorList.layoutManager = viewModel.getGridLayoutManager(sensorsList.size)
                viewModel.vehicleSensorAdapter.setSensors(sensorsList)
            }
        }
    }

    private fun showSensorInfoDialog() {
        viewModel.sensorData?.apply {
            // Copied into locals so the null checks below can smart-cast them to non-null types.
            val sensorName = sensorName
            val description = description
            if (sensorName != null && description != null) {
                InfoDialog(sensorName, description).show(
                    supportFragmentManager,
                    "sensor_info_dialog"
                )
                // The click event fires only when both fields were present and the dialog was
                // actually shown.
                viewModel.fireInfoIconCLickEvent(sensorName)
            }
        }
    }

    override fun onRefresh() {
        FuelAnalytics.fireEvent(AnalyticsEvents.AnalyticsKeys.refreshEventKey())
        // Setting both flags to true holds back onLoadingFinished until each flag is cleared again
        // by the new fetch and the last-updated update.
        viewModel.lastUpdatedLiveData.value = true
        viewModel.sensorDataLiveData.value = true
        binding.titleText.show()
        fetchSensors(false)
    }

    override fun onStart() {
        super.onStart()
        startTimeMillis = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        viewModel.fireScreenEvent(startTimeMillis)
    }

    companion object
}
