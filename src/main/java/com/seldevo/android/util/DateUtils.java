package com.seldevo.android.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as yyyy-MM-dd in the device's time zone, and play times as mm:ss.
 */
public class DateUtils {

    private static final String DATE_PATTERN = "yyyy-MM-dd";

    /**
     * A duration in milliseconds as minutes and seconds: 184000 gives "03:04", 3725000 gives
     * "62:05".
     */
    public static String formatTime(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String formatDate(long millis) {
        return formatTime(millis);
    }

    /**
     * Reads yyyy-MM-dd (anything after the date is ignored); null when the text is no date.
     */
    public static Date parseDate(String text) {
        try {
            return new SimpleDateFormat(DATE_PATTERN).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String getCurrentDate() {
        return new SimpleDateFormat(DATE_PATTERN).format(new Date());
    }

    public static String getTodayDate() {
        return getCurrentDate();
    }

    public static String getToday() {
        return getCurrentDate();
    }

    /**
     * Calendar days from start to end (negative when end comes first); null when either is null.
     */
    public static Integer daysBetween(Date start, Date end) {
        if (start == null || end == null) {
            return null;
        }
        long startDay = dayStart(start).getTimeInMillis();
        long endDay = dayStart(end).getTimeInMillis();
        return (int) Math.round((endDay - startDay) / (24 * 60 * 60 * 1000.0));
    }

    /**
     * True in the first minute of a day, when the minute tick passes midnight.
     */
    public static boolean isMidnight(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        return calendar.get(Calendar.HOUR_OF_DAY) == 0 && calendar.get(Calendar.MINUTE) == 0;
    }

    private static Calendar dayStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
