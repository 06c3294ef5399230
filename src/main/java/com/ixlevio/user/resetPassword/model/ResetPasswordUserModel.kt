/*
 * Nullable user data from a reset reply, including the new authentication token; user_id is a
 * String here.
 */
package com.ixlevio.user.resetPassword.model

import com.google.gson.annotations.SerializedName

data class ResetPasswordUserModel(
    @SerializedName("user_id") val userID: String? = null,
    @SerializedName("phone_number") val phoneNumber: String? = null,
    @SerializedName("new_authentication_token") val token: String? = null
)
