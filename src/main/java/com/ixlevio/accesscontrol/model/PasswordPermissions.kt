/*
 * Wraps one nullable reset flag, read from JSON key reset.
 */
package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName

data class PasswordPermissions(
        @SerializedName("reset")
        val reset: Boolean? = false)
