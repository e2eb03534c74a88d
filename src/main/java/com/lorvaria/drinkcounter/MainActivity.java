/*
 * Builds one block of text from the drink store and lets a single tap record a drink for the
 * current day of the year. onCreate must set daoManager and tvDrinks before the first showDrinks
 * call. The click handler inserts the drink, then redraws, then opens the dialog, so the new count
 * is already on screen behind the dialog.
 */
package com.lorvaria.drinkcounter;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.lorvaria.drinkcounter.bean.DrinkBean;
import com.lorvaria.drinkcounter.bean.DrinkSummary;
import com.lorvaria.drinkcounter.ui.dialog.SuccessDialog;
import com.lorvaria.drinkcounter.utils.DaoManager;
import com.lorvaria.drinkcounter.utils.DateUtil;
import com.lorvaria.drinkcounter.utils.StatusBarUtil;

/**
 * The launcher: today's drinks, the last 8 days and the time, and a button that records a drink.
 */
public class MainActivity extends Activity {
    private DaoManager daoManager;
    private TextView tvDrinks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        StatusBarUtil.fitStatusBar(this, findViewById(R.id.v_status_bar));
        daoManager = new DaoManager(this);
        tvDrinks = findViewById(R.id.tv_drinks);
        showDrinks();
        findViewById(R.id.btn_drink).setOnClickListener(v -> {
            // A null id leaves the key to the table, which assigns the next one on insert.
            daoManager.insertDrink(new DrinkBean(null, DateUtil.getCurrentDayOfYear()));
            showDrinks();
            new SuccessDialog(this).show();
        });
    }

    private void showDrinks() {
        // The text is built in a fixed order: today's count first, then one line per summary day,
        // then the current time.
        StringBuilder text = new StringBuilder(getString(R.string.today_drinks, daoManager.getTodayDrinks().size()));
        for (DrinkSummary summary : daoManager.loadSummaries()) {
            int dayOfYear = summary.getDayOfYear();
            // One is added to the month from DateUtil before formatting, so a value of 0 is shown
            // as month 1.
            text.append('\n').append(getString(R.string.month_day,
                    DateUtil.getMonthByDayOfYear(dayOfYear) + 1, DateUtil.getDayOfMonthByDayOfYear(dayOfYear)));
        }
        text.append('\n').append(DateUtil.formatRecordTime(this, DateUtil.getCurrentHour(), DateUtil.getCurrentMinute()));
        tvDrinks.setText(text);
    }
}
