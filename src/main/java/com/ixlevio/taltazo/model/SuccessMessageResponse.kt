package com.ixlevio.taltazo.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model of a plain reply to a write request: whether it succeeded, and a message.
 */
data class SuccessMessageResponse(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("message")
    val message: String? = null
)
