/*
 * Volley string request for sign-up that sends a caller-built form body as UTF-8 bytes, adding the
 * same three headers to each request.
 */
package com.bralelin.IntentionMotivator;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

class SignUpRequest extends StringRequest {

    final SignUpActivity activity;
    final String requestBody;

    SignUpRequest(SignUpActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String requestBody) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.requestBody = requestBody;
    }

    @Override
    public byte[] getBody() {
        try {
            // A null body sends nothing; an encoding failure also returns null, though UTF-8 is
            // always available in Java.
            return requestBody == null ? null : requestBody.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            return null;
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // The body goes out unchanged under this content type, so the caller must pass URL-encoded
        // form text; the map is rebuilt per call.
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        headers.put("Platform", "android");
        headers.put("App-Mode", "test");
        return headers;
    }
}
