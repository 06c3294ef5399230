package com.ixlevio.vehicle1.history.timelineresponsemodel

import com.google.android.gms.maps.model.LatLng

/** A stoppage drawn on the history map, with its address, date text and duration text. */
data class StoppageHistoryDataClass(
    val latlong: LatLng?,
    val locationAddress: String?,
    val stoppageDate: String?,
    val stoppageTimeDifference: String?,
)
