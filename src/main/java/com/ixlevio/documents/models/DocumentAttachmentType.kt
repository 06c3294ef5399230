/*
 * Keeps image at 0 and PDF at 1 as distinct row values.
 */
package com.ixlevio.documents.models

/** Row type of an attachment in the attachment viewer. */
enum class DocumentAttachmentType(val value: Int) {
    IMAGE(0),
    PDF(1)
}
