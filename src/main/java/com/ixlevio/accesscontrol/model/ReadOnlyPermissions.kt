/*
 * Holds a single nullable read flag, from JSON key read.
 */
package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName

data class ReadOnlyPermissions(
        @SerializedName("read")
        val isReadable: Boolean? = false)
