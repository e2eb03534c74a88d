/*
 * Wraps MMKV.mmkvWithID to return the key-value store for an id; MMKV must be initialized before
 * this is called.
 */
package com.xm.ark.adcore.utils.common;

import com.tencent.mmkv.MMKV;

public final class MmkvUtils {

    private MmkvUtils() {
    }

    /**
     * @param id the store's id
     * @return the MMKV store of that id
     */
    public static MMKV getMmkv(String id) {
        return MMKV.mmkvWithID(id);
    }
}
