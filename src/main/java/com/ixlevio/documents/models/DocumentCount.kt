/*
 * Gson sets each count from its key; a kind missing from the reply keeps its zero default, so
 * adding all five still works.
 */
package com.ixlevio.documents.models

import com.google.gson.annotations.SerializedName

/**
 * Number of documents per entity kind; DocumentDataManager adds them up to page through the list.
 */
class DocumentCount {
    @SerializedName("vehicle")
    var vehicle: Int = 0

    @SerializedName("company")
    var company: Int = 0

    @SerializedName("driver")
    var driver: Int = 0

    @SerializedName("others")
    var others: Int = 0

    @SerializedName("user")
    var user: Int = 0
}
