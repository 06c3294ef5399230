package com.ixlevio.accesscontrol.model

import f.h.e.s.c_2

/**
 * Each flag is a nullable Boolean, so readers must handle null as well as false; an omitted
 * constructor argument gives false.
 */
data class NavigationTabsPermissionsModel(
        @c_2("fastags")
        val fastags: Boolean? = false,
        @c_2("reports")
        val reports: Boolean? = false,
        @c_2("vehicles")
        val vehicles: Boolean? = false,
        @c_2("dashboard")
        val dashboard: Boolean? = false,
        @c_2("vahantab")
        val vahanTab: Boolean? = false,
        @c_2("documents")
        var documents: Boolean? = false)
