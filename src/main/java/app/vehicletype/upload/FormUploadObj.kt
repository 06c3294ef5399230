/*
 * Holds the body of a service request form, which Gson serializes under the snake_case keys given
 * in SerializedName. The vehicle type and request type may be null. The delivery location is
 * optional and can be changed after construction. Equality, hashing and toString cover all four
 * fields.
 */
package app.vehicletype.upload

import com.google.gson.annotations.SerializedName

class FormUploadObj(
        @SerializedName(value = "vehicle_type")
        val vehicleType: Int?,
        @SerializedName(value = "quantity")
        val numberOfVehicles: Int,
        @SerializedName(value = "request_type")
        val serviceType: Int?,
        @SerializedName(value = "delivery_location")
        var deliveryAddress: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FormUploadObj) return false

        if (vehicleType != other.vehicleType) return false
        if (numberOfVehicles != other.numberOfVehicles) return false
        if (serviceType != other.serviceType) return false
        if (deliveryAddress != other.deliveryAddress) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0 to the hash, which matches equals treating two nulls as equal.
        var result = vehicleType?.hashCode() ?: 0
        result = 31 * result + numberOfVehicles
        result = 31 * result + (serviceType?.hashCode() ?: 0)
        result = 31 * result + (deliveryAddress?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FormUploadObj(vehicleType=$vehicleType, numberOfVehicles=$numberOfVehicles, serviceType=$serviceType, deliveryAddress=$deliveryAddress)"
    }
}
