package com.ixlevio.taltazo_new.model

import com.google.gson.annotations.SerializedName

/**
 * Reply to a taltazo order: the id of the new taltazo and the payment link to open.
 */
data class TaltazoApplicationResponse(
    @SerializedName("taltazo_id")
    val taltazoId: String? = null,
    @SerializedName("deep_link")
    val deepLink: String? = null
)
