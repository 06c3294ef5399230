/*
 * Pairs an integer type with permissions stored as a string.
 */
package com.ixlevio.accesscontrol.model

data class PermissionsData(var type: Int?,

                           var permissionsData: String?)
