package com.ixlevio.taltazo.kycFlow.model

import com.google.gson.annotations.SerializedName

/**
 * Review state of a KYC record (a ReviewStatus value) and, when rejected, the fields at fault.
 */
data class KycDetailsMeta(
    @SerializedName("status") val status: Int? = null,
    @SerializedName("errors") val errors: List<KycFieldErrorModel>? = null
)
