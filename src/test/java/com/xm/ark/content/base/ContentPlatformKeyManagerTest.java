/*
 * Checks that ContentPlatformKeyManager stores keys by platform and content type and gives the
 * caller's default for missing or empty values. It also checks that update writes the keys to MMKV
 * as JSON, where a newly built manager finds them again.
 */
package com.xm.ark.content.base;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.xm.ark.adcore.utils.common.MmkvUtils;
import com.xm.ark.content.base.model.ContentPlatformKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ContentPlatformKeyManagerTest {

    @Test
    public void gettersGiveTheStoredKeyOrTheDefault() throws Exception {
        Map<String, ContentPlatformKey> keys = new HashMap<>();
        // Entries are keyed by platform followed by type, so getAppId("csj", "video", d) looks up
        // "csjvideo".
        keys.put("csj" + "video", key("id1", "key1", "partner1", "secure1"));
        // An empty appKey and a null appPartner test both kinds of blank value.
        keys.put("ks" + "info", key("id2", "", null, "secure2"));

        ContentPlatformKeyManager.getInstance().update(keys);

        ContentPlatformKeyManager manager = ContentPlatformKeyManager.getInstance();
        assertEquals("id1", manager.getAppId("csj", "video", "d"));
        assertEquals("key1", manager.getAppKey("csj", "video", "d"));
        assertEquals("partner1", manager.getAppPartner("csj", "video", "d"));
        assertEquals("secure1", manager.getAppSecureKey("csj", "video", "d"));
        assertEquals("id2", manager.getAppId("ks", "info", "d"));
        // The empty key and the null partner both give the default "d". A pair never stored, such
        // as csj with info, gives the default too.
        assertEquals("d", manager.getAppKey("ks", "info", "d"));
        assertEquals("d", manager.getAppPartner("ks", "info", "d"));
        assertEquals("d", manager.getAppId("csj", "info", "d"));

        // what update stored is JSON in the MMKV store, and a new manager reads it back
        String stored = MmkvUtils.getMmkv("").getString("", null);
        // The stored JSON is an object keyed by the combined name, and its fields carry
        // ContentPlatformKey's field names.
        assertEquals("secure2", JSON.parseObject(stored).getJSONObject("ksinfo").getString("appSecureKey"));
        Field instance = ContentPlatformKeyManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clearing the static instance makes the next getInstance build a new manager. That
        // manager can only know partner1 by reading it back from MMKV.
        instance.set(null, null);
        assertEquals("partner1", ContentPlatformKeyManager.getInstance().getAppPartner("csj", "video", "d"));
    }

    private static ContentPlatformKey key(String appId, String appKey, String appPartner, String appSecureKey) {
        ContentPlatformKey key = new ContentPlatformKey();
        key.appId = appId;
        key.appKey = appKey;
        key.appPartner = appPartner;
        key.appSecureKey = appSecureKey;
        return key;
    }
}
