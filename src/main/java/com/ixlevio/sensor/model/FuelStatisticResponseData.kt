/*
 * Passing through a Parcel turns the whole tree into one Gson JSON string and back, so the nested
 * classes need no Parcelable code of their own.
 */
package com.ixlevio.sensor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * A vehicle's fuel statistics: the level readings, refills and drains (possible theft), the tanks
 * and the period's summary. Parcelled as its JSON, for the landscape chart screen.
 */
data class FuelStatisticResponseData(
    @SerializedName("data") val data: FuelStatisticData? = null
) : Parcelable {

    /**
     * Every field is nullable, so a reply that lacks any list or figure still parses.
     */
    data class FuelStatisticData(
        @SerializedName("readings") val readings: List<FuelReading>? = null,
        @SerializedName("refills") val refills: List<AlertsDataModel>? = null,
        @SerializedName("drains") val drains: List<AlertsDataModel>? = null,
        @SerializedName("tanks") val tanks: List<FuelSensor>? = null,
        @SerializedName("fuel_capacity") val fuelCapacity: Double? = null,
        @SerializedName("fuel_consumed") val fuelConsumed: Double? = null,
        @SerializedName("distance") val distance: Double? = null,
        @SerializedName("fuel_efficiency") val fuelEfficiency: Double? = null,
        @SerializedName("average_speed") val averageSpeed: Double? = null
    )

    /** The fuel level (litres) at a time (seconds). */
    data class FuelReading(
        @SerializedName("timestamp") val timestamp: Long? = null,
        @SerializedName("value") val value: Double? = null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        /**
         * Writes exactly one string, and createFromParcel reads exactly one back, so the two must
         * stay in step.
         */
        parcel.writeString(Gson().toJson(this))
    }

    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when it reads a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<FuelStatisticResponseData> {
        override fun createFromParcel(parcel: Parcel): FuelStatisticResponseData =
            Gson().fromJson(parcel.readString(), FuelStatisticResponseData::class.java)

        override fun newArray(size: Int): Array<FuelStatisticResponseData?> = arrayOfNulls(size)
    }
}
