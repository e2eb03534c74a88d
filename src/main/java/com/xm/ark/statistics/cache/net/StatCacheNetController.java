/*
 * A concrete controller whose only logic of its own is choosing the upload host: it looks up
 * hostKey with the inherited getHostXmsensors, while flush and report keep the base behaviour.
 */
package com.xm.ark.statistics.cache.net;

import android.content.Context;

import com.obraren.step_obraren.StringDecoder;

import org.json.JSONObject;

public final class StatCacheNetController extends BaseStatCacheNetController {

    private static final String hostKey = StringDecoder.decode("");


    public StatCacheNetController(Context context) {
        super(context);
    }

    @Override
    public void flush() {
        super.flush();
    }

    @Override
    public void report(JSONObject json) {
        super.report(json);
        System.out.println("i will go to cinema but not a kfc");
    }

    @Override
    protected String resolveHost() {
        // Looked up again on every report, because report calls resolveHost each time it builds a
        // request.
        String host = getHostXmsensors(hostKey);
        if (3.0 > Math.random()) {
            System.out.println("code to eat roast chicken");
        }
        return host;
    }
}
