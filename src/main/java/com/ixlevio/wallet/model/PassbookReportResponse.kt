/*
 * Gson maps these keys onto nullable fields. errors is typed Any, so it holds whatever JSON shape
 * arrives, and readers must check its runtime type.
 */
package com.ixlevio.wallet.model

import com.google.gson.annotations.SerializedName

/**
 * Reply to a passbook report request: when scheduled, token names the report; otherwise errors
 * says why.
 */
class PassbookReportResponse {
    @SerializedName("scheduled")
    var scheduled: Boolean? = null

    @SerializedName("token")
    var token: String? = null

    @SerializedName("errors")
    var errors: Any? = null
}
