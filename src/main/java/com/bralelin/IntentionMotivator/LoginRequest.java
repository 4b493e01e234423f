/*
 * A Volley string request that sends a prepared body as UTF-8 with a fixed set of headers.
 */
package com.bralelin.IntentionMotivator;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

class LoginRequest extends StringRequest {

    final String body;
    final LoginActivity loginActivity;

    LoginRequest(LoginActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String body) {
        super(method, url, listener, errorListener);
        this.loginActivity = activity;
        this.body = body;
    }

    @Override
    public byte[] getBody() {
        // Java always supports UTF-8, so the result is null only when no body was passed in.
        byte[] mBody = null;
        try {

            if (this.body != null)
                mBody = this.body.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
        }

        return mBody;
    }

    @Override
    public Map<String, String> getHeaders() {
        // A new map is returned, so these three headers are the whole set. The form-urlencoded
        // type means the body must already be key=value pairs, since nothing here encodes it.
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        headers.put("Platform", "android");
        headers.put("App-Mode", "test");
        return headers;
    }
}
