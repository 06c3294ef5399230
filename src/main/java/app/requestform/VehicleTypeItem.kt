/*
 * Describes one vehicle type choice: a display name, an icon resource, a type code and two color
 * values, and lets it travel through a Parcel. writeToParcel and the Parcel constructor must keep
 * the same field order: name, icon, type, background color, status bar color. Equality and hashing
 * cover all five fields.
 */
package app.requestform

import android.os.Parcel
import android.os.Parcelable

class VehicleTypeItem(
    val vehicleName: String,
    val vehicleIconId: Int,
    val vehicleType: Int,
    val vehicleBgColor: Int,
    val vehicleStatusBarColor: Int
) : Parcelable {
    /** The names the onboarding screens read these fields under. */
    val iconRes: Int get() = vehicleIconId
    val num: Int get() = vehicleType
    val colorRes: Int get() = vehicleBgColor
    val darkColorRes: Int get() = vehicleStatusBarColor

    /** Unique per vehicle type, shared by the list image and the fleet size screen's image. */
    val transitionName: String get() = "vehicle_type_$vehicleType"

    override fun toString(): String {
        return "VehicleType(vehicleName='$vehicleName', vehicleIconId=$vehicleIconId, vehicleType=$vehicleType, vehicleBgColor=$vehicleBgColor, vehicleStatusBarColor=$vehicleStatusBarColor)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vehicleName)
        parcel.writeInt(vehicleIconId)
        parcel.writeInt(vehicleType)
        parcel.writeInt(vehicleBgColor)
        parcel.writeInt(vehicleStatusBarColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VehicleTypeItem) return false

        if (vehicleName != other.vehicleName) return false
        if (vehicleIconId != other.vehicleIconId) return false
        if (vehicleType != other.vehicleType) return false
        if (vehicleBgColor != other.vehicleBgColor) return false
        if (vehicleStatusBarColor != other.vehicleStatusBarColor) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in with a multiplier of 31, and overflow wraps. For example, a name
        // hash of 1 with fields 2, 3, 4, 5 gives 33, then 1026, then 31810, then 986115.
        var result = vehicleName.hashCode()
        result = 31 * result + vehicleIconId
        result = 31 * result + vehicleType
        result = 31 * result + vehicleBgColor
        result = 31 * result + vehicleStatusBarColor
        return result
    }

    /**
     * Parcelable requires a companion named CREATOR so the platform can rebuild instances and
     * arrays of them.
     */
    companion object CREATOR : Parcelable.Creator<VehicleTypeItem> {
        override fun createFromParcel(parcel: Parcel): VehicleTypeItem {
            return VehicleTypeItem(parcel)
        }

        override fun newArray(size: Int): Array<VehicleTypeItem?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * Reads must follow the write order exactly. A null name read back becomes "" so the non-null
     * field holds.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

}
