/*
 * Describes one TaltaZo limit as read from JSON by Gson, and can be written to a Parcel to pass it
 * between Android components. The Parcel constructor and writeToParcel must handle the fields in
 * the same order and with the same types: a string, a float, four nullable Longs, then an int.
 */
package app.di.network.session

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LimitingTaltazoDescription(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("amount")
    val amount: Float = -1f,
    @SerializedName("amount_spent")
    val amountSpent: Long? = -1L,
    @SerializedName("active_since")
    val activeSince: Long? = -1L,
    @SerializedName("deactivated_at")
    val deactivatedAt: Long? = -1L,
    @SerializedName("breached_at")
    val breachedAt: Long? = -1L,
    @SerializedName("limit_type")
    val limitingType: Int = -1
) : Parcelable {
    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<LimitingTaltazoDescription> {
        override fun createFromParcel(parcel: Parcel): LimitingTaltazoDescription {
            return LimitingTaltazoDescription(parcel)
        }

        override fun newArray(size: Int): Array<LimitingTaltazoDescription?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A null written with writeValue reads back as null, and as? Long keeps it null. A null string
     * becomes an empty name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readFloat(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeFloat(amount)
        // writeValue is used instead of writeLong because these four fields are nullable, and
        // writeValue also records the type so null can be written.
        parcel.writeValue(amountSpent)
        parcel.writeValue(activeSince)
        parcel.writeValue(deactivatedAt)
        parcel.writeValue(breachedAt)
        parcel.writeInt(limitingType)
    }
}
