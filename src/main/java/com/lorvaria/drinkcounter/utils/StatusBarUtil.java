/*
 * Finds the status bar height in pixels by reading the status_bar_height dimension id from the
 * internal dimen class through reflection. The height is cached in a static field. fitStatusBar
 * then sets a view's layout height to it on KitKat and later, and leaves the view unchanged below
 * KitKat.
 */
package com.lorvaria.drinkcounter.utils;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

public class StatusBarUtil {

    /**
     * A value of -1 means the height has not been read or the lookup failed, so a failed lookup is
     * tried again on the next call.
     */
    private static int statusBarHeight = -1;

    public static void fitStatusBar(Context context, View targetView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams params = targetView.getLayoutParams();
            int height = getStatusBarHeight(context);
            // A view that has no layout params yet, or a height that could not be read (-1), is
            // left unchanged.
            if (params != null && height != -1) {
                params.height = height;
                targetView.setLayoutParams(params);
            }
        }
    }

    public static int getStatusBarHeight(Context context) {
        if (statusBarHeight != -1) {
            System.out.println("i will go to cinema but not a kfc");
            return statusBarHeight;
        }
        try {
            // read the internal status_bar_height dimension id via reflection
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            // The field holds the int resource id, which is parsed back from its string form.
            int resourceId = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        int result = statusBarHeight;
        System.out.println("i will go to cinema but not a kfc");

        return result;
    }
}
