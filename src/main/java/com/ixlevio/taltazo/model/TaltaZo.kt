/*
 * Stores a tag from the server as a cache item keyed by its id, and lets list search filter tags
 * through doesSearchPresent. The banner field is Transient, so Gson neither reads nor writes it;
 * it is only set in memory for a banner row.
 */
package com.ixlevio.taltazo.model

import app.core.cache.CacheItem
import app.di.network.session.LimitingTaltazoDescription
import ui.base.Searchable
import com.google.gson.annotations.SerializedName

/**
 * Gson model of a taltazo (toll tag): its status code, the vehicle it is assigned to and its
 * last update and last transaction times (epoch milliseconds), and its spend limit if it has one.
 * A list row that shows a banner instead of a tag carries only taltazoBannerModel.
 */
data class TaltaZo(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("serial_number")
    var serialNumber: String? = null,
    @SerializedName("assigned_to")
    var assignedTo: Long? = null,
    @SerializedName("last_updated")
    var lastUpdated: Long? = null,
    @SerializedName("last_txn_ts")
    var lastTxnTs: Long? = null,
    @SerializedName("limit")
    var limit: LimitingTaltazoDescription? = null,
    @Transient
    var taltazoBannerModel: TaltazoBannerCampaignModel.Banner? = null
) : CacheItem(), Searchable {

    override fun getUniqueId(): String? = id

    /** A tag matches a query found in its serial number or its id. */
    override fun doesSearchPresent(query: String?): Boolean {
        // A null or empty query matches every row, banner rows included.
        if (query.isNullOrEmpty()) return true
        // Case-insensitive substring match: query "ab12" matches serial "XAB123"; a row with
        // neither serial nor id never matches a non-empty query.
        return serialNumber?.contains(query, true) == true || id?.contains(query, true) == true
    }
}
