/*
 * Gson maps a response with message, id and success fields onto this immutable class.
 */
package com.ixlevio.common.model

import com.google.gson.annotations.SerializedName

data class ReferrerDetailModel(
    @SerializedName("message")
    val message: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("success")
    val success: Boolean
)
