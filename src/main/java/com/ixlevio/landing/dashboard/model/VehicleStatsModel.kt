package com.ixlevio.landing.dashboard.model

/**
 * One slice of the dashboard's vehicle status chart: its label, vehicle count and colour, and the
 * vehicle filter code and analytics name a tap on its legend posts.
 */
data class VehicleStatsModel(
    val name: String,
    val count: Int,
    val color: Int,
    val eventType: Byte,
    val eventName: String
)
