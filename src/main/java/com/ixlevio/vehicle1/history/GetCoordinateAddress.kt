/*
 * Gson fills addresses, and entries are nullable, so a requested coordinate may have no address.
 */
package com.ixlevio.vehicle1.history

import app.vehicle.history.CurrentAddressInfo
import com.google.gson.annotations.SerializedName

/** Addresses of the coordinates asked for, in the order they were asked. */
class GetCoordinateAddress {
    @SerializedName("addresses")
    var addresses: List<CurrentAddressInfo?>? = null
}
