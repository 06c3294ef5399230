/*
 * Gson fills alerts from the reply's alerts array; it stays null when the key is absent.
 */
package com.ixlevio.vehicle1.history.geofencehistorymodel

import com.google.gson.annotations.SerializedName

/** Alerts of a vehicle over a time range (geofence entries and exits among them). */
class GeofenceHistory {
    @SerializedName("alerts")
    var alerts: List<Alert>? = null
}
