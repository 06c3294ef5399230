package com.ixlevio.documents.models

import com.google.gson.annotations.SerializedName

/**
 * Gson model of a document template (document type) available to an entity, with the number of
 * documents the entity has of it.
 */
data class Template(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val documentName: String? = null,
    @SerializedName("document_count")
    val documentCount: Int? = null
)
