/*
 * Hosts a date-and-time range picker. createIntent packs the time zone, the optional start and
 * end, the selectable bounds, the max day range and the multi-select flag into extras under the
 * view model's keys, and onCreate hands those extras to the view model before it wires up the
 * layout. The calendar works on whole days in range mode, and DateSelectionListener passes each
 * day selection back to the view model. Separate start and end views open time dialogs whose
 * listeners also belong to the view model. The toolbar's done item returns the view model's result
 * intent with RESULT_OK, while a back press reports RESULT_CANCELED.
 */
package com.ixlevio.datetimepicker

import android.app.Activity
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.common2.LabelProvider
import app.common2.databinding.DateTimeRangePickerBinding
import app.datetime.DateTimeRangeRepository
import app.datetime.DateTimeRangeViewModel
import com.ixlevio.R
import com.squareup.timessquare.CalendarPickerView
import org.joda.time.DateTime
import java.util.TimeZone

class DateTimeRangePickerActivity : AppCompatActivity() {

    companion object {

        @Suppress("LongParameterList")
        fun createIntent(
            context: Context?,
            timeZone: TimeZone,
            startDateTime: Long?,
            endDateTime: Long?,
            minSelectableTime: Long,
            maxSelectableTime: Long,
            maxDayRange: Int,
            multiSelect: Boolean
        ): Intent {
            // A null context fails here with a NullPointerException instead of producing an
            // intent.
            val intent = Intent(context!!, DateTimeRangePickerActivity::class.java)
            val keys = DateTimeRangeViewModel.Companion
            // A null start or end leaves its key out of the extras entirely, so the reader can
            // tell "not given" apart from any real timestamp.
            startDateTime?.run { intent.putExtra(keys.startDateTimeKey, this) }
            endDateTime?.run { intent.putExtra(keys.endDateTimeKey, this) }
            intent.putExtra(keys.timeZoneKey, timeZone.id)
            intent.putExtra(keys.minSelectableTimeKey, minSelectableTime)
            intent.putExtra(keys.maxSelectableTimeKey, maxSelectableTime)
            intent.putExtra(keys.multiSelectKey, multiSelect)
            intent.putExtra(keys.maxDayRangeKey, maxDayRange)
            return intent
        }
    }

    override fun onBackPressed() {
        // The result is set before finishing, so the caller gets an explicit cancellation.
        setResult(Activity.RESULT_CANCELED, null)
        finish()
        super.onBackPressed()
    }

    /**
     * Built on first access. DateSelectionListener reads this property from outside, so it must
     * stay public. The application object must implement LabelProvider, or the cast throws
     * ClassCastException.
     */
    val viewModel: DateTimeRangeViewModel by lazy {
        val repository = DateTimeRangeRepository(applicationContext)
        val resources = baseContext.resources
        val label = (application as LabelProvider).getLabel()
        DateTimeRangeViewModel(repository, resources, label)
    }

    /**
     * The layout is inflated and set as content only when binding is first read, and that first
     * read happens inside the extras block of onCreate.
     */
    private val binding: DateTimeRangePickerBinding by lazy {
        DataBindingUtil.setContentView<DateTimeRangePickerBinding>(this, R.layout.date_time_range_picker)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // readExtras must run before the binding, the calendar and the time views read the view
        // model, because they all use the values it parses.
        intent?.extras?.let {
            viewModel.readExtras(it)
            binding.viewModel = viewModel
            viewModel.toastMessage.observe(this, Observer<String> { msg ->
                if (msg.isNullOrEmpty().not()) {
                    Toast.makeText(baseContext, msg, Toast.LENGTH_LONG).show()
                }
            })
            binding.toolbar.apply {
                inflateMenu(R.menu.date_time_range_picker)
                setNavigationOnClickListener { finish() }
                // Returning true consumes every menu click, including items other than done.
                setOnMenuItemClickListener { item ->
                    if (item.itemId == R.id.dateTimeRangePickerDoneItem) {
                        val intent = viewModel.createResultIntent()
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                    true
                }
            }
            binding.calendarPickerView.apply {
                // The upper bound is the start of the day after maxDateTime, so the day that
                // contains maxDateTime stays inside the range. For example, a maximum at 14:00
                // gives a bound at the following midnight.
                init(viewModel.minDateTime.withTimeAtStartOfDay().toDate(), viewModel.maxDateTime.plusDays(1).withTimeAtStartOfDay().toDate())
                    .inMode(
                        CalendarPickerView.SelectionMode.RANGE
                    )
                // Selecting the start day and then the end day in RANGE mode marks the whole span
                // between them.
                viewModel.startDateTime.value?.let { selectDate(it.withTimeAtStartOfDay().toDate()) }
                viewModel.endDateTime.value?.let {
                    selectDate(it.withTimeAtStartOfDay().toDate())
                    // On P and above, scrolling to the end day is posted with a 10 ms delay
                    // instead of being called directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        postDelayed({
                            scrollToDate(it.withTimeAtStartOfDay().toDate())
                        }, 10)
                    }
                }
                // Registered after the initial selections, so only later taps go through the
                // max-day-range check.
                setOnDateSelectedListener(DateSelectionListener(this, this@DateTimeRangePickerActivity))
            }
            binding.startTimeView.setOnClickListener {
                showTimePicker(viewModel.startDateTime.value, viewModel.startTimeSetListener)
            }
            binding.endTimeView.setOnClickListener {
                showTimePicker(viewModel.endDateTime.value, viewModel.endTimeSetListener)
            }
        }
    }

    private fun showTimePicker(dateTime: DateTime, listener: TimePickerDialog.OnTimeSetListener) {
        TimePickerDialog(
            this,
            listener,
            dateTime.hourOfDay,
            dateTime.minuteOfHour,
            DateFormat.is24HourFormat(this)
        ).show()
    }
}
