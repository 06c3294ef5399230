package com.ixlevio.accesscontrol.model

import f.h.e.s.c_2

/**
 * The flag is nullable; an omitted constructor argument gives false, but null can still be passed.
 */
data class PasswordPermissions(
        @c_2("reset")
        val reset: Boolean? = false)
