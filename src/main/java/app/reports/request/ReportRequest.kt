package app.reports.request

import androidx.lifecycle.LiveData
import app.common.Resource
import app.network.callback.RetryingCallback
import app.view.ReportException as AppException
import com.ixlevio.network.http.service.HttpApiService
import com.ixlevio.reports.asset.model.AssetInputResponse
import com.ixlevio.reports.hourly.HourlyReportRequestResponse
import com.ixlevio.reports.input.InputRequestResponse
import com.ixlevio.reports.model.ReportCardData
import com.ixlevio.reports.obd_fuel.model.OBDFuelSensorCardResponse
import com.ixlevio.reports.obd_fuel.model.OBDReportResponse
import com.ixlevio.reports.speed.SpeedReportRequestResponse
import com.ixlevio.reports.stoppage.StoppageReportRequestResponse
import d.q.w
import o.a.a.c_2
import p.d_2
import p.f_2
import p.s
import java.util.concurrent.TimeUnit

/**
 * Every load method converts millisecond ranges to seconds before calling the API.
 */
class ReportRequest(private val apiService: HttpApiService) {
    fun loadObdReport(
        vehicleId: Long?,
        startTimestamp: Long?,
        endTimestamp: Long?,
        fuelType: Int
    ): LiveData<Resource<List<OBDReportResponse>>>? {
        // One Resource instance is shared by both outcomes, so after a failure followed by a later
        // success it can carry both an error and a value.
        val obdReportResponse = Resource<List<OBDReportResponse>>()
        val liveData = w<Resource<List<OBDReportResponse>>>()
        vehicleId?.let { deviceId ->
            if (startTimestamp != null && endTimestamp != null) {
                // Timestamps arrive in milliseconds and are sent in seconds, truncating any
                // sub-second part: 1700000000999 ms becomes 1700000000 s.
                apiService.getOBDReportData(
                    deviceId,
                    TimeUnit.MILLISECONDS.toSeconds(startTimestamp),
                    TimeUnit.MILLISECONDS.toSeconds(endTimestamp),fuelType
                ).l0(ObdReportCallback(obdReportResponse, liveData))
                // The observer is returned only when a request was actually queued; callers get
                // null when the vehicle or either timestamp is missing.
                return liveData
            }
        }
        return null
    }

    fun loadAssetReport(vehicleId: Long, fuelType: Int, startTs: Long, endTs: Long) {
        apiService.getAssetReport(
            vehicleId, fuelType, TimeUnit.MILLISECONDS.toSeconds(startTs),
            TimeUnit.MILLISECONDS.toSeconds(endTs)
        )
            .l0(AssetReportCallback())
    }

    fun loadObdFuelCard(vehicleId: Long, callback: ((OBDFuelSensorCardResponse?) -> Unit)? = null) {
        apiService.getOBDFuelSensorData(vehicleId).l0(ObdFuelCardCallback(callback, vehicleId))
    }

    fun loadMiReport(vehicleId: Long) {
        apiService.getMiVehicleReport(vehicleId).l0(MiReportCallback(vehicleId))
    }

    fun loadInputReport(vehicleId: Long, inputId: Int, startTs: Long, endTs: Long) {
        apiService.getVehicleInputReport(
            vehicleId, inputId, TimeUnit.MILLISECONDS.toSeconds(startTs),
            TimeUnit.MILLISECONDS.toSeconds(endTs)
        )
            .l0(InputReportCallback())
    }

    fun loadHourlyReport(vehicleId: Long, startTs: Long, endTs: Long) {
        apiService.getVehicleHourlyReport(
            vehicleId, TimeUnit.MILLISECONDS.toSeconds(startTs),
            TimeUnit.MILLISECONDS.toSeconds(endTs)
        )
            .l0(HourlyReportCallback())
    }
    fun loadStoppageReport(vehicleId: Long, startTs: Long, endTs: Long) {
        apiService.getVehicleStoppageReport(
            vehicleId, TimeUnit.MILLISECONDS.toSeconds(startTs),
            TimeUnit.MILLISECONDS.toSeconds(endTs)
        )
            .l0(StoppageReportCallback())
    }
    fun loadSpeedReport(vehicleId: Long, startTs: Long, endTs: Long) {
        apiService.getSpeedReport(
            vehicleId, TimeUnit.MILLISECONDS.toSeconds(startTs),
            TimeUnit.MILLISECONDS.toSeconds(endTs)
        )
            .l0(SpeedReportCallback())
    }

    /**
     * Results are not returned to the caller; success and failure are broadcast on the bus as
     * AppException events keyed by a string, which subscribers match by exact text.
     */
    class AssetReportCallback : f_2<AssetInputResponse> {
        override fun onFailure(
            call: d_2<AssetInputResponse>,
            t: Throwable
        ) {
            // Failure events carry no payload, so subscribers cannot tell a network error from any
            // other cause.
            c_2.c().m(AppException("asset_report_failed"))
        }

