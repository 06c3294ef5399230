/*
 * Holds on/off flags for the fastags, reports, vehicles, dashboard, vahan and documents tabs, each
 * read by Gson from its JSON key and each defaulting to false.
 */
package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName

/**
 * Only documents is a var, so it alone can be changed after construction.
 */
data class NavigationTabsPermissionsModel(
        @SerializedName("fastags")
        val fastags: Boolean? = false,
        @SerializedName("reports")
        val reports: Boolean? = false,
        @SerializedName("vehicles")
        val vehicles: Boolean? = false,
        @SerializedName("dashboard")
        val dashboard: Boolean? = false,
        @SerializedName("vahantab")
        val vahanTab: Boolean? = false,
        @SerializedName("documents")
        var documents: Boolean? = false)
