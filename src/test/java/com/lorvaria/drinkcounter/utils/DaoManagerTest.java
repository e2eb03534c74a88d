/*
 * Checks DaoManager against a Robolectric database: getTodayDrinks keeps only drinks from the
 * current day, and loadSummaries returns each of the last eight days exactly once, even when
 * loaded again by a second manager.
 */
package com.lorvaria.drinkcounter.utils;

import static org.junit.Assert.assertEquals;

import com.lorvaria.drinkcounter.bean.DrinkBean;
import com.lorvaria.drinkcounter.bean.DrinkSummary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DaoManagerTest {

    /**
     * A new instance and new storage for each test keep rows written by one test out of the other.
     */
    private final DaoManager daoManager = new DaoManager(RuntimeEnvironment.getApplication());

    @Test
    public void todaysDrinksComeBackAndOtherDaysDoNot() {
        int today = DateUtil.getCurrentDayOfYear();
        daoManager.insertDrink(new DrinkBean(null, today));
        daoManager.insertDrink(new DrinkBean(null, today));
        // A drink recorded yesterday must be left out of today's list.
        daoManager.insertDrink(new DrinkBean(null, today - 1));

        List<DrinkBean> drinks = daoManager.getTodayDrinks();
        assertEquals(2, drinks.size());
        for (DrinkBean drink : drinks) {
            assertEquals(today, drink.getDayOfYear());
        }
    }

    @Test
    public void summariesCoverTheLastEightDaysOnce() {
        int today = DateUtil.getCurrentDayOfYear();
        // today - 3 is inside the window and must not appear twice; today - 20 is outside it and
        // must not appear at all.
        daoManager.insertSummary(DrinkSummary.forDayOfYear(today - 3));
        daoManager.insertSummary(DrinkSummary.forDayOfYear(today - 20));
        List<Integer> expected = new ArrayList<>();
        // The window runs from today - 7 through today, which is eight days; for example, days 93
        // to 100 when today is 100.
        for (int day = today - 7; day <= today; day++) {
            expected.add(day);
        }

        assertEquals(expected, days(daoManager.loadSummaries()));
        // A second DaoManager loading again must still find each day once, so repeated loads must
        // add no duplicate rows.
        assertEquals(expected, days(new DaoManager(RuntimeEnvironment.getApplication()).loadSummaries()));
    }

    private static List<Integer> days(List<DrinkSummary> summaries) {
        List<Integer> days = new ArrayList<>();
        for (DrinkSummary summary : summaries) {
            days.add(summary.getDayOfYear());
        }
        // Sorting makes the comparison independent of the order in which loadSummaries returns the
        // days.
        days.sort(null);
        return days;
    }
}
