/*
 * Constant labels, one per vehicle-list filter, for analytics events; as compile-time constants
 * they are inlined wherever they are used.
 */
package com.app.core.analytics

/**
 * Labels logged for the vehicle list's filters.
 */
object AnalyticsLabels {
    const val filterAll = "All"
    const val filterRunning = "Running"
    const val filterHalt = "Halt"
    const val filterExpired = "Expired"
    const val filterNoData = "No_Data"
    const val filterNoDevice = "No_Device"
    const val filterOther = "Other"
}
