/*
 * Starts vehicle report requests on the HTTP API service and turns each outcome into something the
 * screens can observe. Each load method that takes a time range converts its millisecond
 * timestamps to seconds and enqueues the call with its own callback. Most callbacks post an
 * AppException on the default EventBus whose message names the report and the outcome, such as
 * "speed_report_received" with the response body or "speed_report_failed". Subscribers tell
 * reports apart by that message. The OBD report instead returns LiveData fed by its callback, and
 * the fuel-card load both calls an optional lambda and posts an event.
 */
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
import androidx.lifecycle.MutableLiveData
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.concurrent.TimeUnit

class ReportRequest(private val apiService: HttpApiService) {
    /**
     * Returns null and sends nothing when the vehicle id or either timestamp is null. Otherwise it
     * returns the LiveData at once, and the result is posted into it when the call completes.
     */
    fun loadObdReport(
        vehicleId: Long?,
        startTimestamp: Long?,
        endTimestamp: Long?,
        fuelType: Int
    ): LiveData<Resource<List<OBDReportResponse>>>? {
        // One Resource instance is shared with the callback, which fills it and posts it.
        val obdReportResponse = Resource<List<OBDReportResponse>>()
        val liveData = MutableLiveData<Resource<List<OBDReportResponse>>>()
        vehicleId?.let { deviceId ->
            if (startTimestamp != null && endTimestamp != null) {
                apiService.getOBDReportData(
                    deviceId,
                    TimeUnit.MILLISECONDS.toSeconds(startTimestamp),
                    TimeUnit.MILLISECONDS.toSeconds(endTimestamp),fuelType
                ).enqueue(ObdReportCallback(obdReportResponse, liveData))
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
            .enqueue(AssetReportCallback())
    }

    /**
     * The lambda defaults to null, in which case only the event is posted.
     */
    fun loadObdFuelCard(vehicleId: Long, callback: ((OBDFuelSensorCardResponse?) -> Unit)? = null) {
        apiService.getOBDFuelSensorData(vehicleId).enqueue(ObdFuelCardCallback(callback, vehicleId))
    }

    fun loadMiReport(vehicleId: Long) {
        // vehicleId is handed to the callback so that its events can name the vehicle they belong
        // to.
        apiService.getMiVehicleReport(vehicleId).enqueue(MiReportCallback(vehicleId))
    }

    fun loadInputReport(vehicleId: Long, inputId: Int, startTs: Long, endTs: Long) {
        apiService.getVehicleInputReport(
            vehicleId, inputId, TimeUnit.MILLISECONDS.toSeconds(startTs),
            TimeUnit.MILLISECONDS.toSeconds(endTs)
        )
            .enqueue(InputReportCallback())
    }

    fun loadHourlyReport(vehicleId: Long, startTs: Long, endTs: Long) {
        apiService.getVehicleHourlyReport(
            vehicleId, TimeUnit.MILLISECONDS.toSeconds(startTs),
            TimeUnit.MILLISECONDS.toSeconds(endTs)
        )
            .enqueue(HourlyReportCallback())
    }
    fun loadStoppageReport(vehicleId: Long, startTs: Long, endTs: Long) {
        apiService.getVehicleStoppageReport(
            vehicleId, TimeUnit.MILLISECONDS.toSeconds(startTs),
            TimeUnit.MILLISECONDS.toSeconds(endTs)
        )
            .enqueue(StoppageReportCallback())
    }
    /**
     * Results reach the speed screen only as bus events, so the outcome is seen only if a
     * subscriber is registered when the call completes.
     */
    fun loadSpeedReport(vehicleId: Long, startTs: Long, endTs: Long) {
        apiService.getSpeedReport(
            vehicleId, TimeUnit.MILLISECONDS.toSeconds(startTs),
            TimeUnit.MILLISECONDS.toSeconds(endTs)
        )
            .enqueue(SpeedReportCallback())
    }

    class AssetReportCallback : Callback<AssetInputResponse> {
        override fun onFailure(
            call: Call<AssetInputResponse>,
            t: Throwable
        ) {
            // Posted when no usable response arrives, such as on a network error or when the body
            // cannot be processed; the throwable itself is not passed on.
            EventBus.getDefault().post(AppException("asset_report_failed"))
        }

        /**
         * onResponse runs for every HTTP response, error statuses included. Retrofit returns a
         * null body for a non-2xx status, so in that case the received event carries null rather
         * than a failed event being posted.
         */
        override fun onResponse(
            call: Call<AssetInputResponse>,
            response: Response<AssetInputResponse>
        ) {
            EventBus.getDefault().post(AppException("asset_report_received", response.body()))
        }

    }
    class HourlyReportCallback : Callback<List<HourlyReportRequestResponse>> {
        override fun onFailure(
            call: Call<List<HourlyReportRequestResponse>>,
            t: Throwable
        ) {
            EventBus.getDefault().post(AppException("hourly_report_failed"))
        }

        override fun onResponse(
            call: Call<List<HourlyReportRequestResponse>>,
            response: Response<List<HourlyReportRequestResponse>>
        ) {
            EventBus.getDefault().post(AppException("hourly_report_received", response.body()))
        }

    }
    /**
     * SpeedReportViewHolder.getSpeedReport consumes these two messages; the received event's
     * object is the list body, which may be null or empty.
     */
    class SpeedReportCallback : Callback<List<SpeedReportRequestResponse>> {
        override fun onFailure(
            call: Call<List<SpeedReportRequestResponse>>,
            t: Throwable
        ) {
            EventBus.getDefault().post(AppException("speed_report_failed"))
        }

        override fun onResponse(
            call: Call<List<SpeedReportRequestResponse>>,
            response: Response<List<SpeedReportRequestResponse>>
        ) {
            EventBus.getDefault().post(AppException("speed_report_received", response.body()))
        }

    }
    class StoppageReportCallback : Callback<List<StoppageReportRequestResponse>> {
        override fun onFailure(
            call: Call<List<StoppageReportRequestResponse>>,
            t: Throwable
        ) {
            EventBus.getDefault().post(AppException("stoppage_report_failed"))
        }

        override fun onResponse(
            call: Call<List<StoppageReportRequestResponse>>,
            response: Response<List<StoppageReportRequestResponse>>
        ) {
            EventBus.getDefault().post(AppException("stoppage_report_received", response.body()))
        }

    }

    class InputReportCallback : Callback<InputRequestResponse> {
        override fun onFailure(
            call: Call<InputRequestResponse>,
            t: Throwable
        ) {
            EventBus.getDefault().post(AppException("input_report_failed"))
        }

        override fun onResponse(
            call: Call<InputRequestResponse>,
            response: Response<InputRequestResponse>
        ) {
            EventBus.getDefault().post(AppException("input_report_received", response.body()))
        }

    }

    class MiReportCallback(private val vehicleId: Long) :
        RetryingCallback<List<ReportCardData>>() {
        override fun handleFailure(
            call: Call<List<ReportCardData>>,
            t: Throwable
        ) {
            // Unlike the plain callbacks, these events also carry the vehicle id, and the failure
            // event carries the throwable's message.
            EventBus.getDefault().post(AppException("mi_report_failed", vehicleId, t.message))
        }

        override fun handleSuccess(
            call: Call<List<ReportCardData>>,
            response: Response<List<ReportCardData>>
        ) {
            EventBus.getDefault().post(AppException("mi_report_received", vehicleId, response.body()))
        }

    }

    private class ObdReportCallback(
        private val obdReportResponse: Resource<List<OBDReportResponse>>,
        private val liveData: MutableLiveData<Resource<List<OBDReportResponse>>>
    ) : Callback<List<OBDReportResponse>> {
        override fun onFailure(
            call: Call<List<OBDReportResponse>>,
            t: Throwable
        ) {
            // On failure only the error is set before the same Resource is posted. postValue
            // accepts calls from any thread and delivers the value on the main thread.
            obdReportResponse.error = t
            liveData.postValue(obdReportResponse)
        }

        override fun onResponse(
            call: Call<List<OBDReportResponse>>,
            response: Response<List<OBDReportResponse>>
        ) {
            // An error status or a response with no body is posted as an error, so observers always
            // see an outcome.
            val body = response.body()
            if (response.isSuccessful && body != null) {
                obdReportResponse.value = body
            } else {
                // A 404 answer stores an Exception reading "OBD report request returned HTTP 404";
                // a 204 with no body gives "HTTP 204".
                obdReportResponse.error = Exception("OBD report request returned HTTP ${response.code()}")
            }
            liveData.postValue(obdReportResponse)
        }
    }

    private class ObdFuelCardCallback(
        private val callback: ((OBDFuelSensorCardResponse?) -> Unit)?,
        private val vehicleId: Long
    ) : RetryingCallback<OBDFuelSensorCardResponse>() {
        override fun handleFailure(
            call: Call<OBDFuelSensorCardResponse>,
            t: Throwable
        ) {
            // The lambda is called before the event is posted, with null on failure and with the
            // body on success, and that body may itself be null.
            callback?.invoke(null)
            EventBus.getDefault().post(
                AppException(
                    "obd_input_card_data_failed",
                    vehicleId, t.message
                )
            )
        }

        override fun handleSuccess(
            call: Call<OBDFuelSensorCardResponse>,
            response: Response<OBDFuelSensorCardResponse>
        ) {
            callback?.invoke(response.body())
            EventBus.getDefault().post(
                AppException(
                    "obd_input_card_data_received",
                    vehicleId, response.body()
                )
            )
        }
    }
}
