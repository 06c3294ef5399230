/*
 * Numbers run from one to five; any other server value matches no constant.
 */
package com.ixlevio.documents.models

/** Input type of a document field, as the server sends it in DocumentDetailsField.inputType. */
enum class FieldTypes(val value: Int) {
    TEXT(1),
    INTEGER(2),
    DROPDOWN(3),
    DATE(4),
    DATETIME(5)
}
