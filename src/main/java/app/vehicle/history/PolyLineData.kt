/*
 * Holds one point of a recorded route, mapped from the JSON keys latitude, longitude, orientation,
 * speed_with_unit and time, with coordinates kept as strings rather than numbers. Getters and
 * setters expose the private fields. Equality, hashing and the text form all cover the same five
 * fields, so two points with identical values are equal and hash alike.
 */
package app.vehicle.history

import com.google.gson.annotations.SerializedName
import com.ixlevio.user.data.model.UnitModel

class PolyLineData(
    @SerializedName("latitude")
    private var latitude: String? = null,
    @SerializedName("longitude")
    private var longitude: String? = null,
    @SerializedName("orientation")
    private var orientation: Float? = null,
    @SerializedName("speed_with_unit")
    private var speed: UnitModel? = null,
    @SerializedName("time")
    private var time: Long? = null
) {

    fun getLatitude() = latitude

    fun getLongitude() = longitude

    fun getOrientation() = orientation

    fun getSpeed() = speed

    fun getTime() = time

    /**
     * Returns the same stored string as getLatitude, unchanged and unformatted.
     */
    fun getLatitudeString() = latitude

    fun getLongitudeString() = longitude

    fun setLatitude(latitude: String?) {
        this.latitude = latitude
    }

    fun setLongitude(longitude: String?) {
        this.longitude = longitude
    }

    fun setOrientation(orientation: Float?) {
        this.orientation = orientation
    }

    fun setSpeed(speed: UnitModel?) {
        this.speed = speed
    }

    fun setTime(time: Long?) {
        this.time = time
    }

    /**
     * Value equality over all five fields, where two nulls count as equal; whether two speeds
     * match depends on UnitModel's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PolyLineData) return false

        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (orientation != other.orientation) return false
        if (speed != other.speed) return false
        if (time != other.time) return false

        return true
    }

    /**
     * Combines the fields with the usual 31 multiplier and lets a null field add 0, so a point
     * with every field null hashes to 0; it must cover the same fields as equals.
     */
    override fun hashCode(): Int {
        var result = latitude?.hashCode() ?: 0
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (orientation?.hashCode() ?: 0)
        result = 31 * result + (speed?.hashCode() ?: 0)
        result = 31 * result + (time?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        return "PolyLineData(latitude=" + latitude + ", longitude=" + longitude +
                ", orientation=" + orientation +
                ", speed=" + speed + ", time=" + time +
                ")"
    }
}
