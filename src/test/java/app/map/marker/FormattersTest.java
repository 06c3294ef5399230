/*
 * Pins the exact outputs of DateFormatter and AmountFormatter. Before each test the default zone
 * and locale are saved and then set to Asia/Kolkata and English. They are restored afterwards.
 * This makes the expected strings hold on any machine and leaves other tests their own defaults.
 */
package app.map.marker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Locale;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The date, duration and amount rules that the screens' texts rest on. */
@RunWith(RobolectricTestRunner.class)
public class FormattersTest {
    /**
     * Holds the JVM's default zone and locale from before the test, so that restore can put them
     * back.
     */
    private TimeZone zone;
    private Locale locale;

    @Before
    public void fixZoneAndLocale() {
        zone = TimeZone.getDefault();
        locale = Locale.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        Locale.setDefault(Locale.ENGLISH);
    }

    @After
    public void restore() {
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
    }

    @Test
    public void datesShowInTheDeviceZoneAndUnreadableValuesShowNothing() {
        long evening = 1_614_954_600_000L; // 2021-03-05 14:30 UTC = 20:00 in Kolkata
        assertEquals("05 Mar 2021", DateFormatter.formatDate(evening));
        assertEquals("05 Mar 2021, 08:00 PM", DateFormatter.formatEpoch(String.valueOf(evening)));
        assertEquals("Fri, 05 Mar 2021, 08:00 PM", DateFormatter.getDateTimeWithDayFromEpoch(evening));
        assertEquals("", DateFormatter.formatDate("not a date"));
        assertEquals("", DateFormatter.formatDate((Long) null));
    }

    @Test
    public void dayBoundsFollowTheDeviceZone() {
        long evening = 1_614_954_600_000L;
        long start = DateFormatter.getDayStart(evening, 0);
        // 1,614,954,600,000 is 20:00 in Kolkata; subtracting 20 hours (72,000,000 ms) gives
        // 1,614,882,600,000, which is midnight at +05:30.
        assertEquals(1_614_882_600_000L, start); // 2021-03-05 00:00 in Kolkata
        // The day end is the last millisecond before the next day's start, not the next midnight
        // itself.
        assertEquals(start + 86_400_000L - 1, DateFormatter.getDayEnd(evening, 0));
        // The second argument shifts by whole days, so -1 gives the previous day's start,
        // 86,400,000 ms earlier.
        assertEquals(start - 86_400_000L, DateFormatter.getDayStart(evening, -1));
    }

    @Test
    public void durationsLeaveOutZeroPartsAndShowSecondsOnlyWhenAsked() {
        // 93900 s is 1 day (86400) plus 7500 s, which is 2 h (7200) plus 300 s, or 5 m. Seconds
        // are zero and not requested, so they are left out.
        assertEquals("1d 2h 5m", DateFormatter.formatValue("93900", false, true));
        // 7510 s is 2 h (7200) plus 5 m (300) plus 10 s, all shown because seconds are requested.
        assertEquals("2h 5m 10s", DateFormatter.formatValue("7510", true, true));
        // 59 s is under a minute; with seconds hidden, the result is "0m" rather than an empty
        // string.
        assertEquals("0m", DateFormatter.formatValue("59", false, true));
        assertEquals("0s", DateFormatter.formatValue("0", true, true));
        assertEquals("", DateFormatter.formatValue("soon", false, true));
        // 2.5 hours becomes 2 h and 0.5 × 60 = 30 m.
        assertEquals("2h 30m", DateFormatter.formatHours(2.5, null));
    }

    @Test
    public void amountsGroupThousandsAndKeepTwoDecimalsAtMost() {
        assertEquals("1,234.5", AmountFormatter.format(1234.5));
        assertEquals("12", AmountFormatter.format(12.0));
        // 3.456 rounds up to 3.46 rather than being cut to 3.45.
        assertEquals("3.46", AmountFormatter.formatDecimal(3.456));
        assertEquals("", AmountFormatter.format(null));
        assertTrue(AmountFormatter.isValidValue(" 5.5 "));
        // Zero is not a valid amount, while surrounding spaces, as in " 5.5 ", are accepted.
        assertFalse(AmountFormatter.isValidValue("0"));
        assertFalse(AmountFormatter.isValidValue("five"));
    }
}
