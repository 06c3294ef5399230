/*
 * Holds the certificate prefill details both as a Gson model and as a Parcelable, so they can
 * travel in a Bundle between screens; writeToParcel and CREATOR convert it by hand.
 */
package com.ixlevio.taltazo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The owner and vehicle details the server already holds for a taltazo's installation
 * certificate; they prefill the certificate form.
 */
data class FastCertficateUserDetails(
    @SerializedName("name") val name: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("vehicle_make") val vehicleMake: String? = null,
    @SerializedName("chassis_number") val chassisNumber: String? = null
) : Parcelable {

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that same
     * order, so both must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(address)
        dest.writeString(vehicleMake)
        dest.writeString(chassisNumber)
    }

    /**
     * No file descriptors are written.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FastCertficateUserDetails> {
            override fun createFromParcel(source: Parcel) = FastCertficateUserDetails(
                source.readString(), source.readString(), source.readString(), source.readString()
            )

            override fun newArray(size: Int): Array<FastCertficateUserDetails?> = arrayOfNulls(size)
        }
    }
}
