package com.ixlevio.taltazo.kycFlow.model

import com.google.gson.annotations.SerializedName

/**
 * KYC record of the account as api/v1/kyc returns it: the submitted details and the review meta.
 */
data class KycDetailResponse(
    @SerializedName("data")
    val data: KycDetailsModel? = null,
    @SerializedName("meta")
    val meta: KycDetailsMeta? = null
)
