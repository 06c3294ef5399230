package com.ixlevio.landing.vehiclefragment.model

import com.google.gson.annotations.SerializedName
import com.ixlevio.user.data.model.UnitModel

/**
 * Gson model of a vehicle's report for today; times are in milliseconds.
 */
data class TodayReport(
    @SerializedName("distance")
    val distance: UnitModel? = null,
    @SerializedName("running_time")
    val runningTime: Long? = null,
    @SerializedName("stoppage_time")
    val stoppageTime: Long? = null
)
