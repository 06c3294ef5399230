/*
 * Gson fills locationList. polyLineDataList is transient, so it never goes to or comes from JSON
 * and stays null until invalidateAndSetPolyLineDataList runs.
 */
package com.ixlevio.vehicle1.history

import app.vehicle.history.PolyLineData
import com.google.gson.annotations.SerializedName

/**
 * The route of a vehicle over a time range, as the history endpoint returns it.
 */
class HistoryData(
    @SerializedName("location_list")
    var locationList: List<PolyLineData>? = null
) {
    /** The points of locationList that have both coordinates, set by invalidateAndSetPolyLineDataList. */
    @Transient
    var polyLineDataList: List<PolyLineData>? = null

    /** Drops the points that lack a latitude or longitude and keeps the rest as polyLineDataList. */
    fun invalidateAndSetPolyLineDataList(locations: List<PolyLineData>) {
        // This filters its argument rather than locationList; an empty input gives an empty list,
        // not null.
        polyLineDataList = locations.filter { it.getLatitude() != null && it.getLongitude() != null }
    }
}
