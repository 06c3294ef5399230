package com.ixlevio.accesscontrol.model

import f.h.e.s.c_2

/**
 * Each flag defaults to false when omitted but may still be null.
 */
data class ReadWriteAssignPermissions(
        @c_2("read")
        val isReadable: Boolean? = false,
        @c_2("write")
        val isWritable: Boolean? = false,
        @c_2("assign")
        val isAssignable: Boolean? = false)
