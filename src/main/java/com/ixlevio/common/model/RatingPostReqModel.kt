package com.ixlevio.common.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model of an app rating sent to the server: the stars given and the optional feedback text.
 */
data class RatingPostReqModel(
    @SerializedName("rating")
    val rating: Float? = null,
    @SerializedName("feedback")
    val feedback: String? = null
)
