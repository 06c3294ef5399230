package com.ixlevio.reports.stoppage

import com.google.gson.annotations.SerializedName

/**
 * One stop of the stoppage report: where and when (epoch milliseconds) the vehicle stood, and for
 * how many minutes.
 */
class StoppageReportRequestResponse(
    @SerializedName("start_time")
    var startTs: Long? = null,
    @SerializedName("end_time")
    var endTs: Long? = null,
    @SerializedName("duration")
    var duration: String? = null,
    @SerializedName("address")
    var address: String? = null,
    @SerializedName("latitude")
    var latitude: String? = null,
    @SerializedName("longitude")
    var longitude: String? = null
)
