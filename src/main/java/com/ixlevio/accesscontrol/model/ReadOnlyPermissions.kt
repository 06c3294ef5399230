package com.ixlevio.accesscontrol.model

import f.h.e.s.c_2

/**
 * The c_2 key "read" differs from the property name isReadable.
 */
data class ReadOnlyPermissions(
        @c_2("read")
        val isReadable: Boolean? = false)
