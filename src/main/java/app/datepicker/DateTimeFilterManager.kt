/*
 * Computes preset date ranges as pairs of epoch milliseconds in the time zone DateFormatter
 * reports. Each getter reads the clock anew, so repeated calls give different ends. The exception
 * is the all-time start, which is fixed when the manager is built. Ranges ending at 23:59 take a
 * day's start and set hour 23 and minute 59, so seconds and milliseconds stay zero.
 */
package app.datepicker

import app.callback.DateRangePair
import app.map.marker.DateFormatter
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import java.util.TimeZone

class DateTimeFilterManager {
    val timeZone: TimeZone = TimeZone.getTimeZone(DateFormatter.getTimeZoneId())
    /**
     * Fixed at construction: start of day four years and eleven months back; getAllTimeStart returns this,
     * not the current time.
     */
    private val allTimeStart =
        DateTime.now(DateTimeZone.forTimeZone(this.timeZone)).minusYears(4).minusMonths(11).withTimeAtStartOfDay()
    /**
     * Spans from the fixed all-time start to the moment of the call.
     */
    fun getAllTimeRange(): DateRangePair<Long?, Long?> {
        val now = DateTime.now(DateTimeZone.forTimeZone(this.timeZone))
        return DateRangePair(this.allTimeStart.toDate().time, now.toDate().time)
    }

    /**
     * Spans from exactly one year before now to now, keeping the time of day.
     */
    fun getMonthToDateRange(): DateRangePair<Long?, Long?> {
        val daysAgo = DateTime.now(DateTimeZone.forTimeZone(this.timeZone))
        return DateRangePair(daysAgo.minusYears(1).toDate().time, daysAgo.toDate().time)
    }

    /**
     * Starts one year before now and ends one day before now, both at the current time of day.
     */
    fun getThisMonthRange(): DateRangePair<Long?, Long?> {
        val daysAgo = DateTime.now(DateTimeZone.forTimeZone(this.timeZone))
        return DateRangePair(daysAgo.minusYears(1).toDate().time, daysAgo.minusDays(1).toDate().time)
    }

    /**
     * Starts at the start of the day six days back, so with today it covers seven calendar days.
     * Called on a Wednesday at 10:00, it runs from the previous Thursday 00:00. The two ends read
     * the clock separately.
     */
    fun getLastWeekRange(): DateRangePair<Long?, Long?> {
        return DateRangePair(
            DateTime.now(
                DateTimeZone.forTimeZone(
                    this.timeZone
                )
            ).minusDays(6).withTimeAtStartOfDay().toDate().time,
            DateTime.now(
                DateTimeZone.forTimeZone(
                    this.timeZone
                )
            ).toDate().time
        )
    }

    /**
     * Covers the seven whole days before today, from the start of the day seven days back to
     * 23:59:00 yesterday.
     */
    fun getPreviousWeekRange(): DateRangePair<Long?, Long?> {
        return DateRangePair(
            DateTime.now(
                DateTimeZone.forTimeZone(
                    this.timeZone
                )
            ).minusDays(7)
                .withTimeAtStartOfDay().toDate().time,
            DateTime.now(
                DateTimeZone.forTimeZone(
                    this.timeZone
                )
            ).minusDays(1)
                .withTimeAtStartOfDay().withHourOfDay(23).withMinuteOfHour(DateTimeConstants.MINUTES_PER_HOUR - 1)
                .toDate().time
        )
    }

    /**
     * Starts two months and one day back at start of day. Called on the 15th, it spans the 14th
     * two months earlier, 00:00, to the 14th of this month, 23:59.
     */
    fun getPreviousMonthRange(): DateRangePair<Long?, Long?> {
        val time = DateTime.now(DateTimeZone.forTimeZone(this.timeZone))
        val startTime =
            time.minusMonths(2).minusDays(1)
                .withTimeAtStartOfDay()
        val endTime =
            time.minusDays(1)
                .withTimeAtStartOfDay().withHourOfDay(23).withMinuteOfHour(DateTimeConstants.MINUTES_PER_HOUR - 1)
        return DateRangePair(startTime.toDate().time, endTime.toDate().time)
    }

    /**
     * Covers thirty whole days ending yesterday. Called on the 31st of a 31-day month, it runs
     * from the 1st 00:00 to the 30th 23:59.
     */
    fun getLast30DaysRange(): DateRangePair<Long?, Long?> {
        val time = DateTime.now(DateTimeZone.forTimeZone(this.timeZone))
        val endTime =
            time.minusDays(1)
                .withTimeAtStartOfDay().withHourOfDay(23).withMinuteOfHour(DateTimeConstants.MINUTES_PER_HOUR - 1)
        val startTime = time.minusDays(30).withTimeAtStartOfDay()
        return DateRangePair(startTime.toDate().time, endTime.toDate().time)
    }

    /**
     * Starts one month back at start of day. Called on the 15th, it spans the 15th of last month,
     * 00:00, to the 14th, 23:59.
     */
    fun getYesterdayRange(): DateRangePair<Long?, Long?> {
        val time = DateTime.now(DateTimeZone.forTimeZone(this.timeZone))
        val startTime = time.minusMonths(1).withTimeAtStartOfDay()
        val endTime =
            time.minusDays(1)
                .withTimeAtStartOfDay().withHourOfDay(23).withMinuteOfHour(DateTimeConstants.MINUTES_PER_HOUR - 1)
        return DateRangePair(startTime.toDate().time, endTime.toDate().time)
    }

