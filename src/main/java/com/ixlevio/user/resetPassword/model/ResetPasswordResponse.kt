/*
 * Gson reply to a reset; a missing message or missing user data stays null.
 */
package com.ixlevio.user.resetPassword.model

import com.google.gson.annotations.SerializedName

data class ResetPasswordResponse(
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: ResetPasswordUserModel? = null
)
