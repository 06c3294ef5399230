package com.ixlevio.vehicle1.model

/** One row of the renewal list: a vehicle that has expired or expires next week. */
class RenewalDataModel(
    val id: Long,
    val name: String?,
    val isExpired: Boolean,
)
