/*
 * Holds tag strings for the date and time pickers, and two calendars set to the creation time.
 */
package app.map.marker

import java.util.Calendar

class PickerState {
    val datePickerTag: String = "DATE_PICKER"
    val timePickerTag: String = "TIME_PICKER"

    val dateCalendar: Calendar = Calendar.getInstance()
    val timeCalendar: Calendar = Calendar.getInstance()
}
