/*
 * Converts dp to pixels by screen density, adding 0.5 so the int cast rounds to nearest: 10dp at
 * 2.75 gives 27.5 + 0.5 = 28.
 */
package com.lorvaria.drinkcounter.utils;

import android.content.Context;

public class DensityUtil {
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
