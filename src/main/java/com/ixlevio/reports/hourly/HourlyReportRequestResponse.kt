/*
 * Gson model for one row of an hourly report, holding location, start and end times, duration, and
 * speeds and distance with units. Every field has a default, so Kotlin also generates a
 * no-argument constructor.
 */
package com.ixlevio.reports.hourly

import com.google.gson.annotations.SerializedName
import com.ixlevio.landing.vehiclefragment.model.Location
import com.ixlevio.user.data.model.UnitModel

/**
 * Keys missing from the JSON leave the defaults in place: null, or 0.0 for duration.
 */
data class HourlyReportRequestResponse(
    @SerializedName("location")
    var location: Location? = null,

    @SerializedName("start_time")
    var startTs: Long? = null,

    @SerializedName("end_time")
    var endTs: Long? = null,

    @SerializedName("duration")
    var duration: Double = 0.0,

    @SerializedName("max_speed_with_unit")
    var maxSpeed: UnitModel? = null,

    @SerializedName("avg_speed_with_unit")
    var avgSpeed: UnitModel? = null,

    @SerializedName("distance_travelled_with_unit")
    var distanceTravelled: UnitModel? = null
)
