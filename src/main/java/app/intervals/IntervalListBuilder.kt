/*
 * Turns minute values into label/value pairs for an interval picker, keeping the input order and
 * any duplicates.
 */
package app.intervals

import app.callback.DateRangePair
import app.ui.view.getLocalizedString
import com.ixlevio.R

object IntervalListBuilder {
    fun buildIntervals(intervalsList: List<Int>): MutableList<DateRangePair<String, Int>> {
        val intervals = mutableListOf<DateRangePair<String, Int>>()
        for (i in intervalsList) {
            when (i) {
                // A value of 1 becomes a one-hour label with a stored value of 60, and unlisted
                // values are dropped. So [1, 5, 7] yields the hour entry with 60 and the 5-minute
                // entry with 5.
                1 -> {
                    intervals.add(
                        DateRangePair(
                            String.format(
                                getLocalizedString(R.string.int_s_str),
                                1,
                                getLocalizedString(R.string.hour_string),
                            ), 60
                        )
                    )
                }
                5, 15, 30, 60 -> intervals.add(
                    DateRangePair(
                        getLocalizedString(R.string.interval_minutes).format(i),
                        i
                    )
                )
            }
        }

        return intervals
    }
}
