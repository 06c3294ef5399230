package app.time;

import android.text.format.DateUtils;

public class RelativeTimeFormatter {
    /**
     * transforms the timestamp  to a human readable text depending on how old is the time from current.
     *
     * @param timeMillis the timestamp to transform
     * @return the human readable string of about how old is the timestamp
     */
    public CharSequence getRelativeTime(long timeMillis) {
        // A future timestamp gives a negative difference, so it falls into the under-a-day branch.
        final long timeDiff = System.currentTimeMillis() - timeMillis;
        // The cutoffs pick the coarsest unit that still fits: under a day shows hours, under a
        // week days, under four weeks weeks, anything older years.
        if (timeDiff < DateUtils.DAY_IN_MILLIS) {
            return DateUtils.getRelativeTimeSpanString(timeMillis, System.currentTimeMillis(), DateUtils.HOUR_IN_MILLIS);
        }
        if (timeDiff < DateUtils.WEEK_IN_MILLIS) {
            return DateUtils.getRelativeTimeSpanString(timeMillis, System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS);
        }

        if (timeDiff < 4 * DateUtils.WEEK_IN_MILLIS) {
            return DateUtils.getRelativeTimeSpanString(timeMillis, System.currentTimeMillis(), DateUtils.WEEK_IN_MILLIS);
        }

        // Also reached when the subtraction overflows for extreme inputs.
        return DateUtils.getRelativeTimeSpanString(timeMillis, System.currentTimeMillis(), DateUtils.YEAR_IN_MILLIS);
    }
}
