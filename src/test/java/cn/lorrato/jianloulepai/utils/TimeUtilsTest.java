/*
 * Checks the date helpers against the current clock. Second timestamps show as days ago until they
 * are old enough for a plain date. ISO dates show the largest elapsed unit, and three millisecond
 * notations read as one instant. Month lengths honour leap years, and date comparison reports
 * order with a separate code for bad input.
 */
package cn.lorrato.jianloulepai.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class TimeUtilsTest {

    private static final long DAY = 24 * 3600 * 1000L;

    @Test
    public void secondsTimestampShowsDaysAgoThenTheDate() {
        long now = System.currentTimeMillis();
        // Timestamps are passed in seconds, hence the division by 1000.
        assertEquals("3天前", TimeUtils.secondToTime(String.valueOf((now - 3 * DAY) / 1000)));
        // Twenty days back is past the days-ago range, so it is expected as a plain date in the
        // default zone.
        long old = now - 20 * DAY;
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(old)),
                TimeUtils.secondToTime(String.valueOf(old / 1000)));
        // Blank input yields an empty string rather than an exception.
        assertEquals("", TimeUtils.secondToTime(" "));
    }

    @Test
    public void isoDateShowsLargestUnitAgo() {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        long now = System.currentTimeMillis();
        // The extra minute keeps the age past two hours while the call runs, and a trailing +08:00
        // offset is accepted.
        assertEquals("2小时前", TimeUtils.progressDate(iso.format(new Date(now - 2 * 3600 * 1000L - 60000)) + "+08:00"));
        assertEquals("5分钟前", TimeUtils.progressDate(iso.format(new Date(now - 5 * 60 * 1000L - 1000))));
        // A time a minute ahead of the clock still reads as 1分钟前.
        assertEquals("1分钟前", TimeUtils.progressDate(iso.format(new Date(now + 60000))));
        // A date long past falls back to year-month-day.
        assertEquals("2016-03-01", TimeUtils.progressDate("2016-03-01T10:00:00+08:00"));
        // A date with no time part gives an empty string.
        assertEquals("", TimeUtils.progressDate("2016-03-01"));
    }

    @Test
    public void millisecondFormsAllReadTheSameInstant() {
        // The expected text is built in the default zone, so the check holds whatever zone the
        // device uses.
        String expected = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1441353187000L));
        // The same instant as ten-digit seconds, wrapped as /Date(ms)/, and as thirteen-digit
        // milliseconds; text that is not a number gives "".
        assertEquals(expected, TimeUtils.progressDateUseMSReturnWithYear("1441353187"));
        assertEquals(expected, TimeUtils.progressDateUseMSReturnWithYear("/Date(1441353187000)/"));
        assertEquals(expected, TimeUtils.progressDateUseMSReturnWithYear("1441353187000"));
        assertEquals("", TimeUtils.progressDateUseMSReturnWithYear("abc"));
    }

    @Test
    public void monthLengthAndDateOrder() {
        // 2024 is a leap year, so February has 29 days; 2023 has 28.
        assertEquals(29, TimeUtils.getMonthDays(TimeUtils.parseDate("2024-02-10", "yyyy-MM-dd")));
        assertEquals(28, TimeUtils.getMonthDays(TimeUtils.parseDate("2023-02-10", "yyyy-MM-dd")));
        assertEquals(-1, TimeUtils.compareDate("2024-01-31", "2024-02-01", "yyyy-MM-dd"));
        assertEquals(1, TimeUtils.compareDate("2024-02-01", "2024-01-31", "yyyy-MM-dd"));
        assertEquals(0, TimeUtils.compareDate("2024-02-01", "2024-02-01", "yyyy-MM-dd"));
        // An unparseable date gives -2, apart from the -1, 0 and 1 of ordering.
        assertEquals(-2, TimeUtils.compareDate("2024-02-01", "bad", "yyyy-MM-dd"));
    }
}
