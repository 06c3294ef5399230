/*
 * Wraps a list of contacts under the JSON key "contacts" and makes it Parcelable by writing the
 * list as typed Contact entries.
 */
package app.contacts

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ContactUploadRequest() : Parcelable {

    @SerializedName("contacts")
    var contacts : List<Contact>? = null

    /**
     * Reads the list back with Contact.CREATOR; a list written as null comes back null.
     */
    constructor(parcel: Parcel) : this() {
        contacts = parcel.createTypedArrayList(Contact.CREATOR)
    }


    override fun toString(): String {
        return "ContactUploadObj{" +
                "contactList=" + contacts +
                '}'.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This must stay the only value written, so that the parcel constructor reads it back in
        // step.
        parcel.writeTypedList(contacts)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContactUploadRequest> {
        override fun createFromParcel(parcel: Parcel): ContactUploadRequest {
            return ContactUploadRequest(parcel)
        }

        override fun newArray(size: Int): Array<ContactUploadRequest?> {
            return arrayOfNulls(size)
        }
    }

}
