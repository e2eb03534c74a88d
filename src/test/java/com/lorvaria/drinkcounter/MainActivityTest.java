/*
 * Runs MainActivity under Robolectric, checks the starting text, taps the drink button, then
 * checks the new count and that the dialog's button closes the dialog.
 */
package com.lorvaria.drinkcounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app in its host and prints what its screen shows: mvn -q test -Dtest=MainActivityTest
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheDrinksAndTheButtonRecordsOne() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView screen = activity.findViewById(R.id.tv_drinks);
        String before = screen.getText().toString();
        System.out.println("screen:\n" + before);
        // The count starts at zero because each Robolectric test gets new app storage, so no
        // drinks exist yet.
        assertTrue(before.startsWith("Today: 0 drinks"));
        // Ten lines: today's count, eight summary days, and the time.
        assertEquals(10, before.split("\n").length);

        activity.findViewById(R.id.btn_drink).performClick();
        String after = screen.getText().toString();
        System.out.println("screen after a drink:\n" + after);
        assertTrue(after.startsWith("Today: 1 drinks"));
        // getLatestDialog returns the SuccessDialog that the click opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tv_dialog_know).performClick();
        assertFalse(dialog.isShowing());
    }
}
