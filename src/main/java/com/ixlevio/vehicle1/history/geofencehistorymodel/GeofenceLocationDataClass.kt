package com.ixlevio.vehicle1.history.geofencehistorymodel

import com.google.android.gms.maps.model.LatLng

/** A geofence entry drawn on the history map: where, the geofence's name, and when (seconds). */
data class GeofenceLocationDataClass(
    val latLng: LatLng?,
    val address: String?,
    val time: Long?,
)
