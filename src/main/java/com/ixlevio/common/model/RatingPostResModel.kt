package com.ixlevio.common.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model of the reply to a submitted app rating.
 */
data class RatingPostResModel(
    @SerializedName("success")
    val success: Boolean? = null
)
