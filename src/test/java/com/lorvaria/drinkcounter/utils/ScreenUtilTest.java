/*
 * Checks the dp-to-pixel conversion and the status-bar padding helper against Robolectric's
 * resources.
 */
package com.lorvaria.drinkcounter.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ScreenUtilTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    @Config(qualifiers = "hdpi")
    public void dpFollowsTheDisplayDensity() {
        assertEquals(15, DensityUtil.dp2px(context, 10));
        assertEquals(2, DensityUtil.dp2px(context, 1));
    }

    @Test
    public void fitStatusBarGivesTheViewTheStatusBarHeight() {
        // Reads the framework's own status_bar_height dimen. The check that it is above zero keeps
        // the later equality from passing on two zeros.
        int expected = context.getResources().getDimensionPixelSize(
                Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android"));
        assertTrue(expected > 0);
        View view = new View(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(10, 0));

        StatusBarUtil.fitStatusBar(context, view);

        assertEquals(expected, view.getLayoutParams().height);
        // A view with no layout params must pass through without an exception and still have none
        // afterwards.
        View withoutParams = new View(context);
        StatusBarUtil.fitStatusBar(context, withoutParams);
        assertNull(withoutParams.getLayoutParams());
    }
}
