/*
 * Geofence record that Gson fills from JSON and that moves between Android components as a
 * Parcelable. Coordinates arrive as strings, and latLng parses them into a LatLng each time it is
 * read; writeToParcel uses that value. The parcel constructor and writeToParcel must keep the same
 * field order, because Parcel data is positional.
 */
package com.ixlevio.user.geofence.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

class Geofence : Parcelable {

    // Alias of lng, without its own backing field
    var long: String?
        get()= lng
        set(long){lng = long}

    @SerializedName("id")
    internal var id: Int? = null

    @SerializedName("name")
    internal var name: String? = null

    @SerializedName("lat")
    internal var lat: String? = null

    @SerializedName("long")
    internal var lng: String? = null

    @SerializedName("radius")
    internal var radius: Int? = null

    @SerializedName("updated_at")
    internal var updatedAt: Long? = null
    /**
     * Not written to the parcel, so a Geofence recreated through CREATOR has this set to null.
     */
    @SerializedName("bounding_box")
    internal var boundingBox: List<BoundingBox>? = null

    /**
     * readInt and readLong always return a value, so id, radius and updatedAt are non-null after
     * unparceling even though the properties are nullable.
     */
    constructor(`in`: Parcel) {
        id = `in`.readInt()
        name = `in`.readString()
        lat = `in`.readString()
        lng = `in`.readString()
        radius = `in`.readInt()
        updatedAt = `in`.readLong()
        `in`.readParcelable<LatLng>(LatLng::class.java.classLoader)
    }

    /**
     * Parsed on every access. Throws if lat or lng is null or is not a number; for example, lat
     * "12.5" gives latitude 12.5.
     */
    val latLng: LatLng
        get() = LatLng(lat?.toDouble()!!, lng?.toDouble()!!)

    /**
     * Throws if id, radius or updatedAt is null. The trailing LatLng is written and the parcel
     * constructor reads it back and discards it, so it must stay last.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(id!!)
        parcel.writeString(name)
        parcel.writeString(lat)
        parcel.writeString(lng)
        parcel.writeInt(radius!!)
        parcel.writeLong(updatedAt!!)
        parcel.writeParcelable(latLng, i)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Geofence> = object : Parcelable.Creator<Geofence> {
            override fun createFromParcel(`in`: Parcel): Geofence {
                return Geofence(`in`)
            }

            override fun newArray(size: Int): Array<Geofence?> {
                return arrayOfNulls(size)
            }
        }
    }

}
