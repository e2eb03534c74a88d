/*
 * Gives each network controller a context and a name, and builds stats URLs by putting the host
 * from a system property before a key.
 */
package com.xm.ark.base.net;

import android.content.Context;

/**
 * 网络控制器基类
 */
public abstract class BaseNetController {

    /**
     * The setting (a system property) that holds the stats host; no address is written in the code.
     */
    public static final String HOST_XMSENSORS_SETTING = "xm.ark.host.xmsensors";

    protected final Context mContext;

    protected BaseNetController(Context context) {
        mContext = context;
    }

    protected abstract String getFunName();

    /**
     * @param key the path after the host
     * @return the stats host from {@link #HOST_XMSENSORS_SETTING}, followed by the key
     */
    protected String getHostXmsensors(String key) {
        // The property is read on every call, so a change made at run time applies to the next URL
        // built.
        return System.getProperty(HOST_XMSENSORS_SETTING, "") + key;
    }
}
