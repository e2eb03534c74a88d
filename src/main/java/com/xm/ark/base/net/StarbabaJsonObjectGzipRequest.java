/*
 * A Volley request that sends a gzip-compressed JSON body and receives JSON. Volley calls getBody
 * and parseNetworkResponse on its worker thread, then deliverResponse on the main thread, where
 * the code check picks between the two listeners. A reply that is not valid JSON never reaches
 * deliverResponse; it goes to the error listener as a ParseError.
 */
package com.xm.ark.base.net;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/**
 * Sends its JSON body gzipped and parses the JSON answer: one that carries the success code under
 * {@link #KEY_CODE} goes to the listener, any other to the error listener.
 */
public class StarbabaJsonObjectGzipRequest extends Request<JSONObject> {

    public static final String KEY_CODE = "code";

    private final JSONObject body;

    private final Response.Listener<JSONObject> listener;

    private final int successCode;

    public StarbabaJsonObjectGzipRequest(int method, String url, JSONObject body, String tag,
                                         Response.Listener<JSONObject> listener,
                                         Response.ErrorListener errorListener, int successCode) {
        super(method, url, errorListener);
        this.body = body;
        this.listener = listener;
        this.successCode = successCode;
        setTag(tag);
        // With caching off, every request reaches the network and no stored reply is played back.
        setShouldCache(false);
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public Map<String, String> getHeaders() {
        // Tells the server that the body is gzipped; this is the only header the request adds.
        return Collections.singletonMap("Content-Encoding", "gzip");
    }

    @Override
    public byte[] getBody() {
        // A null body means the request is sent without any body.
        if (body == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream at the end of try-with-resources writes the gzip trailer before
        // toByteArray reads the bytes; reading them earlier would give a cut-off stream.
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(body.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // getBody here declares no checked exception, so an IOException is passed on
            // unchecked.
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header, falling back to UTF-8 when the
            // header names none.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        // has is checked first because optInt gives 0 for a missing key; with successCode 0,
        // {"msg":"x"} goes to the error listener and {"code":0} goes to the listener.
        if (response.has(KEY_CODE) && response.optInt(KEY_CODE) == successCode) {
            listener.onResponse(response);
        } else {
            // The whole reply text becomes the error message, so the error listener can see which
            // code came back.
            deliverError(new VolleyError(response.toString()));
        }
    }
}
