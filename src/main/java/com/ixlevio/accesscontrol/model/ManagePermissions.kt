package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName

/**
 * The flag defaults to false when omitted but may still be null.
 */
data class ManagePermissions(
        @SerializedName("manage")
        val manage: Boolean? = false)
