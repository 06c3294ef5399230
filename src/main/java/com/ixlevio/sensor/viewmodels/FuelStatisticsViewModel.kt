/*
 * Every input change ends by setting requestLiveData. A picked date range builds a new request, a
 * different tank copies it with the new tank id, and a new interval sets the same request again so
 * its observers run once more. fetchStatistics raises the loader flag and returns the repository's
 * LiveData; handleResponse lowers the flag, stores the response and fills the texts and tank list.
 * applyFuelStatistics reads the stored response with the current interval, so it shows new data
 * only when run after setFuelStatisticResponse.
 */
package com.ixlevio.sensor.viewmodels

import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import app.callback.DateRangePair
import app.common.Resource
import app.core.chart.ChartBuilder
import app.core.fuel.sensors.FuelTankUIModel
import app.di2.ServiceLocator
import app.intervals.IntervalListBuilder
import app.sensor.fuel.FuelSensorRepository
import app.ui.sheet.filter.DatePickerEvent
import com.github.mikephil.charting.data.Entry
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment
import com.ixlevio.sensor.model.AlertsDataModel
import com.ixlevio.sensor.model.FuelStatisticRequestModel
import com.ixlevio.sensor.model.FuelStatisticResponseData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

/**
 * State of the fuel statistics screens: the request (vehicle, period, tank), the response, the
 * summary texts, the refuel and theft alerts and the chart entries built from the readings. The
 * period comes from the date picker; the interval picks how far apart the plotted readings are.
 */
class FuelStatisticsViewModel : ViewModel(), LifecycleObserver {

    lateinit var sensorsRepository: FuelSensorRepository
    lateinit var chartBuilder: ChartBuilder

    /**
     * Read when a date range arrives; if it is not set before then, requests go out for vehicle 0.
     */
    var vehicleId: Long = 0L
    var fuelStatisticResponse: FuelStatisticResponseData? = null
        private set

    val intervalList: List<DateRangePair<String, Int>> = IntervalListBuilder.buildIntervals(listOf(5, 15, 30, 60))
    /**
     * Minutes between plotted readings, taken from the second value of the selected pair, or 5
     * when the list is empty.
     */
    private var intervalMinutes = intervalList.firstOrNull()?.second ?: 5

    val sensorListLiveData = MutableLiveData<ArrayList<FuelTankUIModel>>()
    val requestLiveData = MutableLiveData<FuelStatisticRequestModel>()
    val showLoaderLiveData = MutableLiveData<Boolean>()
    /** True while the last request failed and the error view shows. */
    val loaderVisibility = MutableLiveData<Boolean>()

    val fuelCapacityText = MutableLiveData<String?>()
    val fuelConsumptionText = MutableLiveData<String?>()
    val distanceTravelledText = MutableLiveData<String?>()
    val fuelEfficiencyText = MutableLiveData<String?>()
    val totalRefuelText = MutableLiveData<String?>()
    val totalFuelTheftText = MutableLiveData<String?>()
    val averageSpeedText = MutableLiveData<String?>()

    var refuelingAlerts: List<AlertsDataModel>? = null
        private set
    var possibleFuelTheftAlerts: List<AlertsDataModel>? = null
        private set
    var fuelEntries: List<Entry> = emptyList()
        private set
    var refuelEntries: List<Entry> = emptyList()
        private set
    var fuelTheftEntries: List<Entry> = emptyList()
        private set
    /**
     * Maps each plotted entry, both line and alert points, back to its time in seconds.
     */
    var timeStampByEntry: Map<Entry, Long> = emptyMap()
        private set

