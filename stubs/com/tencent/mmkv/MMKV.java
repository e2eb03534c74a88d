/*
 * In-memory MMKV: mmkvWithID needs no MMKV.initialize and nothing persists, unlike the file-backed
 * library.
 */
package com.tencent.mmkv;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for MMKV: the real AAR needs its native library, which does not load on the JVM. It keeps
 * one in-memory key/value store for each id, with only the members that this project calls.
 */
public final class MMKV {

    private static final Map<String, MMKV> STORES = new HashMap<>();

    private final Map<String, String> strings = new HashMap<>();

    private MMKV() {
    }

    public static synchronized MMKV mmkvWithID(String mmapID) {
        MMKV mmkv = STORES.get(mmapID);
        if (mmkv == null) {
            mmkv = new MMKV();
            STORES.put(mmapID, mmkv);
        }
        return mmkv;
    }

    public synchronized String getString(String key, String defaultValue) {
        return strings.containsKey(key) ? strings.get(key) : defaultValue;
    }

    public synchronized boolean putString(String key, String value) {
        strings.put(key, value);
        return true;
    }
}
