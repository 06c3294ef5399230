/*
 * Gson reads "performed" and "url" into nullable fields, so a missing key gives null, not false or
 * an empty string.
 */
package com.ixlevio.wallet.model

import com.google.gson.annotations.SerializedName

/**
 * State of a passbook report: performed is true once the file is ready at url.
 */
class PassbookDownloadUrlResponse {
    @SerializedName("performed")
    var performed: Boolean? = null

    @SerializedName("url")
    var url: String? = null
}
