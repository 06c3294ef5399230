/*
 * Parses a saved delivery address and, being Parcelable, can be passed between screens in a
 * Bundle; writeToParcel and CREATOR must agree on field order and on how each field is written.
 */
package com.ixlevio.taltazo_new.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson model of a saved delivery address for taltazo orders: the parts the form edits and the
 * complete address line the list shows.
 */
data class DeliveryAddressModel(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("house_number")
    val house_number: String? = null,
    @SerializedName("address_line_1")
    val address_line_1: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("pincode")
    val pincode: Int? = null,
    @SerializedName("complete_address")
    val complete_address: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue rather than writeInt, so a null id survives the round trip; both Int? fields
        // are read back with readValue.
        dest.writeValue(id)
        dest.writeString(house_number)
        dest.writeString(address_line_1)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeValue(pincode)
        dest.writeString(complete_address)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeliveryAddressModel> {
            override fun createFromParcel(source: Parcel): DeliveryAddressModel {
                // readValue takes a class loader; the model's own is passed for both Int? reads.
                val loader = DeliveryAddressModel::class.java.classLoader
                // Reads in exactly the write order: id, house number, address line, city, state,
                // pincode, complete address; any mismatch would shift every later field.
                return DeliveryAddressModel(
                    id = source.readValue(loader) as Int?,
                    house_number = source.readString(),
                    address_line_1 = source.readString(),
                    city = source.readString(),
                    state = source.readString(),
                    pincode = source.readValue(loader) as Int?,
                    complete_address = source.readString()
                )
            }

            override fun newArray(size: Int): Array<DeliveryAddressModel?> = arrayOfNulls(size)
        }
    }
}
