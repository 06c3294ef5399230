package com.ixlevio.user.data.model

import com.google.gson.annotations.SerializedName

/**
<h1>AddNumberResponse.kt</h1>
 *
 * API response class for adding a phone number
 */
class AddNumberResponse {
    @SerializedName("success")
    var success: Boolean = false

    /**
     * Id of the added number; the OTP screen reads it as the "phone_id" extra.
     */
    @SerializedName("phone_id")
    var id: Long? = 0

    @SerializedName("message")
    var message: String? = ""

    @SerializedName("number")
    var number: String? = ""
}
