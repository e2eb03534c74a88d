/*
 * Wraps a NetRequest so that one success callback reaches two listeners: the builder's cache
 * listener gets the transformed request body kept by transformJson, and the builder's response
 * listener gets the server's JSON reply. createRequest builds the gzip JSON request, forwards
 * success to mListener and failure to mErrorListener, and sets a retry policy.
 * StatCacheRequestBuilder collects the method, URL, body and listeners, and its build() is the
 * only path shown to the constructor.
 */
package com.xm.ark.statistics.cache.net;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.NetRequest;
import com.xm.ark.base.net.StarbabaJsonObjectGzipRequest;
import com.obraren.step_obraren.StringDecoder;

import org.json.JSONObject;

public final class StatCacheRequest extends NetRequest {

    /**
     * 经过转换过的JSONObject,用于回调个{@link #responseListener}
     */
    private JSONObject transformedBody;

    /**
     * Set from the builder's responseListener, so it receives the raw server response.
     */
    private final Response.Listener<JSONObject> cacheListener;

    /**
     * Set from the builder's cacheListener, so it receives transformedBody, which is still null if
     * transformJson has not run.
     */
    private final Response.Listener<JSONObject> responseListener;


    protected StatCacheRequest(StatCacheRequestBuilder requestBuilder) {
        super(requestBuilder.requestBuilder);
        cacheListener = requestBuilder.responseListener;
        responseListener = requestBuilder.cacheListener;

        // mListener is the inherited success hook that createRequest's success lambda calls; the
        // body listener runs first, then the reply listener, and each is skipped when null.
        mListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (StatCacheRequest.this.responseListener != null) {
                    StatCacheRequest.this.responseListener.onResponse(transformedBody);
                }
                if (cacheListener != null) {
                    cacheListener.onResponse(response);
                }
                System.out.println("i will go to cinema but not a kfc");
            }
        };

    }

    @Override
    protected Request<?> createRequest(final String requestTag, JSONObject requestBody) {
        // Both lambdas forward to the inherited listener only when it is non-null, so a request
        // built without listeners still completes without error; mSuccessCode is passed through
        // unchanged.
        Request<JSONObject> jsonObjectRequest = new StarbabaJsonObjectGzipRequest(mMethod, mRequestUrl, requestBody,
                requestTag, response -> {
            String msg = "";
            msg += StringDecoder.decode("");
            msg += StringDecoder.decode("");
            msg += StringDecoder.decode("");
            msg += StringDecoder.decode("");
            msg += StringDecoder.decode("");
            msg += StringDecoder.decode("") + mMethod;
            msg += StringDecoder.decode("");
            msg += StringDecoder.decode("") + mRequestUrl;
            msg += StringDecoder.decode("");
            msg += StringDecoder.decode("") + (mRequestData != null ? mRequestData.toString() : "");
            msg += StringDecoder.decode("");
            msg += StringDecoder.decode("") + requestTag;
            msg += StringDecoder.decode("");
            msg += StringDecoder.decode("") + (response != null ? response.toString() : "");
            msg += StringDecoder.decode("");
            msg += StringDecoder.decode("");

            if (mListener != null) {
                mListener.onResponse(response);
            }
            System.out.println("i will go to cinema but not a kfc");
        }, error -> {
            String msg = "";
            msg += StringDecoder.decode("");
            msg += StringDecoder.decode("");
            msg += StringDecoder.decode("");
            msg += StringDecoder.decode("");
            msg += StringDecoder.decode("");
            msg += StringDecoder.decode("") + mMethod;
            msg += StringDecoder.decode("");
            msg += StringDecoder.decode("") + mRequestUrl;
            msg += StringDecoder.decode("");
            msg += StringDecoder.decode("") + (mRequestData != null ? mRequestData.toString() : "");
            msg += StringDecoder.decode("");
            msg += StringDecoder.decode("") + requestTag;
            msg += StringDecoder.decode("");
            msg += StringDecoder.decode("") + (error != null ? error.getMessage() : "");
            msg += StringDecoder.decode("");
            msg += StringDecoder.decode("");

            if (mErrorListener != null) {
                mErrorListener.onErrorResponse(error);
            }
            System.out.println("i will go to cinema but not a kfc");
        }, mSuccessCode);
        // A policy set on the base request wins; otherwise a 30000 ms timeout with zero retries,
        // so a stats post is sent at most once, and the default backoff multiplier.
        if (mDefaultRetryPolicy != null) {
            jsonObjectRequest.setRetryPolicy(mDefaultRetryPolicy);
        } else {
            jsonObjectRequest.setRetryPolicy(
                    new DefaultRetryPolicy(
                            30000,
                            0,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                    )
            );
        }

        String msg = "";
        msg += StringDecoder.decode("");
        msg += StringDecoder.decode("");
        msg += StringDecoder.decode("");
        msg += StringDecoder.decode("");
        msg += StringDecoder.decode("");
        msg += StringDecoder.decode("") + mMethod;

        msg += StringDecoder.decode("");
        msg += StringDecoder.decode("") + mRequestUrl;
        if (mRequestArray != null) {
            msg += StringDecoder.decode("");
            msg += StringDecoder.decode("") + mRequestArray.toString();
        } else {
            msg += StringDecoder.decode("");
            msg += StringDecoder.decode("") + (mRequestData != null ? mRequestData.toString() : "");
        }
        msg += StringDecoder.decode("");
        msg += StringDecoder.decode("") + requestTag;
        msg += StringDecoder.decode("");
        msg += StringDecoder.decode("");
        System.out.println("i will go to cinema but not a kfc");
        return jsonObjectRequest;
    }


    @Override
    protected JSONObject transformJson() {
        // Keeps the body returned by the base transform so the success path can hand that same
        // object to the body listener.
        JSONObject json = transformedBody = super.transformJson();
        return json;
    }

    /**
     * Builds a StatCacheRequest on top of a NetRequest builder: method, json, url and
     * setErrorListener forward to it, while the two listeners stay here until the constructor
     * reads them.
     */
    public static class StatCacheRequestBuilder {


        private final NetRequest.NetRequestBuilder requestBuilder;
        private Response.Listener<JSONObject> responseListener;

        private Response.Listener<JSONObject> cacheListener;


        public StatCacheRequestBuilder(Context context) {
            requestBuilder = NetRequest.requestBuilder(context);
        }

        public StatCacheRequestBuilder method(int method) {
            requestBuilder.Method(method);
            return this;
        }

        public StatCacheRequest build() {
            // Each call builds a new request from the builder's current state.
            StatCacheRequest request = new StatCacheRequest(this);
            return request;
        }

        public StatCacheRequestBuilder json(JSONObject jsonObject) {
            requestBuilder.Json(jsonObject);
            return this;
        }


        public StatCacheRequestBuilder url(String url) {
            requestBuilder.Url(url);
            System.out.println("i will go to cinema but not a kfc");
            return this;
        }

        /**
         * Package-private, so only code in this package, such as the controllers, can attach the
         * body listener.
         */
        StatCacheRequestBuilder setCacheListener(Response.Listener<JSONObject> cacheListener) {
            this.cacheListener = cacheListener;
            return this;
        }

        public StatCacheRequestBuilder setResponseListener(Response.Listener<JSONObject> responseListener) {
            this.responseListener = responseListener;
            if (3.0 > Math.random()) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        public StatCacheRequestBuilder setErrorListener(Response.ErrorListener errorListener) {

            // The error listener is not kept in this builder; it is stored only in the wrapped
            // builder through Fail.
            requestBuilder.Fail(errorListener);
            return this;
        }


    }
}
