/*
 * Gson model of a reply that holds an optional success flag kept private.
 */
package consent.model

import com.google.gson.annotations.SerializedName

data class BasicSuccessResponse(
        @SerializedName("success")
        private val success: Boolean? = null
)
