/*
 * Cached search result for entities: getUniqueId gives the cache key, and doesSearchPresent
 * filters results by the typed query.
 */
package com.ixlevio.documents.models

import app.core.cache.CacheItem
import com.google.gson.annotations.SerializedName
import ui.base.Searchable

/**
 * Gson model of an entity (vehicle, driver, user, consigner) that documents can belong to, with
 * the two values shown for it in search results.
 */
data class DocumentSearch(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("value_point_1")
    val valuePoint1: String? = null,
    @SerializedName("value_point_2")
    val valuePoint2: String? = null
) : CacheItem(), Searchable {

    /**
     * No id means no cache key; the string form of the id is the key.
     */
    override fun getUniqueId(): String? = id?.toString()

    /** Matches when either value contains the query, ignoring case. */
    override fun doesSearchPresent(query: String?): Boolean {
        // Empty or null queries match every entity; a null value never matches.
        if (query.isNullOrEmpty()) return true
        return valuePoint1?.contains(query, ignoreCase = true) == true ||
            valuePoint2?.contains(query, ignoreCase = true) == true
    }
}
