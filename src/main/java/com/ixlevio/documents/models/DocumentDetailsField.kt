package com.ixlevio.documents.models

import com.google.gson.annotations.SerializedName

/**
 * Gson model of one field of a document template: its title and help text, whether it must be
 * filled, its input type (a FieldTypes value) and, for drop-downs, the options to pick from.
 */
data class DocumentDetailsField(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("help_text")
    val helpText: String? = null,
    @SerializedName("mandatory")
    val mandatory: Boolean? = null,
    @SerializedName("input_type")
    val inputType: Int? = null,
    @SerializedName("options")
    val options: List<String>? = null
)
