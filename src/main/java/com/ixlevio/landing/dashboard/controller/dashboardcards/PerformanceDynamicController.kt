/*
 * Holds only a lateinit context, which must be set before it is read.
 */
package com.ixlevio.landing.dashboard.controller.dashboardcards

import android.content.Context

/** Controller of the dynamic performance cards; PerformanceDynamicInjector gives it its context. */
open class PerformanceDynamicController {
    lateinit var context: Context
}
