/*
 * Holds the movement report state for one vehicle. A vehicle id and a time window are stored
 * through setters, and fetchMovementReport then replaces reportResult with the LiveData returned
 * by the repository. distanceSummary and itemCount map over whichever reportResult exists when
 * they are read, so they stay null until the first fetch. The repository is injected in init, and
 * fillTripTimes fills the text fields of each trip in place.
 */
package app.injection.inputcardviewholder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.ixlevio.R
import app.common.Resource as DataWrapper
import app.di2.ServiceLocator
import app.format.DateFormats
import app.map.marker.AmountFormatter
import app.map.marker.DateFormatter
import app.map.marker.ToastHelper
import app.network.ConnectionUtils
import app.reports.movement.repo.MovementReportRepository
import com.ixlevio.reports.movement.model.MovementRequestResponse
import com.ixlevio.vehicle1.history.HistoryData
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MovementReportViewModel : ViewModel() {

    /**
     * Null until fetchMovementReport runs. Each fetch swaps in a new LiveData, so observers of an
     * earlier instance do not see later fetches.
     */
    private var reportResult: MutableLiveData<DataWrapper<List<MovementRequestResponse>>>? =
        null
    private var vehicleId: Long = 0
    private var startTs: Long = 0
    private var endTs: Long = 0

    @Inject
    lateinit var movementReportApiService: MovementReportRepository

    init {

        // Injection must run here, before any fetch touches the lateinit repository, or reading it
        // throws UninitializedPropertyAccessException.
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    /**
     * Rebuilt from the current reportResult on every read, and null before the first fetch.
     */
    val distanceSummary: LiveData<String?>?
        get() = reportResult?.let { source ->
            Transformations.map(source) { resource -> formatTotalDistance(resource) }
        }

    // Number of trips, 0 for an empty list and null while no list is loaded
    val itemCount: LiveData<Int?>?
        get() = reportResult?.let { source ->
            Transformations.map(source) { resource ->
                resource?.value?.let { list -> if (list.isNotEmpty()) list.size else 0 }
            }
        }

    /**
     * Sums the distance values, counting a missing one as 0, and labels the total with the first
     * trip's unit. For example, 1.5 and 2.0 in km give the formatted 3.5 followed by " km". A null
     * resource, a null value or an empty list give null.
     */
    fun formatTotalDistance(resource: DataWrapper<List<MovementRequestResponse>>?): String? {
        val list = resource?.value
        return if (list.isNullOrEmpty()) null
        else {
            var total = 0.0
            list.forEach { total += it.distanceWithUnit?.value ?: 0.0 }
            String.format("%s %s", AmountFormatter.formatAmount(total), list[0].distanceWithUnit?.unit)
        }
    }

    fun fetchVehicleHistory(
        vehicleId: Long,
        startTime: Long,
        endTime: Long
    ): MutableLiveData<DataWrapper<HistoryData>> {
        return movementReportApiService.fetchVehicleHistory(vehicleId, startTime, endTime)
    }

    fun getMovementsLiveData() = reportResult

    fun getTotalDistanceLiveData() = distanceSummary

    fun getMovementCountLiveData() = itemCount

    fun setVehicleId(vehicleId: Long) {
        this.vehicleId = vehicleId
    }

    /**
     * Uses whatever vehicleId, startTs and endTs hold at call time; each defaults to 0 if never
     * set.
     */
    fun fetchMovementReport(): MutableLiveData<DataWrapper<List<MovementRequestResponse>>> {
        reportResult = movementReportApiService.fetchMovementReport(vehicleId, startTs, endTs)
        return reportResult!!
    }


    /**
     * The window is stored before the connectivity check, so a later fetch uses it even when this
     * call only shows the offline toast and leaves reportResult unchanged.
     */
    fun updateStartEndTime(startTime : Long, endTime : Long) {
        this.startTs = startTime
        this.endTs = endTime
        if (ConnectionUtils.isInternetAvailable()) {
            fetchMovementReport()
        } else {
            ToastHelper.showShortToastRes(R.string.no_internet)
        }
    }

    /**
     * Mutates each item and returns the same list. Start and end text read as "time , date".
     */
    fun fillTripTimes(movementRequestResponseList: MutableList<MovementRequestResponse>): MutableList<MovementRequestResponse> {
        for (data in movementRequestResponseList) {
            data.startTime = String.format(
                "%s , %s",
                DateFormats.instance.formatTimeOnly().format(Date(data.tripStartTs)),
                DateFormatter.formatDate(data.tripStartTs)
            )
            data.endTime =
                String.format(
                    "%s , %s",
                    DateFormats.instance.formatTimeOnly().format(Date(data.tripEndTs)),
                    DateFormatter.formatDate(data.tripEndTs)
                )
            // Both timestamps are truncated to whole seconds before subtracting. For example,
            // 1,000 ms and 61,500 ms give 1 and 61, so "60" is passed on.
            data.duration = DateFormatter.formatDuration(
                (TimeUnit.MILLISECONDS.toSeconds(data.tripEndTs) - TimeUnit.MILLISECONDS.toSeconds(
                    data.tripStartTs
                ))
                    .toString(), false, false
            )
        }
        return movementRequestResponseList
    }

}
