package com.bralelin.IntentionMotivator;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * String request whose body is a form-encoded string sent as UTF-8, with fixed extra headers on
 * every call.
 */
class FormBodyRequest extends StringRequest{
    final LoginActivity activity;
    final String body;

    /**
     * Constructor.
     * @param activity The activity.
     * @param method The request method.
     * @param url The url.
     * @param listener The response listener.
     * @param errorListener The error listener.
     * @param body The body.
     */
    FormBodyRequest(LoginActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String body) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.body = body;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // Overrides the default headers, so anything else a request needs must be added here too.
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        headers.put("Platform","android");
        headers.put("App-Mode","test");
        return headers;
    }

    @Override
    public byte[] getBody() {
        byte[] bytes;
        try {
            // A null body sends no payload; an encoding failure also falls back to no payload.
            bytes = this.body == null ? null : this.body.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            bytes = null;
        }
        return bytes;
    }
}
