package com.ixlevio.vehicle1.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model of the vehicles whose subscription has expired and those expiring in the next week.
 */
data class ExpiredExpiringVehicleListModel(
    @SerializedName("expired_vehicles_ids")
    val expired_vehicles_ids: List<Long>? = null,
    @SerializedName("expiring_next_week_ids")
    val expiring_next_week_ids: List<Long>? = null
)
