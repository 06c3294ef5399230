/*
 * Holds one contact's id, name, emails and numbers, serialised to JSON under the annotated keys
 * and passed between Android components as a Parcelable. Equality and hashing use only contactId,
 * while sorting uses displayName. The parcel constructor must read the fields in exactly the order
 * writeToParcel writes them.
 */
package app.contacts

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Contact(val contactId :Long) : Parcelable,Comparable<Contact>{

    @SerializedName("name")
    lateinit var  displayName: String

    @SerializedName("emails")
    var emails = arrayListOf<String>()
        private set

    @SerializedName("numbers")
    var numbers = arrayListOf<String>()
        private set

    /**
     * Reads the id first to feed the primary constructor, then the remaining fields; a null string
     * or list becomes an empty value.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong()) {
        displayName = parcel.readString() ?: ""
        emails = parcel.createStringArrayList() ?: arrayListOf()
        numbers = parcel.createStringArrayList() ?: arrayListOf()
    }

    override fun compareTo(other: Contact): Int {

        return this.displayName.compareTo(other.displayName)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other == null || Contact::class.java != other.javaClass) return false

        val contact = other as Contact

        return contactId == contact.contactId
    }

    override fun hashCode(): Int {
        // Folds the high 32 bits into the low ones, so an id of 2^32 + 5 gives 5 xor 1 = 4.
        return (contactId xor (contactId ushr 32)).toInt()
    }

    override fun toString(): String {
        return "{name = " + displayName + ", numbers = " + numbers + ", emails= " + emails+"}"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(contactId)
        parcel.writeString(displayName)
        parcel.writeStringList(emails)
        parcel.writeStringList(numbers)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Contact> {
        override fun createFromParcel(parcel: Parcel): Contact {
            return Contact(parcel)
        }
        override fun newArray(size: Int): Array<Contact?> {
            return arrayOfNulls(size)
        }
    }

}
