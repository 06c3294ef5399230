package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName

/**
 * The user's permissions per module; a module the server leaves out is null.
 */
data class AllPermissions(
        @SerializedName("consigners")
        val consigners: ReadWriteAssignPermissions? = null,
        @SerializedName("documents")
        val documents: ReadWritePermissions? = null,
        @SerializedName("drivers")
        val drivers: ReadWriteAssignPermissions? = null,
        @SerializedName("fastags")
        val fastags: FASTagsPermissions? = null,
        @SerializedName("geofences")
        val geofences: ReadWritePermissions? = null,
        @SerializedName("password")
        val password: PasswordPermissions? = null,
        @SerializedName("prepaid_cards")
        val prepaidCards: ReadWritePermissions? = null,
        @SerializedName("support_issues")
        val supportIssues: ManagePermissions? = null,
        @SerializedName("users")
        val users: ReadWritePermissions? = null)
