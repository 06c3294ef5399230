/*
 * Every parameter has a default, so a reply missing message or success gives an empty map instead
 * of null.
 */
package com.ixlevio.taltazo.model

import com.google.gson.annotations.SerializedName

/**
 * Reply to a bulk taltazo request: message.success maps each requested vehicle's placeholder key
 * to the id of the taltazo created for it.
 */
data class TaltazoBulkResponse(
    @SerializedName("message")
    val message: BulkMessage = BulkMessage()
) {
    data class BulkMessage(
        @SerializedName("success")
        val success: Map<String, String> = emptyMap()
    )
}
