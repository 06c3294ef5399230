package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName

/**
 * Each flag defaults to false when omitted but may still be null.
 */
data class FASTagsPermissions(
        @SerializedName("read")
        val isReadable: Boolean? = false,
        @SerializedName("write")
        val isWritable: Boolean? = false)
