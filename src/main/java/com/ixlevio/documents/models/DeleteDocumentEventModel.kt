package com.ixlevio.documents.models

import com.ixlevio.reportIssue.models.Attachment

/** Posted when the user deletes an attachment in the viewer: the attachment and its position. */
data class DeleteDocumentEventModel(
    val attachment: Attachment?,
    val position: Int?
)