    val intervalSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // A position outside the list keeps the current interval.
            intervalMinutes = intervalList.getOrNull(position)?.second ?: intervalMinutes
            // Setting a MutableLiveData to the same value still notifies its observers; if there
            // is no request yet, nothing happens.
            requestLiveData.value?.let { requestLiveData.value = it }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    val sensorSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val tank = sensorListLiveData.value?.getOrNull(position) ?: return
            val request = requestLiveData.value ?: return
            // Only a different tank starts a new request, so a callback for the tank already
            // requested does not load twice.
            if (request.fuelTankId != tank.fuelTankId) requestLiveData.value = request.copy(fuelTankId = tank.fuelTankId)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    init {
        ServiceLocator.getInstance().buildNetworkComponent().injectFuelStatistics(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // EventBus throws when one object registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    /** A period picked on the fuel statistics date picker asks for that period's statistics. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDateRangeSelected(event: DatePickerEvent) {
        // Ignores picker events from other screens and picker messages other than a selected
        // range.
        if (event.message != DatePickerFragment.RANGE_SELECTED || event.listener != DatePickerFragment.ReportTab.FUEL_STATISTICS) return
        @Suppress("UNCHECKED_CAST")
        val range = event.getObject() as? DateRangePair<Long?, Long?> ?: return
        // A wrong object type or a null end returns without changing the request; the chosen tank
        // carries over into the new one.
        requestLiveData.value = FuelStatisticRequestModel(
            vehicleId, range.first ?: return, range.second ?: return, requestLiveData.value?.fuelTankId
        )
    }

    fun fetchStatistics(request: FuelStatisticRequestModel): LiveData<Resource<FuelStatisticResponseData>>? {
        // handleResponse sets it back to false.
        showLoaderLiveData.value = true
        return sensorsRepository.fetchFuelStatistics(request)
    }

    fun handleResponse(wrapper: Resource<*>) {
        showLoaderLiveData.value = false
        val response = wrapper.value as? FuelStatisticResponseData
        // True on an error or a missing value. A value that arrives together with an error is
        // still applied below.
        loaderVisibility.value = wrapper.error != null || response == null
        response ?: return
        setFuelStatisticResponse(response)
        val data = response.data
        // A reply without tanks keeps the previous tank list.
        data?.tanks?.let { sensorListLiveData.value = ArrayList(it) }
        // Absent figures set the text to null instead of leaving the old one. Locale.ENGLISH keeps
        // a dot as the decimal mark, so 4.256 km/L shows as "4.26 km/L".
        fuelCapacityText.value = data?.fuelCapacity?.let { litres(it) }
        fuelConsumptionText.value = data?.fuelConsumed?.let { litres(it) }
        distanceTravelledText.value = data?.distance?.let { String.format(Locale.ENGLISH, "%.1f km", it) }
        fuelEfficiencyText.value = data?.fuelEfficiency?.let { String.format(Locale.ENGLISH, "%.2f km/L", it) }
        averageSpeedText.value = data?.averageSpeed?.let { String.format(Locale.ENGLISH, "%.1f km/h", it) }
        // These are event counts, shown as "0" when the list is absent.
        totalRefuelText.value = (data?.refills?.size ?: 0).toString()
        totalFuelTheftText.value = (data?.drains?.size ?: 0).toString()
    }

    fun setFuelStatisticResponse(response: FuelStatisticResponseData?) {
        fuelStatisticResponse = response
    }

    /**
     * Builds the chart entries: readings at least one interval apart as the fuel line, refills and
     * drains as points at the level read nearest their time. x is minutes from the first reading.
     */
    fun applyFuelStatistics() {
        val data = fuelStatisticResponse?.data
        refuelingAlerts = data?.refills ?: emptyList()
        possibleFuelTheftAlerts = data?.drains ?: emptyList()
        // Readings with a null time or value are dropped and the rest are sorted by time, so the
        // !! below cannot fail.
        val readings = data?.readings?.filter { it.timestamp != null && it.value != null }?.sortedBy { it.timestamp } ?: emptyList()
        // x = 0 is the first reading; with no readings, start is 0, the line is empty and no alert
        // gets a point.
        val start = readings.firstOrNull()?.timestamp ?: 0L
        val byEntry = LinkedHashMap<Entry, Long>()
        val line = ArrayList<Entry>()
        var lastTime: Long? = null
        readings.forEach { reading ->
            val time = reading.timestamp!!
            // Times are in seconds, hence the factor 60. Example at 5 minutes (300 s): readings at
            // 0, 200, 400 and 900 s keep 0, skip 200, keep 400 (400 ≥ 300) and keep 900 (500 ≥
            // 300), giving x = 0, 6.67 and 15.
            if (lastTime == null || time - lastTime!! >= intervalMinutes * 60L) {
                val entry = Entry((time - start) / 60f, reading.value!!.toFloat())
                line.add(entry)
                byEntry[entry] = time
                lastTime = time
            }
        }
        // Each event takes the level of the reading closest in time among all valid readings, not
        // only the plotted ones; events with no time are skipped.
        fun pointsOf(events: List<AlertsDataModel>?): List<Entry> = events.orEmpty().mapNotNull { event ->
            val time = event.timeStamp ?: return@mapNotNull null
            val level = readings.minByOrNull { Math.abs(it.timestamp!! - time) }?.value ?: return@mapNotNull null
            // Alert points go into the same map as the line points, so timeStampByEntry covers
            // both.
            Entry((time - start) / 60f, level.toFloat()).also { byEntry[it] = time }
        }
        fuelEntries = line
        refuelEntries = pointsOf(refuelingAlerts)
        fuelTheftEntries = pointsOf(possibleFuelTheftAlerts)
        timeStampByEntry = byEntry
    }

    private fun litres(value: Double) = String.format(Locale.ENGLISH, "%.1f L", value)
}
