/*
 * Tests PrefsManager's saved profile and its first-run flags on Robolectric's application. A saved
 * profile comes back field by field, and saving one also ends the first-time state. A weight or
 * gender of -1 makes the profile read back as null.
 */
package com.lorvaria.drinkcounter.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorvaria.drinkcounter.bean.BasicInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class PrefsManagerTest {

    private PrefsManager prefs;

    @Before
    public void newInstall() throws Exception {
        // the singleton keeps the first test's preferences; each test starts as a new install
        Field instance = PrefsManager.class.getDeclaredField("instance");
        // instance is a static field, so set takes null as its target. The following getInstance
        // then has to build a new manager on this test's application.
        instance.setAccessible(true);
        instance.set(null, null);
        prefs = PrefsManager.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void savedProfileReadsBackAndEndsTheFirstTime() {
        assertTrue(prefs.isFirstTime());
        assertNull(prefs.loadBasicInfo());

        // Arguments are weight, gender and sports level. No separate call ends the first-time
        // state, so saving the profile must be what clears isFirstTime.
        prefs.saveBasicInfo(info(70, 1, 2000));

        BasicInfo info = prefs.loadBasicInfo();
        assertEquals(70, info.getWeight());
        assertEquals(1, info.getGender());
        assertEquals(2000, info.getSportsLevel());
        assertFalse(prefs.isFirstTime());
    }

    @Test
    public void profileWithoutWeightOrGenderReadsBackAsNull() {
        // Either value at -1 makes loadBasicInfo give null even though a save happened. The sports
        // level of 2000 plays no part in this.
        prefs.saveBasicInfo(info(-1, 1, 2000));
        assertNull(prefs.loadBasicInfo());
        prefs.saveBasicInfo(info(70, -1, 2000));
        assertNull(prefs.loadBasicInfo());
    }

    @Test
    public void firstGuideEndsOnceDone() {
        // The guide flag is separate from isFirstTime: it is true on a fresh install and is
        // cleared only by setFirstGuideDone.
        assertTrue(prefs.isFirstGuide());
        prefs.setFirstGuideDone();
        assertFalse(prefs.isFirstGuide());
    }

    private static BasicInfo info(int weight, int gender, int sportsLevel) {
        BasicInfo info = new BasicInfo();
        info.setData(weight, gender, sportsLevel);
        return info;
    }
}
