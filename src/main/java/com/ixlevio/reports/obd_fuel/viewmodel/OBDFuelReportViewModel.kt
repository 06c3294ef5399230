/*
 * load swaps the repository's LiveData behind one long-lived MediatorLiveData, so observers
 * subscribe to report once and see every later load.
 */
package com.ixlevio.reports.obd_fuel.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import app.common.Resource
import app.reports.request.ReportRequest
import com.ixlevio.reports.obd_fuel.model.OBDReportResponse

/**
 * Loads the OBD fuel readings of a vehicle over a range; report always carries the latest load.
 */
class OBDFuelReportViewModel : ViewModel() {

    lateinit var reportRequest: ReportRequest

    val report = MediatorLiveData<Resource<List<OBDReportResponse>>>()
    private var source: LiveData<Resource<List<OBDReportResponse>>>? = null

    fun load(vehicleId: Long, startTs: Long, endTs: Long, fuelType: Int) {
        // Removing the old source first stops an earlier, slower response from overwriting the
        // newer one.
        source?.let { report.removeSource(it) }
        // When loadObdReport returns null, source becomes null and report keeps its last value.
        source = reportRequest.loadObdReport(vehicleId, startTs, endTs, fuelType)?.also { liveData ->
            report.addSource(liveData) { report.value = it }
        }
    }
}
