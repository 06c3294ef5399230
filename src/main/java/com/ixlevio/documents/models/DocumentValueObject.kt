package com.ixlevio.documents.models

/**
 * A value the user entered for a document field, with the saved value's id (null when new) and the
 * field's title and mandatory flag for validation.
 */
data class DocumentValueObject(
    val value: String?,
    val id: Int?,
    val title: String?,
    val isMandatory: Boolean?
)
