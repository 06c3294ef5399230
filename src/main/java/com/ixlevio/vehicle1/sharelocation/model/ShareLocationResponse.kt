/*
 * Gson fills these nullable fields from the "url" and "expiry_time" keys, and a missing key leaves
 * its field null.
 */
package com.ixlevio.vehicle1.sharelocation.model

import com.google.gson.annotations.SerializedName

/** Link that shares a vehicle's live location until it expires. */
class ShareLocationResponse {
    @SerializedName("url")
    var url: String? = null

    @SerializedName("expiry_time")
    var expiryTime: Long? = null
}
