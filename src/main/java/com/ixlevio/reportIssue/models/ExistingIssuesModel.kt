/*
 * Every field is nullable with a default, so keys absent from the JSON stay null. The nested
 * Attachment holds only a url and is separate from the models.Attachment class.
 */
package com.ixlevio.reportIssue.models

import com.google.gson.annotations.SerializedName
import ui.base.Searchable

/**
 * Gson model of an issue the user already reported: ticket number, title, details, status
 * (0 pending, 1 in progress, 2 resolved), report time in epoch milliseconds and attachments.
 */
data class ExistingIssuesModel(
    @SerializedName("unique_id")
    val unique_id: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("details")
    val details: String? = null,
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("reported_on")
    val reported_on: Long? = null,
    @SerializedName("issue_attachments")
    val issue_attachments: List<Attachment>? = null
) : Searchable {

    data class Attachment(
        @SerializedName("url")
        val url: String? = null
    )

    /** Matches when the ticket number, title or details contain the query, ignoring case. */
    override fun doesSearchPresent(query: String?): Boolean {
        /**
         * A null or empty query matches every issue, so clearing the search shows the whole list.
         */
        if (query.isNullOrEmpty()) return true
        /**
         * Null fields never match; for example, the query "brake" matches the title "Brake noise".
         */
        return listOf(unique_id, title, details).any { it?.contains(query, ignoreCase = true) == true }
    }
}
