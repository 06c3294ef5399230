package com.ixlevio.datetimepicker

import android.widget.Toast
import com.squareup.timessquare.CalendarPickerView
import java.util.Date

/**
 * Passes the calendar's selection to the view model and cuts a selection that
 * exceeds the maximum day range back to its first date.
 */
class DateSelectionListener(private val view: CalendarPickerView, private val activity: DateTimeRangePickerActivity) :
    CalendarPickerView.OnDateSelectedListener {

    /**
     * Any other selection change forwards the calendar's full current selection to the view model.
     */
    override fun onDateUnselected(date: Date) {
        activity.viewModel.updateSelectedDates(view.selectedDates)
    }

    /**
     * If the range grows past maxDayRange dates, the selection collapses back to its first date
     * and the view model gets only that date. At or under the limit, the whole selection is passed
     * on.
     */
    override fun onDateSelected(date: Date) {
        if (view.selectedDates.size > activity.viewModel.maxDayRange) {
            Toast.makeText(
                activity.baseContext,
                "Max day range is ${activity.viewModel.maxDayRange}",
                Toast.LENGTH_SHORT
            ).show()
            view.selectDate(view.selectedDates[0])
            activity.viewModel.updateSelectedDates(view.selectedDates.subList(0, 1))
        } else {
            activity.viewModel.updateSelectedDates(view.selectedDates)
        }
    }
}
