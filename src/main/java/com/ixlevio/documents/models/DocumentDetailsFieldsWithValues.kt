package com.ixlevio.documents.models

/**
 * A template field joined with its saved value, as one row of the document details screen.
 * valueId is the id of the saved value (null for a value not yet saved); documentFieldTypeId is the
 * id of the field.
 */
data class DocumentDetailsFieldsWithValues(
    val valueId: Int?,
    val title: String?,
    val helpText: String?,
    val mandatory: Boolean?,
    val inputType: Int?,
    val options: List<String>?,
    val value: String?,
    val documentFieldTypeId: Int?
)
