/*
 * Parses the reply that wraps the saved address under the address key; address stays null when
 * that key is absent.
 */
package com.ixlevio.taltazo_new.model

import com.google.gson.annotations.SerializedName

/**
 * Reply to adding or updating a delivery address; the saved address is nested.
 */
class DeliveryAddressResponse {
    @SerializedName("address")
    var address: DeliveryAddressModel? = null
}
