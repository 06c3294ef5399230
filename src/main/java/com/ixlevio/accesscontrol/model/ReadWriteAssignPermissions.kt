/*
 * Carries nullable read, write and assign flags, each mapped from the JSON key of the same name
 * and defaulting to false.
 */
package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName

data class ReadWriteAssignPermissions(
        @SerializedName("read")
        val isReadable: Boolean? = false,
        @SerializedName("write")
        val isWritable: Boolean? = false,
        @SerializedName("assign")
        val isAssignable: Boolean? = false)
