/*
 * Gson model of the show_agreement flag, which is null when the JSON omits it.
 */
package consent.model

import com.google.gson.annotations.SerializedName

data class ShowConsentDialogResponse(
        @SerializedName("show_agreement")
        val showDialog : Boolean? = null
)
