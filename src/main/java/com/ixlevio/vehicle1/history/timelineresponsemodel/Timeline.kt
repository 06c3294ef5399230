package com.ixlevio.vehicle1.history.timelineresponsemodel

import com.google.gson.annotations.SerializedName

/**
 * One movement or stoppage: times in seconds, sequence as "lat,lng", movementStatus "Moving" or
 * "Stopped".
 */
data class Timeline(
    @SerializedName("time_diff") val timeDiff: Int? = null,
    @SerializedName("started_ts") val startedTs: Int? = null,
    @SerializedName("sequence") val sequence: String? = null,
    @SerializedName("movement_status") val movementStatus: String? = null,
    @SerializedName("ended_ts") val endedTs: Int? = null,
    @SerializedName("location_name") val locationName: String? = null,
)
