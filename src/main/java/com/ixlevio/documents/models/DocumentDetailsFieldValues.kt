package com.ixlevio.documents.models

import com.google.gson.annotations.SerializedName

/**
 * Gson model of a saved value of a document field; documentFieldTypeId is the id of the
 * DocumentDetailsField it fills.
 */
data class DocumentDetailsFieldValues(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("document_field_type_id")
    val documentFieldTypeId: Int? = null,
    @SerializedName("value")
    val value: String? = null
)
