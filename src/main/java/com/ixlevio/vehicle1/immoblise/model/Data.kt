/*
 * Gson fills both nullable Ints, which stay null when the reply omits them, a value matching none
 * of the codes listed.
 */
package com.ixlevio.vehicle1.immoblise.model

import com.google.gson.annotations.SerializedName

/**
 * Mobilizer state of a vehicle: mobilized is 0 when the vehicle is not locked; the request status
 * is 0 with no pending request, 1 for a pending unlock and 2 for a pending lock.
 */
class Data {
    @SerializedName("mobilized")
    var mobilized: Int? = null

    @SerializedName("mobilization_request_status")
    var mobilizationRequestStatus: Int? = null
}
