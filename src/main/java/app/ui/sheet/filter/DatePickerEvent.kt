/*
 * An AppException that also carries a DatePickerFragment.ReportTab listener; a null desc throws
 * NullPointerException during construction.
 */
package app.ui.sheet.filter

import app.error.AppException
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment

class DatePickerEvent(
    desc: String?,
    data: Any?,
    var listener: DatePickerFragment.ReportTab?
) : AppException(desc!!, data) {

    companion object
}
