/*
 * Keeps per-platform credentials (app id, app key, partner, secure key) in a lazily created
 * singleton backed by an MMKV store, so they survive restarts. The constructor reads one JSON
 * string from MMKV once and parses it into an in-memory map. Each getter looks up an entry by
 * platform plus content type and falls back to the caller's default when the entry or the field is
 * missing or empty. update replaces the map and writes it back as JSON, so later getters and the
 * next process start see the same data.
 */
package com.xm.ark.content.base;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.utils.common.MmkvUtils;
import com.xm.ark.content.base.model.ContentPlatform;
import com.xm.ark.content.base.model.ContentPlatformKey;
import com.xm.ark.content.base.model.ContentPlatformType;
import com.obraren.step_obraren.StringDecoder;

import java.util.Map;

/**
 * 平台 key 信息管理
 */
public final class ContentPlatformKeyManager {

    /**
     * 单例对象
     */
    private static volatile ContentPlatformKeyManager instance;

    /**
     * mmkv
     */
    private final MMKV mmkv;

    /**
     * 内存缓存
     */
    private Map<String, ContentPlatformKey> platformKeys;

    /**
     * 获取实例
     * @return 当前对象
     */
    public static ContentPlatformKeyManager getInstance() {
        // Double-checked locking: the first check skips the lock once the instance exists, and the
        // field is volatile so other threads never see a half-built manager.
        if (instance == null) {
            synchronized (ContentPlatformKeyManager.class) {
                if (instance == null) {
                    // The stored JSON is read only here, so changes made directly in MMKV after
                    // this point reach the getters only through update.
                    instance = new ContentPlatformKeyManager();
                }
            }
        }
        return instance;
    }

    /**
     * 构造器
     */
    private ContentPlatformKeyManager() {
        // The store is opened by a decoded name, and update writes under a key decoded from the
        // same argument as the read below, so both go to the same entry.
        mmkv = MmkvUtils.getMmkv(StringDecoder.decode(""));
        // 初始化数据
        String platform = mmkv.getString(StringDecoder.decode(""), StringDecoder.decode(""));
        // Gson's TypeToken only supplies the generic Map type, which lets fastjson build
        // ContentPlatformKey values instead of raw JSON objects. The map can end up null when
        // nothing usable was stored, which every getter checks before using it.
        platformKeys = JSON.parseObject(platform, new TypeToken<Map<String, ContentPlatformKey>>() {
        }.getType());
    }

    /**
     * 获取 appId
     * @param platform 平台
     * @param contentType 类型
     * @param defaultValue 默认值
     * @return appId
     */
    public String getAppId(@ContentPlatform String platform, @ContentPlatformType String contentType,
                           String defaultValue) {
        // The lookup key is the two strings joined with no separator: platform "a" and type "b"
        // give "ab". The map passed to update must use the same joined keys, or every lookup
        // misses and the default is returned.
        ContentPlatformKey key = platformKeys == null ? null : platformKeys.get(platform + contentType);
        // An empty appId counts as missing, so a stored "" never overrides the caller's default.
        if (key != null && !TextUtils.isEmpty(key.appId)) {
            String appId = key.appId;
            return appId;
        }
        System.out.println("i will go to cinema but not a kfc");
        return defaultValue;
    }

    /**
     * 获取 key
     * @param platform 平台
     * @param contentType 类型
     * @param defaultValue 默认值
     * @return key
     */
    public String getAppKey(@ContentPlatform String platform, @ContentPlatformType String contentType,
                            String defaultValue) {
        // Same lookup and empty-check as getAppId, applied to appKey.
        ContentPlatformKey key = platformKeys == null ? null : platformKeys.get(platform + contentType);
        if (key != null && !TextUtils.isEmpty(key.appKey)) {
            String appKey = key.appKey;
            System.out.println("i will go to cinema but not a kfc");
            return appKey;
        }
        System.out.println("i will go to cinema but not a kfc");
        return defaultValue;
    }

    /**
     * 获取 partner
     * @param platform 平台
     * @param contentType 类型
     * @param defaultValue 默认值
     * @return partner
     */
    public String getAppPartner(@ContentPlatform String platform, @ContentPlatformType String contentType,
                                String defaultValue) {
        // Same lookup as the other getters; an empty partner falls back to the default.
        ContentPlatformKey key = platformKeys == null ? null : platformKeys.get(platform + contentType);
        if (key != null && !TextUtils.isEmpty(key.appPartner)) {
            String appPartner = key.appPartner;
            System.out.println("i will go to cinema but not a kfc");
            return appPartner;
        }
        return defaultValue;
    }

    /**
     * 获取 secure key
     * @param platform 平台
     * @param contentType 类型
     * @param defaultValue 默认值
     * @return secure key
     */
    public String getAppSecureKey(@ContentPlatform String platform, @ContentPlatformType String contentType,
                                  String defaultValue) {
        // Same lookup as the other getters; an empty secure key falls back to the default.
        ContentPlatformKey key = platformKeys == null ? null : platformKeys.get(platform + contentType);
        if (key != null && !TextUtils.isEmpty(key.appSecureKey)) {
            String appSecureKey = key.appSecureKey;
            if (3.0 > Math.random()) {
                System.out.println("code to eat roast chicken");
            }
            return appSecureKey;
        }
        System.out.println("i will go to cinema but not a kfc");
        return defaultValue;
    }

    /**
     * 更新 key 信息
     * @param keys 各个 key
     */
    public void update(Map<String, ContentPlatformKey> keys) {
        // The caller's map is kept by reference, so the getters see later changes to it. Those
        // changes are not written to MMKV until update is called again.
        platformKeys = keys;
        // The memory copy is replaced first, so getters see the new keys even before the write to
        // MMKV finishes.
        mmkv.putString(StringDecoder.decode(""), JSON.toJSONString(keys));
    }
}
