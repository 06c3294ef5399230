/*
 * Builds a spinner as its whole view, from DateRangeFilterViewModel ranges. Each selection is
 * posted on EventBus with the report set through setSelectedReport, so setSelectedReport should be
 * called before any range is picked. Preset entries post their range at once. The custom entry
 * opens DateTimeRangePickerActivity through an activity-result launcher, and the range comes back
 * later in its callback. customInterval remembers that entry, so the chosen range is saved back
 * into it.
 */
package com.ixlevio.common.widget.date_time_picker

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.Fragment
import app.callback.DateRangePair
import app.datepicker.DatePickerAdapter
import app.datepicker.DatePickerInterval
import app.datetime.DateTimeRangeViewModel
import app.ui.sheet.filter.DateRangeFilterViewModel
import app.ui.sheet.filter.DatePickerEvent
import com.ixlevio.datetimepicker.DateTimeRangePickerActivity
import org.greenrobot.eventbus.EventBus
import java.util.TimeZone

/**
 * The date range picker that report screens hold in their layout (id date_time_picker). It shows
 * a spinner of ranges; picking one posts a DatePickerEvent whose object is the range
 * (DateRangePair of start and end millis) and whose listener is the report set with
 * setSelectedReport. The custom entry opens DateTimeRangePickerActivity and posts the range
 * chosen there.
 */
class DatePickerFragment : Fragment() {

    /** The report screens a picker can serve. */
    enum class ReportTab {
        HISTORY,
        HOURLY_REPORTS,
        INPUT_REPORTS,
        MOVEMENTS,
        PERFORMANCE,
        SPEED_REPORT,
        STOPPAGE_REPORTS,
        WALLET_PASSBOOK,
        FUEL_STATISTICS
    }

    /**
     * Stays null until setSelectedReport is called. Events posted before then carry no report.
     */
    private var selectedReport: ReportTab? = null
    private var intervals: List<DatePickerInterval> = emptyList()
    private var spinner: AppCompatSpinner? = null
    private var customInterval: DatePickerInterval? = null

    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    private val customRangeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // A cancelled picker, or one that returns no data, posts nothing. The spinner still
            // shows the custom entry.
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                val keys = DateTimeRangeViewModel.Companion
                // A missing extra reads as 0L, so the posted range would start or end at epoch 0.
                val start = data.getLongExtra(keys.startDateTimeKey, 0L)
                val end = data.getLongExtra(keys.endDateTimeKey, 0L)
                // Saved on the entry so the next opening of the picker starts from this range.
                customInterval?.range = DateRangePair(start, end)
                postRange(DateRangePair(start, end))
            }
        }

    fun setSelectedReport(reportTab: ReportTab) {
        selectedReport = reportTab
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Rebuilt on each onCreateView. Positions in intervals match the adapter's items one to
        // one.
        intervals = DateRangeFilterViewModel().buildDateRanges(DEFAULT_RANGES, context)
        val spinner = AppCompatSpinner(context)
        spinner.adapter = DatePickerAdapter(
            context, intervals.toMutableList(), inflater,
            android.R.layout.simple_spinner_item, android.R.id.text1
        )
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // A spinner reports its initial selection once laid out, so the first range is
                // posted without a tap.
                onIntervalSelected(intervals[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        this.spinner = spinner
        return spinner
    }

    private fun onIntervalSelected(interval: DatePickerInterval) {
        // The interval with id Int.MAX_VALUE is handled as the custom entry: it opens the picker
        // instead of posting.
        if (interval.id == Int.MAX_VALUE) {
            customInterval = interval
            val now = System.currentTimeMillis()
            // Passes the entry's current range, or null parts if it has none, together with the
            // time read here and MAX_CUSTOM_DAYS.
            customRangeLauncher.launch(
                DateTimeRangePickerActivity.createIntent(
                    context, TimeZone.getDefault(), interval.range?.first, interval.range?.second,
                    0L, now, MAX_CUSTOM_DAYS, false
                )
            )
        } else {
            // An interval with a null range posts nothing.
            interval.range?.let { postRange(it) }
        }
    }

    private fun postRange(range: DateRangePair<Long?, Long?>) {
        // Every range goes out under the same RANGE_SELECTED tag. Subscribers tell reports apart
        // by selectedReport.
        EventBus.getDefault().post(DatePickerEvent(RANGE_SELECTED, range, selectedReport))
    }

    companion object {
        const val RANGE_SELECTED = "date_range_selected"

        /** Today, yesterday, last 7 days, last 30 days and a custom range (DateRangeFilterViewModel codes). */
        private val DEFAULT_RANGES: Array<CharSequence> = arrayOf("1", "2", "3", "4", "14")

        private const val MAX_CUSTOM_DAYS = 31
    }
}
