/*
 * Shows a date picker, plus a time picker when the display bits ask for it, in an AlertDialog, and
 * posts a result on the default EventBus only when OK is pressed. onCreateDialog takes the min
 * date, max date and display bits from a saved bundle when one holds them, and from options
 * otherwise. onSaveInstanceState writes them back, so a recreated dialog keeps the caller's limits
 * even though its options are then the defaults.
 */
package f.k.k.l0.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.callback.DateRangePair
import app.datepicker.DatePickerException
import app.datepicker.DatePickerInterval
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions
import com.ixlevio.R
import org.greenrobot.eventbus.EventBus
import java.util.Calendar

/**
 * Date (and, when the display options ask for it, time) picker. The picked moment is posted as an
 * "item_selected_listener" DatePickerException carrying a DatePickerInterval whose range starts
 * and ends at it.
 */
class SublimePickerDialog : DialogFragment() {

    companion object {
        /** Display-option bit that adds the time picker (1 is the date picker). */
        private const val TIME_PICKER = 2

        fun newInstance(options: SublimeOptions) = SublimePickerDialog().also { it.options = options }
    }

    var options: SublimeOptions = SublimeOptions()

    /**
     * Long.MIN_VALUE means no bound: a picker limit is set only for any other value.
     */
    private var minDate = Long.MIN_VALUE
    private var maxDate = Long.MIN_VALUE
    /**
     * Checked against TIME_PICKER. For 3, 3 and 2 gives 2, so the time picker is added. For 1, 1
     * and 2 gives 0, so only the date picker shows; the date picker is added whatever the bits
     * are.
     */
    private var displayOptions = 0

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("sublime_min_date", minDate)
        outState.putLong("sublime_max_date", maxDate)
        outState.putInt("sublime_display_options", displayOptions)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        minDate = savedInstanceState?.getLong("sublime_min_date", options.minDate) ?: options.minDate
        maxDate = savedInstanceState?.getLong("sublime_max_date", options.maxDate) ?: options.maxDate
        displayOptions = savedInstanceState?.getInt("sublime_display_options", options.displayOptions)
            ?: options.displayOptions
        val datePicker = DatePicker(context)
        if (minDate != Long.MIN_VALUE) datePicker.minDate = minDate
        if (maxDate != Long.MIN_VALUE) datePicker.maxDate = maxDate
        // The time picker is created even when it is not shown, so the OK handler can refer to it.
        // Its values are read only when the time bit is set.
        val timePicker = TimePicker(context)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(datePicker)
            if (displayOptions and TIME_PICKER != 0) addView(timePicker)
        }
        // OK starts from the picked day at local midnight with milliseconds cleared, so a
        // date-only pick gives 00:00:00.000 of that day in the device time zone. With the time
        // bit, a pick of 14:30 gives 14:30:00.000.
        return AlertDialog.Builder(context)
            .setTitle(R.string.pick_date_time)
            .setView(content)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val picked = Calendar.getInstance().apply {
                    set(datePicker.year, datePicker.month, datePicker.dayOfMonth, 0, 0, 0)
                    set(Calendar.MILLISECOND, 0)
                    if (displayOptions and TIME_PICKER != 0) {
                        set(Calendar.HOUR_OF_DAY, timePicker.hour)
                        set(Calendar.MINUTE, timePicker.minute)
                    }
                }.timeInMillis
                // Start and end are the same instant. The fragment's tag travels in the interval
                // so subscribers can tell pickers apart, and it is null if the dialog was shown
                // without a tag.
                EventBus.getDefault().post(
                    DatePickerException(
                        "item_selected_listener",
                        DatePickerInterval(0, null, DateRangePair(picked, picked), tag)
                    )
                )
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
