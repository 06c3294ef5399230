/*
 * Gson fills the four fields from each message. Each is nullable and stays null when its key is
 * missing, so both coordinates must be checked before the position is used.
 */
package com.ixlevio.vehicle1.model

import com.google.gson.annotations.SerializedName

/**
 * Payload of a "current_coordinate" message on the live-updates socket: where the vehicle is,
 * which way it points and how fast it goes (a bare number, in the vehicle's speed unit).
 */
class LiveTrackSocketModel {
    @SerializedName("latitude")
    var latitude: Double? = null

    @SerializedName("longitude")
    var longitude: Double? = null

    @SerializedName("orientation")
    var orientation: Double? = null

    @SerializedName("speed")
    var speed: Double? = null
}
