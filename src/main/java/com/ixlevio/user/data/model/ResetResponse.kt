package com.ixlevio.user.data.model

import com.google.gson.annotations.SerializedName

/**
<h1>ResetResponse.kt</h1>
 *
 * API response class for a reset request
 */
class ResetResponse {
    /**
     * Nullable, so an absent field reads as null rather than false.
     */
    @SerializedName("success")
    var success: Boolean?=false
}
