/*
 * Cached, searchable document record: getUniqueId keys the cache by the server id, and
 * doesSearchPresent lets a list filter records by a typed query.
 */
package com.ixlevio.documents.models

import app.core.cache.CacheItem
import com.google.gson.annotations.SerializedName
import ui.base.Searchable

/**
 * Gson model of a stored document: its template (document type), the entity it belongs to
 * (entityType "vehicle", "driver", "user", "company" or "others", and entityId) and its dates in
 * epoch milliseconds. Fields stay null when the key is absent.
 */
data class Document(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("phone_number")
    val phoneNumber: String? = null,
    @SerializedName("document_type_id")
    val documentTypeId: Int? = null,
    @SerializedName("document_type_name")
    val documentTypeName: String? = null,
    @SerializedName("entity_type")
    val entityType: String? = null,
    @SerializedName("entity_id")
    val entityId: Int? = null,
    @SerializedName("expiry_date")
    val expiryDate: Long? = null,
    @SerializedName("last_modified")
    val lastModified: Long? = null,
    @SerializedName("created_at")
    val creationDate: Long? = null
) : CacheItem(), Searchable {

    /**
     * Null when the record has no id, as the id's text is the only key.
     */
    override fun getUniqueId(): String? = id?.toString()

    /** Matches when the name, document type or phone number contains the query, ignoring case. */
    override fun doesSearchPresent(query: String?): Boolean {
        // A null or empty query keeps every record, so clearing the search box shows the full
        // list.
        if (query.isNullOrEmpty()) return true
        // A null field counts as no match; e.g. query "ins" keeps a record whose type is
        // "Insurance".
        return listOf(name, documentTypeName, phoneNumber).any { it?.contains(query, ignoreCase = true) == true }
    }
}
