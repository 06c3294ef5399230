/*
 * Gson fills every field from the device reply. All of them are nullable and start null, so any
 * key the reply omits reads as null.
 */
package com.ixlevio.vehicle1.model

import com.google.gson.annotations.SerializedName

/**
 * Tracking device and subscription of a vehicle, as shown on the vehicle details screen.
 */
class DeviceDetails {
    @SerializedName("display_number")
    var displayNumber: String? = null

    @SerializedName("odometer_reading")
    var odometerReading: Double? = null

    @SerializedName("number")
    var number: String? = null

    @SerializedName("device_type")
    var deviceType: String? = null

    @SerializedName("serial_number")
    var serialNumber: String? = null

    /**
     * The Kotlin name differs from the JSON key installed_ts, so code must read it as
     * installatedTS.
     */
    @SerializedName("installed_ts")
    var installatedTS: Long? = null

    @SerializedName("subscription_starting_ts")
    var subscriptionStartingTs: Long? = null

    /**
     * Start and expiry are both nullable, so a vehicle without subscription data has neither.
     */
    @SerializedName("subscription_expires_ts")
    var subscriptionExpiresTs: Long? = null
}
