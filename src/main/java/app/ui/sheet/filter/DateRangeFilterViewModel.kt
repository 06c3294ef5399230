/*
 * Turns option codes into DatePickerInterval entries, each holding an id, a localised label, a
 * range from the injected DateTimeFilterManager and a fixed key string. The manager is filled in
 * by the app component from ServiceLocator while the view model is being constructed, so it is set
 * before buildDateRanges can run. Codes are matched as the exact strings "0" to "16". Both custom
 * options, "5" and "14", use Int.MAX_VALUE as their id and pass a second range from the manager.
 */
package app.ui.sheet.filter

import android.content.Context
import androidx.lifecycle.ViewModel
import app.datepicker.DatePickerInterval
import app.datepicker.DateTimeFilterManager
import app.di2.ServiceLocator
import com.ixlevio.R
import javax.inject.Inject

class DateRangeFilterViewModel : ViewModel() {

    @Inject
    lateinit var dateTimeFilterManager: DateTimeFilterManager

    init {
        // Field injection runs in the constructor because dateTimeFilterManager is lateinit, and
        // reading it before injection would throw.
        ServiceLocator.getInstance().appComponent.inject(this)
    }

    fun buildDateRanges(dateRanges: Array<CharSequence>, context: Context): List<DatePickerInterval> {
        val dateFilterOptions = mutableListOf<DatePickerInterval>()
        // Output follows input order; unknown codes add nothing and repeated codes add repeated
        // entries. Example: ["1", "4", "x"] yields two entries, ids 1 and 4 with the keys Today
        // and Last_30_Days, while "x" matches no branch.
        dateRanges.forEach { option ->
            when (option) {
                "0" -> {
                    // Every branch calls the manager at build time, so each interval holds the
                    // range computed at that moment rather than recomputing it later.
                    dateFilterOptions.add(DatePickerInterval(
                        0,
                        context.getString(R.string.last_1_hour),
                        dateTimeFilterManager.getPastYearRange(), "Last_1_Hour"))
                }
                "1" -> {
                    dateFilterOptions.add(DatePickerInterval(
                        1,
                        context.getString(R.string.today),
                        dateTimeFilterManager.getTodayRange(), "Today"))
                }
                "2" -> {
                    dateFilterOptions.add(DatePickerInterval(
                        2,
                        context.getString(R.string.yesterday),
                        dateTimeFilterManager.getYesterdayEndRange(), "Yesterday"))
                }
                "3" -> {
                    dateFilterOptions.add(DatePickerInterval(
                        3,
                        context.getString(R.string.last_7_days),
                        dateTimeFilterManager.getYesterdayRange(), "Last_7_Days"))
                }
                "4" -> {
                    dateFilterOptions.add(DatePickerInterval(
                        4,
                        context.getString(R.string.last_30_days),
                        dateTimeFilterManager.getLast30DaysRange(), "Last_30_Days"))
                }
                "5" -> {
                    // Options "5" and "14" share the id Int.MAX_VALUE, so only their keys,
                    // Custom_Date and Custom_Time, tell them apart; the extra final argument is a
                    // second range.
                    dateFilterOptions.add(DatePickerInterval(
                        Int.MAX_VALUE,
                        context.getString(R.string.custom_time),
                        dateTimeFilterManager.getLastWeekRange(), "Custom_Date",
                        dateTimeFilterManager.getMonthToDateRange()
                    ))
                }
                "6" -> {
                    dateFilterOptions.add(DatePickerInterval(
                        6,
                        context.getString(R.string.last_15_days),
                        dateTimeFilterManager.getPreviousMonthRange(), "Last_15_Days"))
                }
                "7" -> {
                    dateFilterOptions.add(DatePickerInterval(
                        7,
                        context.getString(R.string.last_month),
                        dateTimeFilterManager.getPreviousYearRange(), "Last_Month"))
                }
                "8" -> {
                    dateFilterOptions.add(DatePickerInterval(
                        8,
                        context.getString(R.string.this_month),
                        dateTimeFilterManager.getRangeUntilNow(), "This_Month"))
                }
                "9" -> {
                    dateFilterOptions.add(DatePickerInterval(
                        9,
                        context.getString(R.string.this_week),
                        dateTimeFilterManager.getThisWeekRange(), "This_Week"))
                }
                "10" -> {
                    dateFilterOptions.add(DatePickerInterval(
                        10,
                        context.getString(R.string.last_week),
                        dateTimeFilterManager.getPreviousMonthBoundsRange(), "Last_Week"))
                }
                "11" -> {
                    // The hour-count options 11, 12, 15 and 16 pass 6, 12, 24 and 48 to the
                    // manager's getLastNYearsRange through the private helper.
                    dateFilterOptions.add(DatePickerInterval(
                        11,
                        context.getString(R.string.last_6_hours),
                        getLastNYearsRange(6), "Last_6_Hours"))
                }
                "12" -> {
                    dateFilterOptions.add(DatePickerInterval(
                        12,
                        context.getString(R.string.last_12_hours),
                        getLastNYearsRange(12), "Last_12_Hours"))
                }
                "13" -> {
                    // This key keeps its parentheses and underscores exactly, so anything that
                    // compares keys must use the same literal.
                    dateFilterOptions.add(DatePickerInterval(
                        13,
                        context.getString(R.string.all_text),
                        dateTimeFilterManager.getAllTimeRange(),
                        "All(From_start_to_till_date)"))
                }
                "14" -> {
                    dateFilterOptions.add(DatePickerInterval(
                        Int.MAX_VALUE, context.getString(R.string.custom_time),
                        dateTimeFilterManager.getPreviousWeekRange(), "Custom_Time",
                        dateTimeFilterManager.getThisMonthRange()
                    ))
                }
                "15" -> {
                    dateFilterOptions.add(DatePickerInterval(
                        15,
                        context.getString(R.string.last_24_hours),
                        getLastNYearsRange(24),"Last_24_Hours"))
                }
                "16" -> {
                    dateFilterOptions.add(DatePickerInterval(
                        16,
                        context.getString(R.string.last_48_hours),
                        getLastNYearsRange(48), "Last_48_Hours"))
                }
            }
        }
        return dateFilterOptions
    }

    /**
     * A single call path for the four hour-count options; n is passed to the manager unchanged.
     */
    private fun getLastNYearsRange(n: Int) =
        dateTimeFilterManager.getLastNYearsRange(n)
}
