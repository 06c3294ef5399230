/*
 * Gson fills the five constructor fields from a trip entry; the @Transient fields hold screen
 * state on the same object.
 */
package com.ixlevio.reports.movement.model

import com.google.gson.annotations.SerializedName
import com.ixlevio.user.data.model.UnitModel

/**
 * One trip of the movement report. Times are epoch milliseconds; startTime, endTime, duration,
 * position and isSelected are filled on the device for display.
 */
class MovementRequestResponse(
    @SerializedName("start_time")
    var tripStartTs: Long = 0,
    @SerializedName("end_time")
    var tripEndTs: Long = 0,
    @SerializedName("distance_with_unit")
    var distanceWithUnit: UnitModel? = null,
    @SerializedName("start_address")
    var startAddress: String? = null,
    @SerializedName("end_address")
    var endAddress: String? = null
) {
    @Transient var startTime: String? = null
    @Transient var endTime: String? = null
    @Transient var duration: String? = null
    @Transient var position: Int = 0
    @Transient var isSelected: Boolean = false
}
