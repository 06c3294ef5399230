package com.ixlevio.documents.models

import com.google.gson.annotations.SerializedName

/**
 * Gson model of one stored document as the entity endpoints return it: its template, the values
 * of its fields and its uploaded attachments. Fields stay null when the key is absent.
 */
data class DocumentDetail(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("document_type_id")
    val documentTypeId: Int? = null,
    @SerializedName("document_field_values")
    val documentFields: List<DocumentDetailsFieldValues>? = null,
    @SerializedName("attachments")
    val attachments: List<DocumentDetailAttachment>? = null
)

/** An uploaded file of a document; originalUrl is where the full file is served. */
data class DocumentDetailAttachment(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("original_url")
    val originalUrl: String? = null
)