        override fun onResponse(
            call: d_2<AssetInputResponse>,
            response: s<AssetInputResponse>
        ) {
            // The response body, which may be null, is attached as the event object; subscribers
            // cast it back to the expected type.
            c_2.c().m(AppException("asset_report_received", response.a()))
        }

    }
    class HourlyReportCallback : f_2<List<HourlyReportRequestResponse>> {
        override fun onFailure(
            call: d_2<List<HourlyReportRequestResponse>>,
            t: Throwable
        ) {
            c_2.c().m(AppException("hourly_report_failed"))
        }

        override fun onResponse(
            call: d_2<List<HourlyReportRequestResponse>>,
            response: s<List<HourlyReportRequestResponse>>
        ) {
            c_2.c().m(AppException("hourly_report_received", response.a()))
        }

    }
    class SpeedReportCallback : f_2<List<SpeedReportRequestResponse>> {
        override fun onFailure(
            call: d_2<List<SpeedReportRequestResponse>>,
            t: Throwable
        ) {
            c_2.c().m(AppException("speed_report_failed"))
        }

        override fun onResponse(
            call: d_2<List<SpeedReportRequestResponse>>,
            response: s<List<SpeedReportRequestResponse>>
        ) {
            c_2.c().m(AppException("speed_report_received", response.a()))
        }

    }
    class StoppageReportCallback : f_2<List<StoppageReportRequestResponse>> {
        override fun onFailure(
            call: d_2<List<StoppageReportRequestResponse>>,
            t: Throwable
        ) {
            c_2.c().m(AppException("stoppage_report_failed"))
        }

        override fun onResponse(
            call: d_2<List<StoppageReportRequestResponse>>,
            response: s<List<StoppageReportRequestResponse>>
        ) {
            c_2.c().m(AppException("stoppage_report_received", response.a()))
        }

    }

    class InputReportCallback : f_2<InputRequestResponse> {
        override fun onFailure(
            call: d_2<InputRequestResponse>,
            t: Throwable
        ) {
            c_2.c().m(AppException("input_report_failed"))
        }

        override fun onResponse(
            call: d_2<InputRequestResponse>,
            response: s<InputRequestResponse>
        ) {
            c_2.c().m(AppException("input_report_received", response.a()))
        }

    }

    /**
     * Unlike the plain report callbacks, this one goes through RetryingCallback, and both events
     * include the vehicle id so subscribers can filter by vehicle.
     */
    class MiReportCallback(private val vehicleId: Long) :
        RetryingCallback<List<ReportCardData>>() {
        override fun handleFailure(
            call: d_2<List<ReportCardData>>,
            t: Throwable
        ) {
            c_2.c().m(AppException("mi_report_failed", vehicleId, t.message))
        }

        override fun handleSuccess(
            call: d_2<List<ReportCardData>>,
            response: s<List<ReportCardData>>
        ) {
            c_2.c().m(AppException("mi_report_received", vehicleId, response.a()))
        }

    }

    private class ObdReportCallback(
        private val obdReportResponse: Resource<List<OBDReportResponse>>,
        private val liveData: w<Resource<List<OBDReportResponse>>>
    ) : f_2<List<OBDReportResponse>> {
        override fun onFailure(
            call: d_2<List<OBDReportResponse>>,
            t: Throwable
        ) {
            // Only the error field is set here; any value stored by an earlier response on this
            // Resource is left in place.
            obdReportResponse.error = t
            liveData.m(obdReportResponse)
        }

        override fun onResponse(
            call: d_2<List<OBDReportResponse>>,
            response: s<List<OBDReportResponse>>
        ) {
            // A successful response with no body posts nothing, so observers keep their previous
            // state and see neither a value nor an error.
            response.a()?.let {
                obdReportResponse.value = it
                liveData.m(obdReportResponse)
            }
        }
    }

    private class ObdFuelCardCallback(
        private val callback: ((OBDFuelSensorCardResponse?) -> Unit)?,
        private val vehicleId: Long
    ) : RetryingCallback<OBDFuelSensorCardResponse>() {
        override fun handleFailure(
            call: d_2<OBDFuelSensorCardResponse>,
            t: Throwable
        ) {
            // The direct callback receives null on failure, so callers treat null as "no data"
            // rather than waiting for an event.
            callback?.invoke(null)
            c_2.c().m(
                AppException(
                    "obd_input_card_data_failed",
                    vehicleId, t.message
                )
            )
        }

        override fun handleSuccess(
            call: d_2<OBDFuelSensorCardResponse>,
            response: s<OBDFuelSensorCardResponse>
        ) {
            // The callback runs before the bus event is posted, so a direct caller always sees the
            // result first.
            callback?.invoke(response.a())
            c_2.c().m(
                AppException(
                    "obd_input_card_data_received",
                    vehicleId, response.a()
                )
            )
        }
    }
}
