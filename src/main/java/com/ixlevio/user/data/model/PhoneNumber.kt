package com.ixlevio.user.data.model

import com.google.gson.annotations.SerializedName

/**
<h1>PhoneNumber.kt</h1>
 *
 * A phone number and whether it has been verified by OTP
 */
class PhoneNumber {
    @SerializedName("id")
    var id: Long = 0

    /**
     * True once the number has been confirmed with an OTP.
     */
    @SerializedName("otp_verified")
    var otpVerified: Boolean = false

    @SerializedName("number")
    var number: String = ""
}
