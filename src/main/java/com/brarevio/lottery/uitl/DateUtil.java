/*
 * Formats and parses dates with a new SimpleDateFormat on each call, in Locale.CHINA and the
 * device's default time zone. The day-label methods all go through dayLabel, which shifts today's
 * Calendar by a signed day offset: getPassDay negates its count and getFutureDay passes it
 * through.
 */
package com.brarevio.lottery.uitl;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Dates as "yyyy-MM-dd" and day labels as "yyyy-MM-dd 星期X". */
public class DateUtil {
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static String getCurrentyyyyMMddDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    public static String getCurrentyyyyMMddDateStr() {
        return getCurrentyyyyMMddDate();
    }

    public static String getCurrentDay() {
        return dayLabel(0);
    }

    public static String getPassDay(int days) {
        return dayLabel(-days);
    }

    public static String getFutureDay(int days) {
        return dayLabel(days);
    }

    /** "yyyyMMddHHmmss", e.g. inside a generated device id. */
    public static String getDate(Date date) {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(date);
    }

    /**
     * Returns epoch milliseconds; a string that does not match pattern throws ParseException to
     * the caller.
     */
    public static long dateToStamp(String date, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
    }

    /** The "yyyy-MM-dd" date days after the given "yyyy-MM-dd" date. */
    public static String getFutureDay1(String date, int days) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(format.parse(date));
        // Calendar.add rolls over month and year ends: the 30th of a 31-day month plus 3 days
        // gives the 2nd of the next month.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format.format(calendar.getTime());
    }

    private static String dayLabel(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime()) + " "
                + WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
