/*
 * Gson fills data from the reply's data object; it stays null when absent.
 */
package com.ixlevio.vehicle1.immoblise.model

import com.google.gson.annotations.SerializedName

/**
 * Mobilizer status of a vehicle; data carries the state the vehicle screen applies.
 */
class MobilizerResponse {
    @SerializedName("data")
    var data: Data? = null
}
