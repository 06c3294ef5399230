/*
 * Gson models for one entry of alert history. Alert holds the raw fields, its location is split
 * into GeofenceHistoryLocation, and the geofence name sits in GeofenceHistoryPolygon. Every field
 * is nullable and defaults to null, so a key the reply omits reads as null.
 */
package com.ixlevio.vehicle1.history.geofencehistorymodel

import com.google.gson.annotations.SerializedName

/** One alert: when it started (seconds), its type, where it happened and the geofence it concerns. */
data class Alert(
    @SerializedName("started_ts") val startedTS: Long? = null,
    @SerializedName("alert_type") val alertType: String? = null,
    @SerializedName("location") val location: GeofenceHistoryLocation? = null,
    @SerializedName("polygon") val polygon: GeofenceHistoryPolygon? = null,
    @SerializedName("event_type") val eventType: String? = null,
)

class GeofenceHistoryLocation(
    @SerializedName("lat") val geofenceHistorylat: Double? = null,
    @SerializedName("long") val geofenceHistorylong: Double? = null,
)

class GeofenceHistoryPolygon(
    @SerializedName("name") val geofenceHistoryname: String? = null,
)
