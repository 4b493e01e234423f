/*
 * Volley string request for the loading screen that sends a preset body as UTF-8 bytes with a
 * form-encoded content type and fixed platform and mode headers. Volley calls getBody and
 * getHeaders itself when it sends the request.
 */
package com.bralelin.IntentionMotivator;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

class LoadingFormRequest extends StringRequest {
    final String body;
    final LoadingActivity instance;

    LoadingFormRequest(LoadingActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String body) {
        super(method, url, listener, errorListener);
        this.instance = activity;
        this.body = body;
    }

    public byte[] getBody() {
        byte[] bArr = null;
        try {
            // A null body yields a null array, and the request then carries no body.
            if (this.body != null) {
                bArr = this.body.getBytes("utf-8");
            }
            return bArr;
        } catch (UnsupportedEncodingException e) {
            return bArr;
        }
    }

    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        headers.put("Platform", "android");
        headers.put("App-Mode", "test");
        return headers;
    }
}
