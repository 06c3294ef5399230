/*
 * Collects trip flags for reading, writing, tracking, document writing, sharing, scheduling and
 * routing, each nullable and defaulting to false.
 */
package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName

/**
 * Gson maps snake_case keys such as write_document, share_trip and trip_route onto the camelCase
 * properties.
 */
data class TripsPermissions(
        @SerializedName("read")
        val isReadable: Boolean? = false,
        @SerializedName("write")
        val isWritable: Boolean? = false,
        @SerializedName("track")
        val track: Boolean? = false,
        @SerializedName("write_document")
        val writeDocument: Boolean? = false,
        @SerializedName("share_trip")
        val shareTrip: Boolean? = false,
        @SerializedName("trip_schedule")
        val tripSchedule: Boolean? = false,
        @SerializedName("trip_route")
        val tripRoute: Boolean? = false
)
