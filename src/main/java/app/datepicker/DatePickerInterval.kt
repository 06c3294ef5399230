/*
 * Describes one selectable interval: id, label, timestamp range, tag and an optional comparison
 * range.
 */
package app.datepicker

import app.callback.DateRangePair

class DatePickerInterval(
    var id: Int,
    var label: String?,
    var range: DateRangePair<Long?, Long?>?,
    val tag: String?,
    val compareRange: DateRangePair<Long?, Long?>? = null) {

    /**
     * Empty interval, with id 0 and every other field null.
     */
    constructor() : this(0, null, null, null)
}
