/*
 * Being a data class, equals compares both id and name. getUniqueId is the id as text, or null
 * when the id is missing.
 */
package com.ixlevio.vehicle1.model

import app.core.cache.CacheItem
import com.google.gson.annotations.SerializedName

/**
 * Gson model of a state (region) a vehicle is registered in: its id and name. Kept by id.
 */
data class VehicleState(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("name")
    val name: String? = null
) : CacheItem() {

    override fun getUniqueId(): String? = id?.toString()
}
