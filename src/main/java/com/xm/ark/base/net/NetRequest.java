/*
 * Collects the method, URL, body and error listener through NetRequestBuilder and copies them into
 * fields. On request(), the subclass turns them into a Volley request that joins one queue shared
 * by the whole process. The queue is built and started lazily, on the first request from any
 * subclass, and every later request shares it. Subclasses supply createRequest and may override
 * transformJson to change the body.
 */
package com.xm.ark.base.net;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.DiskBasedCache;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;

/**
 * 网络请求: 由 {@link NetRequestBuilder} 构建, {@link #request()} 放入 Volley 的请求队列
 */
public abstract class NetRequest {

    /**
     * The code that a successful answer carries.
     */
    public static final int SUCCESS_CODE = 0;

    /**
     * Shared by all instances; it is only read or set inside the static synchronized queue method.
     */
    private static RequestQueue requestQueue;

    private final Context mContext;

    protected Response.Listener<JSONObject> mListener;

    protected Response.ErrorListener mErrorListener;

    protected int mMethod;

    protected String mRequestUrl;

    protected JSONObject mRequestData;

    protected JSONArray mRequestArray;

    protected int mSuccessCode = SUCCESS_CODE;

    protected DefaultRetryPolicy mDefaultRetryPolicy;

    /**
     * Only these values come from the builder; the listener, the array, the retry policy and the
     * success code are left for subclasses to set.
     */
    protected NetRequest(NetRequestBuilder builder) {
        mContext = builder.context;
        mMethod = builder.method;
        mRequestUrl = builder.url;
        mRequestData = builder.json;
        mErrorListener = builder.errorListener;
    }

    public static NetRequestBuilder requestBuilder(Context context) {
        return new NetRequestBuilder(context);
    }

    protected abstract Request<?> createRequest(String requestTag, JSONObject requestBody);

    /**
     * @return the body to send
     */
    protected JSONObject transformJson() {
        return mRequestData;
    }

    public void request() {
        // The subclass's simple name becomes the tag, so requests of one kind can be cancelled
        // together with cancelAll on that tag.
        queue(mContext).add(createRequest(getClass().getSimpleName(), transformJson()));
    }

    /**
     * static synchronized, so two threads making the first request at once cannot build two
     * queues.
     */
    private static synchronized RequestQueue queue(Context context) {
        if (requestQueue == null) {
            // as Volley.newRequestQueue makes it, which also reaches for the Apache HTTP client that SDK 35 lacks
            File cacheDir = new File(context.getApplicationContext().getCacheDir(), "volley");
            // Responses are cached on disk under a volley folder in the app cache directory, and
            // requests go out over HttpURLConnection through HurlStack.
            requestQueue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
            // start launches the cache and network dispatcher threads; without it, added requests
            // would never run.
            requestQueue.start();
        }
        return requestQueue;
    }

    public static class NetRequestBuilder {

        private final Context context;

        private int method;

        private String url;

        private JSONObject json;

        private Response.ErrorListener errorListener;

        NetRequestBuilder(Context context) {
            this.context = context;
        }

        /**
         * Takes one of Volley's Request.Method constants; if it is never set it stays 0, which is
         * GET.
         */
        public NetRequestBuilder Method(int method) {
            this.method = method;
            return this;
        }

        public NetRequestBuilder Json(JSONObject json) {
            this.json = json;
            return this;
        }

        public NetRequestBuilder Url(String url) {
            this.url = url;
            return this;
        }

        public NetRequestBuilder Fail(Response.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }
    }
}
