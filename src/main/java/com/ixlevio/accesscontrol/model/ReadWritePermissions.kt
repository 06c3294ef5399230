/*
 * Carries nullable read and write flags from JSON keys read and write, defaulting to false.
 */
package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName

data class ReadWritePermissions(
        @SerializedName("read")
        val isReadable: Boolean? = false,
        @SerializedName("write")
        val isWritable: Boolean? = false)
