/*
 * Holds a document template's id, expiry and creation timestamps, with Gson mapping each property
 * from snake_case JSON keys.
 */
package com.ixlevio.documents.models

import com.google.gson.annotations.SerializedName

data class TemplateDocument(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("expiry_date")
    val expiryDate: Long? = null,
    @SerializedName("created_at")
    val creationDate: Long? = null
)
