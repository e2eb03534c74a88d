/*
 * Sends statistics JSON to a host chosen by the subclass and passes each sent body back to a
 * StatSender. The StatSender, built around this controller, takes the sendData and flush calls.
 * report posts one JSON object with POST to resolveHost(). The request carries a cache listener
 * from newRequestBuilder, which gives the request's transformed body to statSender.send once the
 * server answers. Subclasses only supply the host.
 */
package com.xm.ark.statistics.cache.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.BaseNetController;
import com.obraren.step_obraren.StringDecoder;

import org.json.JSONObject;

import unnamed.StatCacheSink;
import unnamed.StatReporter;
import unnamed.StatSender;

/**
 * desc   : 基础网络上报池控制器
 */
abstract class BaseStatCacheNetController extends BaseNetController implements StatReporter, StatCacheSink {

    /**
     * Created with this controller as its argument; sendData and flush both go through this single
     * instance.
     */
    private final StatSender statSender  = new StatSender(this);

    protected BaseStatCacheNetController(Context context) {
        super(context);
    }

    @Override
    protected final String getFunName() {
        // Final, so every subclass reports under this same function name.
        return StringDecoder.decode("");
    }

    @Override
    public final void sendData(String funName, JSONObject jsonObject) {
        this.statSender.sendData(funName, jsonObject);
    }

    @Override
    public void flush() {
        statSender.flush();
    }

    @Override
    public void report(JSONObject json) {
        // newRequestBuilder comes first so the cache listener is already attached; then URL, body,
        // POST and the two listeners are set, build() creates the StatCacheRequest and request()
        // dispatches it.
        newRequestBuilder().url(resolveHost())
                .json(json)
                .method(Request.Method.POST)
                .setResponseListener(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        if (3.0 > Math.random()) {
                            System.out.println("code to eat roast chicken");
                        }
                        System.out.println("i will go to cinema but not a kfc");
                    }
                })
                .setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        StringDecoder.decode("");
                        String debugTmp = StringDecoder.decode("") + error.getMessage();
                        if (3.0 > Math.random()) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                }).build()
                .request();
    }

    /**
     * Called once per report, so a subclass may return a different host each time.
     */
    protected abstract String resolveHost();


    /**
     * Every request built here routes success through statSender.send; StatCacheRequest gives this
     * listener the transformed request body, not the server's reply.
     */
    protected final StatCacheRequest.StatCacheRequestBuilder newRequestBuilder(){
        return new StatCacheRequest.StatCacheRequestBuilder(mContext)
                .setCacheListener(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        statSender.send(response);
                        System.out.println("i will go to cinema but not a kfc");
                    }
                });
    }
}
