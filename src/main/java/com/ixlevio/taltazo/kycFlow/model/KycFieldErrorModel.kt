package com.ixlevio.taltazo.kycFlow.model

import com.google.gson.annotations.SerializedName

/** Why the reviewer rejected one KYC field; field_name is the form key (e.g. "pan_url"). */
data class KycFieldErrorModel(
    @SerializedName("field_name") val field_name: String? = null,
    @SerializedName("reasons") val reasons: String = ""
)
