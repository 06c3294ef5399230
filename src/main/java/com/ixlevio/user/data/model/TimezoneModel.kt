/*
 * Holds an optional list of timezone strings, null when absent.
 */
package com.ixlevio.user.data.model

data class TimezoneModel(
        var timezones: List<String>?)
