/*
 * Holds the picker's state between the caller's extras and the returned intent. readExtras sets
 * the zone, bounds, day limit and mode, then seeds the range. Date picks arrive through
 * updateSelectedDates and time picks through the two listeners. Every change goes through
 * setRange, which refuses an end before the start with a toast. Otherwise it stores both instants
 * together with their display texts, so the texts never lag the values.
 */
package app.datetime

import android.app.TimePickerDialog
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixlevio.R
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.util.Date

/**
 * State of the date and time range picker: the selectable bounds, the picked start and end, and
 * the result handed back to the caller (epoch milliseconds under the same keys as the request).
 */
class DateTimeRangeViewModel(
    private val repository: DateTimeRangeRepository,
    private val resources: Resources,
    val label: String
) : ViewModel() {

    companion object {
        const val startDateTimeKey = "start_date_time"
        const val endDateTimeKey = "end_date_time"
        const val timeZoneKey = "time_zone"
        const val minSelectableTimeKey = "min_selectable_time"
        const val maxSelectableTimeKey = "max_selectable_time"
        const val multiSelectKey = "multi_select"
        const val maxDayRangeKey = "max_day_range"
    }

    /** LiveData whose value is always set. */
    class DateTimeLiveData(initial: DateTime) : MutableLiveData<DateTime>(initial) {
        /**
         * Holds in this class because the constructor always gives a value and setRange stores
         * only non-null DateTimes.
         */
        override fun getValue(): DateTime = super.getValue()!!
    }

    /**
     * Until readExtras runs: the device zone, bounds from the epoch to construction time, no day
     * limit and multi-day selection.
     */
    var timeZone: DateTimeZone = DateTimeZone.getDefault()
        private set
    var minDateTime: DateTime = DateTime(0L)
        private set
    var maxDateTime: DateTime = DateTime.now()
        private set
    var maxDayRange: Int = Int.MAX_VALUE
        private set
    var multiSelect: Boolean = true
        private set

    val startDateTime = DateTimeLiveData(DateTime.now().withTimeAtStartOfDay())
    val endDateTime = DateTimeLiveData(DateTime.now())
    val startText = MutableLiveData<String>()
    val endText = MutableLiveData<String>()
    val toastMessage = MutableLiveData<String>()

    /**
     * Start times get second and millisecond 0, end times 59.999. So picking 09:00 and 17:30
     * covers 09:00:00.000 through 17:30:59.999.
     */
    val startTimeSetListener = TimePickerDialog.OnTimeSetListener { _, hour, minute ->
        setRange(startDateTime.value.withTime(hour, minute, 0, 0), endDateTime.value)
    }

    val endTimeSetListener = TimePickerDialog.OnTimeSetListener { _, hour, minute ->
        setRange(startDateTime.value, endDateTime.value.withTime(hour, minute, 59, 999))
    }

    fun readExtras(extras: Bundle) {
        // An absent zone id falls back to the device zone; Joda's forID throws
        // IllegalArgumentException for an id it does not know.
        timeZone = extras.getString(timeZoneKey)?.let { DateTimeZone.forID(it) } ?: DateTimeZone.getDefault()
        minDateTime = DateTime(extras.getLong(minSelectableTimeKey, 0L), timeZone)
        maxDateTime = DateTime(extras.getLong(maxSelectableTimeKey, System.currentTimeMillis()), timeZone)
        maxDayRange = extras.getInt(maxDayRangeKey, Int.MAX_VALUE)
        multiSelect = extras.getBoolean(multiSelectKey, true)
        // Without a start and end, the range is the max bound's day from midnight to the bound
        // itself; for example, a max at 15:20 gives 00:00 to 15:20.
        val start = if (extras.containsKey(startDateTimeKey)) DateTime(extras.getLong(startDateTimeKey), timeZone)
        else maxDateTime.withTimeAtStartOfDay()
        val end = if (extras.containsKey(endDateTimeKey)) DateTime(extras.getLong(endDateTimeKey), timeZone)
        else maxDateTime
        setRange(start, end)
    }

    /**
     * The first picked day takes the start time of day and the last one the end time; a single day
     * is both start and end.
     */
    fun updateSelectedDates(dates: List<Date>) {
        if (dates.isEmpty()) return
        val first = DateTime(dates.first(), timeZone)
        // In single-select mode a longer list still collapses to its first date.
        val last = DateTime(if (multiSelect) dates.last() else dates.first(), timeZone)
        // Times of day carry over. With start 08:15, end 18:40 and the 3rd to the 5th picked, the
        // range becomes the 3rd 08:15:00.000 to the 5th 18:40:59.999.
        val start = first.withTime(startDateTime.value.hourOfDay, startDateTime.value.minuteOfHour, 0, 0)
        val end = last.withTime(endDateTime.value.hourOfDay, endDateTime.value.minuteOfHour, 59, 999)
        setRange(start, end)
    }

    private fun setRange(start: DateTime, end: DateTime) {
        // Equal instants pass. A strictly earlier end changes nothing and only posts the message.
        if (end.isBefore(start)) {
            toastMessage.value = resources.getString(R.string.end_time_before_start_time)
            return
        }
        startDateTime.value = start
        endDateTime.value = end
        startText.value = repository.formatDateTime(start)
        endText.value = repository.formatDateTime(end)
    }

    /**
     * Only the two instants go back; the zone is not put in the intent.
     */
    fun createResultIntent(): Intent = Intent()
        .putExtra(startDateTimeKey, startDateTime.value.millis)
        .putExtra(endDateTimeKey, endDateTime.value.millis)
}
