package com.ixlevio.reports.speed

import com.google.gson.annotations.SerializedName
import com.ixlevio.user.data.model.UnitModel

/**
 * Distance driven in each speed band (0-30, 30-50, 50-70, 70-100, >100) over the report range.
 */
data class SpeedReportRequestResponse(
    @SerializedName("low_range_distance")
    var lowRangeDistance: UnitModel? = null,
    @SerializedName("mid_range_distance")
    var midRangeDistance: UnitModel? = null,
    @SerializedName("high_range_distance")
    var highRangeDistance: UnitModel? = null,
    @SerializedName("higher_range_distance")
    var higherRangeDistance: UnitModel? = null,
    @SerializedName("highest_range_distance")
    var highestRangeDistance: UnitModel? = null,
    @SerializedName("speed_unit")
    var speedUnit: String? = null
)
