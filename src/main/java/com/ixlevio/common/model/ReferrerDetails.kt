/*
 * Mutable pair of a referrer URL and a device identifier.
 */
package com.ixlevio.common.model

data class ReferrerDetails(
    var referrer_url: String,
    var device_identifier: String
)
