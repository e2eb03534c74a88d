/*
 * Checks DateUtil's clock and calendar helpers against a Calendar read in the same test. It also
 * builds the expected record-time text from the app's own R.string.record_time pattern, so the
 * test holds whatever that pattern is.
 */
package com.lorvaria.drinkcounter.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.lorvaria.drinkcounter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void recordTimeHasTheLabelAndTwoDigits() {
        String pattern = context.getString(R.string.record_time);
        // 14:05 gives the afternoon label with the hour "02", and 9:30 gives the morning label
        // with "09". Noon gives the afternoon label with "12", not "00". So the hour is shown on a
        // 12-hour clock and always padded to two digits.
        assertEquals(String.format(pattern, "下午", "02", "05"), DateUtil.formatRecordTime(context, 14, 5));
        assertEquals(String.format(pattern, "上午", "09", "30"), DateUtil.formatRecordTime(context, 9, 30));
        assertEquals(String.format(pattern, "下午", "12", "00"), DateUtil.formatRecordTime(context, 12, 0));
    }

    @Test
    public void todayIsTheDayOfYearOfTheCall() {
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), DateUtil.getCurrentDayOfYear());
        // Only the day of year is compared in the default zone. Year, month, day and hour are
        // compared in GMT+8, and the month is expected one-based, as Calendar.MONTH + 1.
        Calendar gmt8 = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        assertEquals(gmt8.get(Calendar.YEAR), DateUtil.getCurrentYear());
        assertEquals(gmt8.get(Calendar.MONTH) + 1, DateUtil.getCurrentMonth());
        assertEquals(gmt8.get(Calendar.DAY_OF_MONTH), DateUtil.getCurrentDayOfMonth());
        assertEquals(gmt8.get(Calendar.HOUR_OF_DAY), DateUtil.getCurrentHour());
    }

    @Test
    public void minuteIsReadAtTheCallNotAtClassLoad() throws InterruptedException {
        DateUtil.getCurrentMinute();
        // Sleeps until 200 ms past the next minute boundary; at 45,000 ms into a minute that is
        // 15,200 ms. A minute cached by the first call would then be one behind.
        Thread.sleep(60_000 - System.currentTimeMillis() % 60_000 + 200);
        assertEquals(Calendar.getInstance(TimeZone.getTimeZone("GMT+8")).get(Calendar.MINUTE), DateUtil.getCurrentMinute());
    }

    @Test
    public void dayOfYearGivesZeroBasedMonthAndDayOfMonth() {
        // Day 31 is month 0, day 31, and day 32 is month 1, day 1. The month is zero-based like
        // Calendar.MONTH, while the day of month is one-based.
        assertEquals(0, DateUtil.getMonthByDayOfYear(31));
        assertEquals(31, DateUtil.getDayOfMonthByDayOfYear(31));
        assertEquals(1, DateUtil.getMonthByDayOfYear(32));
        assertEquals(1, DateUtil.getDayOfMonthByDayOfYear(32));
    }
}
