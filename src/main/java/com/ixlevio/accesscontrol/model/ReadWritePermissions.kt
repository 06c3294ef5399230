package com.ixlevio.accesscontrol.model

import f.h.e.s.c_2

/**
 * The c_2 keys "read" and "write" differ from the property names.
 */
data class ReadWritePermissions(
        @c_2("read")
        val isReadable: Boolean? = false,
        @c_2("write")
        val isWritable: Boolean? = false)
