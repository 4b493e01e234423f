package com.bralelin.IntentionMotivator;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Form-encoded request for the loading screen; its body and headers match the subscription
 * request.
 */
class LoadingFormRequest extends c.a.b.a.m {
    final String body;
    final LoadingActivity instance;

    LoadingFormRequest(LoadingActivity activity, int method, String url, c.a.b.r.b_2<String> listener, c.a.b.r.a_2 errorListener, String body) {
        super(method, url, listener, errorListener);
        this.instance = activity;
        this.body = body;
    }

    public byte[] a() {
        byte[] bArr = null;
        try {
            // A null body gives a null payload; the same result is returned if UTF-8 is not
            // supported.
            if (this.body != null) {
                bArr = this.body.getBytes("utf-8");
            }
            return bArr;
        } catch (UnsupportedEncodingException e) {
            return bArr;
        }
    }

    public Map<String, String> e() {
        Map<String, String> headers = new HashMap();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        headers.put("Platform", "android");
        headers.put("App-Mode", "test");
        return headers;
    }
}
