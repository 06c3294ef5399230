/*
 * Maps the top-level JSON key permissions onto an AllPermissions value.
 */
package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName

data class PermissionsModel(@SerializedName("permissions") val allPermissions: AllPermissions)
