/*
 * Shows a SuccessDialog over a bare Activity before each test, then checks that its button and the
 * back key each close it, and that its window background is white with rounded corners.
 */
package com.lorvaria.drinkcounter.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.lorvaria.drinkcounter.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SuccessDialogTest {

    private Activity activity;
    private SuccessDialog dialog;

    @Before
    public void show() {
        // A plain Activity is enough as the host, so the dialog is tested apart from MainActivity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        dialog = new SuccessDialog(activity);
        dialog.show();
    }

    @Test
    public void itsButtonDismissesIt() {
        assertTrue(dialog.isShowing());
        TextView know = dialog.findViewById(R.id.tv_dialog_know);
        // The button text must match the dialog_know string resource.
        assertEquals(activity.getString(R.string.dialog_know), know.getText().toString());

        know.performClick();

        assertFalse(dialog.isShowing());
    }

    @Test
    public void itShowsOnAWhiteRoundedBackground() {
        GradientDrawable background = (GradientDrawable) dialog.getWindow().getDecorView().getBackground();
        assertEquals(Color.WHITE, background.getColor().getDefaultColor());
        // The radius is in pixels, so 12 dp becomes 12 times the density, for example 24 px at
        // density 2; the 0.01 allows for float rounding.
        assertEquals(12 * activity.getResources().getDisplayMetrics().density, background.getCornerRadius(), 0.01f);
    }

    @Test
    public void backCancelsIt() {
        // For this to pass, the dialog must stay cancelable with the back key.
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
    }
}
