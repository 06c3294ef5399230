/*
 * Carries the picked place into EtaFragment.newInstance as a Parcelable; writeToParcel and the
 * parcel constructor handle address, latitude and longitude in the same order.
 */
package com.ixlevio.vehicle1.eta.model

import android.os.Parcel
import android.os.Parcelable

/** A place picked as an ETA destination. */
class LocoPlace(
    val address: String?,
    val latitude: Double?,
    val longitude: Double?,
) : Parcelable {
    /**
     * readValue, paired with writeValue, keeps a null coordinate null instead of turning it into
     * 0.0, and the as? cast gives null for anything that is not a Double.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(address)
        dest.writeValue(latitude)
        dest.writeValue(longitude)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LocoPlace> {
        override fun createFromParcel(parcel: Parcel) = LocoPlace(parcel)
        override fun newArray(size: Int) = arrayOfNulls<LocoPlace>(size)
    }
}
