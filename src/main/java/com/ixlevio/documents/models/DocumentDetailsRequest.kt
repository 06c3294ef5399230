package com.ixlevio.documents.models

import com.ixlevio.reportIssue.models.Attachment

/**
 * What is sent to create or update a document: the template id, the field values, the attachments
 * (new ones have no id) and, on update, the ids of the attachments the user removed.
 */
data class DocumentDetailsRequest(
    val documentTypeId: Int?,
    val documentFieldsList: List<DocumentDetailsFieldsWithValues>?,
    val attachmentList: List<Attachment>?,
    val droppedIdList: List<Int>? = null
)
