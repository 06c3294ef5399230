package com.ixlevio.accesscontrol.model

import f.h.e.s.c_2

/**
 * allPermissions is non-null and has no default, so it must be supplied.
 */
data class PermissionsModel(@c_2("permissions") val allPermissions: AllPermissions)
