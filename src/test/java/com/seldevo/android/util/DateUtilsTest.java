/*
 * Checks DateUtils' minute:second play times, the calendar-day counts between a stored date and
 * later times, its test for the first minute of a day, and NumberFormatUtil's short count form.
 * All times come from the at helper in the default time zone.
 */
package com.seldevo.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

/** Play times of the music lists, and the day counts the coin reminders are scheduled by. */
public class DateUtilsTest {

    private static long at(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the seconds and milliseconds so each time is exact to the minute; the
        // 1-based month is shifted to Calendar's 0-based one.
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute);
        return calendar.getTimeInMillis();
    }

    @Test
    public void playTimesShowMinutesAndSeconds() {
        assertEquals("03:04", DateUtils.formatTime(184000));
        // 3725999 ms is 62 min 5.999 s: minutes are not folded into hours and the partial second
        // is dropped.
        assertEquals("62:05", DateUtils.formatTime(3725999));
        assertEquals("00:00", DateUtils.formatTime(0));
    }

    @Test
    public void storedTimesCountInCalendarDays() {
        // GoldPushScheduler: the stored time goes through CommonUtils.formatDate and parseDate.
        Date bound = DateUtils.parseDate(CommonUtils.formatDate(at(2024, 2, 28, 23, 59)));
        // Days are counted by calendar date: 23:59 to 00:01 the next day is 1, and 08:00 on the
        // same day is 0 even though it is earlier.
        assertEquals(Integer.valueOf(1), DateUtils.daysBetween(bound, new Date(at(2024, 2, 29, 0, 1))));
        assertEquals(Integer.valueOf(6), DateUtils.daysBetween(bound, new Date(at(2024, 3, 5, 12, 0))));
        assertEquals(Integer.valueOf(0), DateUtils.daysBetween(bound, new Date(at(2024, 2, 28, 8, 0))));
        Date withTime = DateUtils.parseDate(CommonUtils.formatDateTime(at(2024, 3, 1, 18, 30)));
        // March 1 at 18:30 is 2 days after February 28 in the leap year 2024, and the time carried
        // by formatDateTime does not change the count.
        assertEquals(Integer.valueOf(2), DateUtils.daysBetween(bound, withTime));
        assertNull(DateUtils.daysBetween(DateUtils.parseDate("not a date"), withTime));
    }

    @Test
    public void onlyTheFirstMinuteOfADayIsMidnight() {
        assertTrue(DateUtils.isMidnight(at(2024, 3, 1, 0, 0) + 30000));
        assertFalse(DateUtils.isMidnight(at(2024, 3, 1, 0, 1)));
        assertFalse(DateUtils.isMidnight(at(2024, 3, 1, 12, 0)));
    }

    @Test
    public void largeCountsAreShownInWan() {
        assertEquals("9999", NumberFormatUtil.formatCountShort(9999));
        // 12999 shows as 1.2万, so the decimal is cut rather than rounded.
        assertEquals("1.2万", NumberFormatUtil.formatCountShort(12999));
        assertEquals("10万", NumberFormatUtil.formatCountShort(100000));
    }
}
