package com.ixlevio.googlePlaces.model

/** One place suggestion for the typed text. */
data class PlaceAutocomplete(
    val placeText: String?,
    val placeId: String?,
    val primaryText: String?,
    val fullText: String?,
)
