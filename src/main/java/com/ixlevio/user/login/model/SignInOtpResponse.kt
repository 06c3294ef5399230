/*
 * Gson-mapped reply to an OTP sign-in, with success and sign-up flags, a message, phone id,
 * timestamp, number and an optional user.
 */
package com.ixlevio.user.login.model

import com.google.gson.annotations.SerializedName
import com.ixlevio.user.data.model.UserDataResponse

class SignInOtpResponse {

    /**
     * Keeps false when the JSON has no is_signup, since the no-arg constructor runs this
     * initializer.
     */
    @SerializedName("is_signup")
    var isSignUp: Boolean = false


    @SerializedName("success")
    var isSuccess: Boolean = false

    @SerializedName("message")
    var message: String? = null

    @SerializedName("phone_id")
    var phoneId: Long? = null

    @SerializedName("last_updated_at")
    var lastUpdatedAt: Long? = null


    @SerializedName("number")
    var number: String? = null

    @SerializedName("user")
    var userDataResponse: UserDataResponse? = null


}
