/*
 * Declares storage operations on PermissionsData records, found and checked by an integer type.
 */
package com.ixlevio.accesscontrol.model

interface PermissionsDao {

    companion object {
        /**
         * These two codes are the type values named here for lookups by type.
         */
        const val TAB_PERMISSIONS = 1
        const val ALL_PERMISSIONS = 2
    }

    fun upsert(vararg permissionsData: PermissionsData)

    fun delete(permissionsData: PermissionsData)

    fun updatePermissionsData(vararg permissionsData: PermissionsData)

    fun getPermissionsByType(type: Int): PermissionsData

    fun deleteAll()

    fun isPermissionExistByType(type: Int): Boolean

}
