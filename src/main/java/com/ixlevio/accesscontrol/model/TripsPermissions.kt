package com.ixlevio.accesscontrol.model

import f.h.e.s.c_2

/**
 * The c_2 keys use snake_case, for example "write_document", while the properties use camelCase.
 * Each flag defaults to false when omitted but may still be null.
 */
data class TripsPermissions(
        @c_2("read")
        val isReadable: Boolean? = false,
        @c_2("write")
        val isWritable: Boolean? = false,
        @c_2("track")
        val track: Boolean? = false,
        @c_2("write_document")
        val writeDocument: Boolean? = false,
        @c_2("share_trip")
        val shareTrip: Boolean? = false,
        @c_2("trip_schedule")
        val tripSchedule: Boolean? = false,
        @c_2("trip_route")
        val tripRoute: Boolean? = false
)
