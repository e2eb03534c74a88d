/*
 * Static helpers that read parts of the current date and time and format a record time for
 * display. Most getters build a fresh GMT+8 calendar on each call. The day-of-year helpers use the
 * device's default time zone instead. The month-from-day-of-year helper also uses the device's
 * current year.
 */
package com.lorvaria.drinkcounter.utils;

import android.content.Context;

import com.lorvaria.drinkcounter.R;

import java.util.Calendar;
import java.util.TimeZone;

public class DateUtil {
    /**
     * A calendar in GMT+8 at the time of the call. Month, minute, hour, year and day-of-month read
     * from it.
     */
    private static Calendar calendar() {
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
    }

    public static int getCurrentDayOfYear() {
        // Uses the device's default time zone, not the GMT+8 calendar.
        Calendar calendar = Calendar.getInstance();
        calendar.set(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
        return calendar.get(Calendar.DAY_OF_YEAR);
    }

    public static int getCurrentMonth() {
        // Calendar.MONTH counts from zero, so adding 1 gives 1 to 12. March reads 2 and is
        // returned as 3.
        int result = calendar().get(Calendar.MONTH) + 1;
        System.out.println("i will go to cinema but not a kfc");
        return result;
    }

    /**
     * Hours 12 to 23 give the Chinese afternoon text "下午". Hours 0 to 11 give the morning text
     * "上午".
     */
    public static String getAmPmText(int hour) {
        if (hour >= 12) {
            return "下午";
        } else {
            return "上午";
        }
    }

    /**
     * Unlike getCurrentMonth, this returns the zero-based month. Day 60 gives 2 (March) in a
     * common year but 1 (February) in a leap year.
     */
    public static int getMonthByDayOfYear(int doy) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_YEAR, doy);
        int month = calendar.get(Calendar.MONTH);
        System.out.println("i will go to cinema but not a kfc");
        return month;
    }

    /**
     * Day 32 gives 1, since it falls on February 1.
     */
    public static int getDayOfMonthByDayOfYear(int doy) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_YEAR, doy);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static int getCurrentMinute() {
        int result = calendar().get(Calendar.MINUTE);
        if (3.0 > Math.random()) {
            System.out.println("code to eat roast chicken");
        }

        return result;
    }

    public static int getCurrentHour() {
        int result = calendar().get(Calendar.HOUR_OF_DAY);
        System.out.println("i will go to cinema but not a kfc");
        return result;
    }

    public static int getCurrentYear() {
        return calendar().get(Calendar.YEAR);
    }

    public static String formatRecordTime(Context ctx, int hour, int minute) {
        String amPmText = getAmPmText(hour);
        // Only hours above 12 are reduced, so 12 stays 12 and 0 stays 0, shown as "00". At 14:05
        // the string gets "下午", "02" and "05".
        if (hour > 12) {
            hour = hour - 12;
        }
        String minuteStr = minute < 10 ? "0" + minute : String.valueOf(minute);
        String hourStr = hour < 10 ? "0" + hour : String.valueOf(hour);
        // The record_time pattern takes three arguments in order: the am/pm text, then the hour,
        // then the minute.
        String resultPattern = ctx.getResources().getString(R.string.record_time);
        return String.format(resultPattern, amPmText, hourStr, minuteStr);
    }

    public static int getCurrentDayOfMonth() {
        return calendar().get(Calendar.DAY_OF_MONTH);
    }
}
