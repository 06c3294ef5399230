/*
 * Carries one transaction status between Gson, the app and Android Parcels, with Parcelable
 * written by hand. writeToParcel and the CREATOR handle the same ten values in the same order,
 * because a Parcel has no field names. A new field must go at the same position in both.
 */
package com.ixlevio.dashboard.moneyrequest.fragment.viewmodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson model of a payment-gateway transaction status: amount, status code, transaction id and
 * time (epoch milliseconds), the support phone, and whether the app should keep polling
 * (stopHittingApi false) or open deepLink. Also built from the gateway's callback URL.
 */
data class PgCheckStatusResponse(
    @SerializedName("amount")
    val amount: Double? = null,
    @SerializedName("deep_link")
    val deepLink: String? = null,
    @SerializedName("pg_support_phone")
    val pgSupportPhone: String? = null,
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("stop_hitting_api")
    val stopHittingApi: Boolean? = null,
    @SerializedName("txn_epoch")
    val txnEpoch: Long? = null,
    @SerializedName("txn_id")
    val txnId: String? = null,
    @SerializedName("vehicle_number")
    val vehicleNumber: String? = null,
    @SerializedName("from_notification")
    val fromNotification: Boolean? = null,
    @SerializedName("request_id")
    val requestId: String? = null
) : Parcelable {

    /**
     * Getter-only aliases with no backing field that return the camelCase values. Gson reads
     * fields, so it never fills or writes these.
     */
    val vehicle_number: String? get() = vehicleNumber
    val from_notification: Boolean? get() = fromNotification
    val request_id: String? get() = requestId

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue keeps null for the nullable numbers and booleans and records each value's
        // type. readValue then returns the same boxed type that the casts in createFromParcel
        // expect.
        dest.writeValue(amount)
        dest.writeString(deepLink)
        dest.writeString(pgSupportPhone)
        dest.writeValue(status)
        dest.writeValue(stopHittingApi)
        dest.writeValue(txnEpoch)
        dest.writeString(txnId)
        dest.writeString(vehicleNumber)
        dest.writeValue(fromNotification)
        dest.writeString(requestId)
    }

    /**
     * 0, because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PgCheckStatusResponse> {
            override fun createFromParcel(source: Parcel): PgCheckStatusResponse {
                // readValue takes a class loader; the boxed standard types written here need no
                // lookup through it.
                val loader = PgCheckStatusResponse::class.java.classLoader
                return PgCheckStatusResponse(
                    amount = source.readValue(loader) as Double?,
                    deepLink = source.readString(),
                    pgSupportPhone = source.readString(),
                    status = source.readValue(loader) as Int?,
                    stopHittingApi = source.readValue(loader) as Boolean?,
                    txnEpoch = source.readValue(loader) as Long?,
                    txnId = source.readString(),
                    vehicleNumber = source.readString(),
                    fromNotification = source.readValue(loader) as Boolean?,
                    requestId = source.readString()
                )
            }

            override fun newArray(size: Int): Array<PgCheckStatusResponse?> = arrayOfNulls(size)
        }
    }
}