    fun getPastYearRange(): DateRangePair<Long?, Long?> {
        val time = DateTime.now(DateTimeZone.forTimeZone(this.timeZone))
        val startTime = time.minusYears(1)
        return DateRangePair(startTime.toDate().time, time.toDate().time)
    }

    fun getPreviousYearRange(): DateRangePair<Long?, Long?> {
        // A LocalDate built with the zone is today's date there. Stepping back a year and taking
        // the day-of-year minimum and maximum gives 1 January 00:00 to 31 December 23:59 of that
        // year.
        val lastYear = LocalDate(DateTimeZone.forTimeZone(this.timeZone)).minusYears(1)
        val startTime =
            lastYear.dayOfYear().withMinimumValue().toDateTimeAtStartOfDay(DateTimeZone.forTimeZone(this.timeZone))
        val endTime =
            lastYear.dayOfYear().withMaximumValue().toDateTimeAtStartOfDay(DateTimeZone.forTimeZone(this.timeZone))
                .withHourOfDay(23).withMinuteOfHour(DateTimeConstants.MINUTES_PER_HOUR - 1)

        return DateRangePair(startTime.toDate().time, endTime.toDate().time)
    }

    /**
     * A count of zero returns now for both ends, and a negative count puts the start after the
     * end.
     */
    fun getLastNYearsRange(nYearsAgo: Int): DateRangePair<Long?, Long?> {
        val time = DateTime.now(DateTimeZone.forTimeZone(this.timeZone))
        val startTime = time.minusYears(nYearsAgo)
        return DateRangePair(startTime.toDate().time, time.toDate().time)
    }

    /**
     * Covers the whole previous calendar month. withMaximumValue picks that month's real length,
     * so in March the end is the 28th or 29th of February at 23:59.
     */
    fun getPreviousMonthBoundsRange(): DateRangePair<Long?, Long?> {
        val lastMonth = LocalDate(DateTimeZone.forTimeZone(this.timeZone)).minusMonths(1)
        val startTime =
            lastMonth.dayOfMonth().withMinimumValue().toDateTimeAtStartOfDay(DateTimeZone.forTimeZone(this.timeZone))
        val endTime =
            lastMonth.dayOfMonth().withMaximumValue().toDateTimeAtStartOfDay(DateTimeZone.forTimeZone(this.timeZone))
                .withHourOfDay(23).withMinuteOfHour(DateTimeConstants.MINUTES_PER_HOUR - 1)
        return DateRangePair(startTime.toDate().time, endTime.toDate().time)
    }

    fun getAllTimeStart(): DateTime {
        return allTimeStart
    }

    /**
     * From midnight on the first of the current month to now.
     */
    fun getRangeUntilNow(): DateRangePair<Long?, Long?> {
        val firstDayOfMonth = LocalDate(DateTimeZone.forTimeZone(timeZone))
            .withDayOfMonth(1)
            .toDateTimeAtStartOfDay(DateTimeZone.forTimeZone(this.timeZone))
        val now = DateTime.now(DateTimeZone.forTimeZone(this.timeZone))
        return DateRangePair(firstDayOfMonth.toDate().time, now.toDate().time)
    }
    /**
     * Joda counts Monday as the minimum day of week, so this runs from Monday 00:00 of the current
     * week to now.
     */
    fun getThisWeekRange(): DateRangePair<Long?, Long?> {
        val startOfWeek = LocalDate(DateTimeZone.forTimeZone(this.timeZone)).dayOfWeek().withMinimumValue()
            .toDateTimeAtStartOfDay(DateTimeZone.forTimeZone(this.timeZone))
        return DateRangePair(
            startOfWeek.toDate().time,
            DateTime.now(DateTimeZone.forTimeZone(this.timeZone)).toDate().time
        )
    }

    fun getTodayRange(): DateRangePair<Long?, Long?> {
        val time = DateTime.now(DateTimeZone.forTimeZone(this.timeZone))
        val startTime = time.withTimeAtStartOfDay()
        return DateRangePair(startTime.toDate().time, time.toDate().time)
    }

    /**
     * Covers yesterday from its start to 23:59:00.
     */
    fun getYesterdayEndRange(): DateRangePair<Long?, Long?> {
        val time = DateTime.now(DateTimeZone.forTimeZone(this.timeZone))
            .minusDays(1).withTimeAtStartOfDay()
        return DateRangePair(
            time.toDate().time,
            time.withHourOfDay(23)
                .withMinuteOfHour(DateTimeConstants.MINUTES_PER_HOUR - 1).toDate().time
        )
    }

    /**
     * hourSpan is 60, the minutes in an hour. This class reads none of these values.
     */
    companion object {
        val hourSpan: Int = DateTimeConstants.MINUTES_PER_HOUR
        const val dayStep: Int = 1
        const val quarterSpan: Int = 15
        const val shortSpan: Int = 5
        const val monthSpan: Int = 30
    }
}
