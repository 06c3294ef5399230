/*
 * Holds a card's id, title, error text and progress text, and is Parcelable so it can travel in a
 * Bundle. The parcel constructor reads back the four strings in the same order that writeToParcel
 * writes them.
 */
package app.card

import android.os.Parcel
import android.os.Parcelable

class CardInfo(
    private var id: String?,
    var errorText: String?,
    private var title: String?,
    var progressText: String?
) : Parcelable {

    /**
     * Starts with all four fields at null, then fills them from the parcel. The read order is
     * errorText, title, id, progressText, which follows writeToParcel rather than the primary
     * constructor; if the two orders differ, values land in the wrong fields.
     */
    constructor(parcel: Parcel) : this(null, null, null, null) {
        errorText = parcel.readString()
        title = parcel.readString()
        id = parcel.readString()
        progressText = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(errorText)
        parcel.writeString(title)
        parcel.writeString(id)
        parcel.writeString(progressText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardInfo> {
        override fun createFromParcel(parcel: Parcel): CardInfo {
            return CardInfo(parcel)
        }

        override fun newArray(size: Int): Array<CardInfo?> {
            return arrayOfNulls(size)
        }
    }
}
