/*
 * Holds one date group's input items together with that date key, as filled in by
 * InputReportGrouper.createConfigs.
 */
package app.injection.inputreport

import app.model2.PagedItems

class InputReportConfig : PagedItems<InputRequestResponseData>() {
    lateinit var reportType : String
}
