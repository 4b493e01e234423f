/*
 * Network error handler for the loading screen: any Volley failure falls back to resetState, the
 * same recovery the parsing steps use on bad data.
 */
package com.bralelin.IntentionMotivator;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LoadingApiErrorListener implements Response.ErrorListener {
    final LoadingApiActivity instance;

    LoadingApiErrorListener(LoadingApiActivity activity) {
        this.instance = activity;
    }

    public void onErrorResponse(VolleyError error) {
        this.instance.resetState();
    }
}
