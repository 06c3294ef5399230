/*
 * Holds one vehicle's position entry as deserialized by Gson, mapping each field from the JSON key
 * in its @SerializedName, and derives a map coordinate and a motion status from it.
 */
package com.ixlevio.prisavel.model

import app.vehicle.expiry.VehicleExpiryText
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.ixlevio.user.data.model.UnitModel
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail

class VehicleLocation {
    @SerializedName("id")
    var vehicleId: Long? = 0

    @SerializedName("lat")
    var lat: String? = null

    @SerializedName("vehicle_number")
    var vehicleNumber: String? = null

    @SerializedName("long")
    var long: String? = null

    @SerializedName("time")
    var time: Int? = null

    @SerializedName("distance_with_unit")
    var distance: UnitModel? = null

    @SerializedName("polyline_points")
    var polylinePoints: String? = null

    @SerializedName("orientation")
    var orientation: String? = null

    @SerializedName("icon_details")
    var iconDetails: VehicleIconDetail? = null

    @SerializedName("icon_kind")
    var icon_kind: String? = null

    /**
     * lat and long are parsed from strings on every read. A missing value throws
     * NullPointerException, and a non-numeric one throws NumberFormatException.
     */
    val latLng: LatLng get() = LatLng(lat!!.toDouble(), long!!.toDouble())

    val motionStatus: Int
        get() = vehicleId?.let { VehicleExpiryText.getMovementStatus(it) } ?: 6
}
