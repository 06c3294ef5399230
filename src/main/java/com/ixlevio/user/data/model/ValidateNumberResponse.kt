/*
 * Gson fills each field from the JSON key named in its SerializedName, and a key the reply leaves
 * out keeps the initializer shown here.
 */
package com.ixlevio.user.data.model

import com.google.gson.annotations.SerializedName

/**
 * API response to validating a phone number before sign-in; the OTP screen gets its number and
 * phone id.
 */
class ValidateNumberResponse {
    @SerializedName("success")
    var success: Boolean = false

    /**
     * This stays 0 when the reply has no phone_id and becomes null only when the reply sends null.
     */
    @SerializedName("phone_id")
    var phoneId: Long? = 0

    @SerializedName("message")
    var message: String? = ""

    @SerializedName("number")
    var number: String? = ""

    @SerializedName("is_registered")
    var isRegistered: Boolean = false
}
