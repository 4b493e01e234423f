/*
 * Volley string request for the subscription screen that sends a preset body as UTF-8 form data
 * with fixed platform and mode headers. Volley reads getBody and getHeaders when it sends. The
 * activity reference is stored but not read here.
 */
package com.bralelin.IntentionMotivator;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

class SubscriptionFormRequest extends StringRequest {
    final String body;
    final SubscriptionActivity instance;

    SubscriptionFormRequest(SubscriptionActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String body) {
        super(method, url, listener, errorListener);
        this.instance = activity;
        this.body = body;
    }

    public byte[] getBody() {
        byte[] bytes = null;
        try {
            // A null body gives a null array, so the request goes out without a body.
            if (this.body != null) {
                bytes = this.body.getBytes("utf-8");
            }
            return bytes;
        } catch (UnsupportedEncodingException e) {
            return bytes;
        }
    }

    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // A new map is built on each call, so every caller gets its own copy of the same three
        // headers.
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        headers.put("Platform", "android");
        headers.put("App-Mode", "test");
        return headers;
    }
}
