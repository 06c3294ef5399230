/*
 * Gson model of the timeline reply: timeline lists the segments and motion holds the totals, each
 * left null when the reply omits it.
 */
package com.ixlevio.vehicle1.history.timelineresponsemodel

import com.google.gson.annotations.SerializedName
import com.ixlevio.user.data.model.UnitModel

/** A vehicle's movements and stoppages over a time range, with their totals. */
class TimeLineResponse {
    @SerializedName("timeline")
    var timeline: List<Timeline>? = null

    @SerializedName("motion")
    var motion: Motion? = null
}

/** Totals of the range: running and stopped time (seconds) and distance. */
class Motion {
    /**
     * Each total is a UnitModel, not a bare number, and is null when its key is missing.
     */
    @SerializedName("total_running_time")
    var totalRunningTime: UnitModel? = null

    @SerializedName("total_stoppage_time")
    var totalStoppageTime: UnitModel? = null

    @SerializedName("total_distance")
    var totalDistance: UnitModel? = null
}
