package com.ixlevio.landing.updater.model

import com.google.gson.annotations.SerializedName

/**
 * Reply of GET api/v1/app/update, handed to the update checker's callback as it came.
 */
class UpdateResponse(
    @SerializedName("latest_version")
    val latestVersion: Int = -1,
    @SerializedName("force_update")
    val forceUpdate: Boolean = false,
    @SerializedName("message")
    val message: String? = null
)
