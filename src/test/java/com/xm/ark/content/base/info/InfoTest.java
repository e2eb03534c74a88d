/*
 * Checks InfoParams' builder defaults and its copying builder. It also checks that
 * InfoLoader.SimpleLoader gives an UNKNOWN type and a bare Fragment.
 */
package com.xm.ark.content.base.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.xm.ark.content.base.ContentType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    @Test
    public void builderDefaults() {
        // Only the content id is given. Everything else is the builder's default: page size 10,
        // request timeout 10000, NORMAL text size, lsShowEnable and dark mode off, and no
        // listener.
        InfoParams params = InfoParams.newBuilder("content").build();
        assertEquals("content", params.getContentId());
        assertEquals(10, params.getPageSize());
        assertEquals(10000, params.getRequestTimeout());
        assertEquals(InfoTextSize.NORMAL, params.getTextSize());
        assertFalse(params.isLsShowEnable());
        assertFalse(params.isDarkMode());
        assertNull(params.getListener());
    }

    @Test
    public void newBuilderCopiesEveryField() {
        // Empty anonymous classes compile only because InfoListener has no abstract methods left
        // to implement. The same holds for InfoExpandListener.
        InfoListener listener = new InfoListener() {
        };
        InfoExpandListener expandListener = new InfoExpandListener() {
        };
        InfoParams params = InfoParams.newBuilder("content").listener(listener).infoExpandListener(expandListener)
                .darkMode(true).localCity("city").pageSize(20).requestTimeout(500).lsShowEnable(true).build();

        // The instance method newBuilder seeds a builder from this object's values. assertSame
        // shows the listeners are carried over as the same objects.
        InfoParams copy = params.newBuilder().build();

        assertEquals("content", copy.getContentId());
        assertSame(listener, copy.getListener());
        assertSame(expandListener, copy.getInfoExpandListener());
        assertTrue(copy.isDarkMode());
        assertEquals("city", copy.getLocalCity());
        assertEquals(20, copy.getPageSize());
        assertEquals(500, copy.getRequestTimeout());
        assertTrue(copy.isLsShowEnable());
    }

    @Test
    public void simpleLoaderIsEmpty() {
        // SimpleLoader ignores the content id. It gives a plain Fragment with no arguments, of no
        // subclass.
        InfoLoader loader = new InfoLoader.SimpleLoader();
        assertEquals(ContentType.UNKNOWN, loader.getType());
        Fragment fragment = loader.loadFragment("content");
        assertEquals(Fragment.class, fragment.getClass());
        assertNull(fragment.getArguments());
    }
}
