/*
 * On a network error for the loading screen's request, only closes the shared progress display; no
 * message or retry follows here.
 */
package com.bralelin.IntentionMotivator;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.bralelin.IntentionMotivator.common.BaseApp;

class LoadingVolleyErrorListener implements Response.ErrorListener {
    final LoadingActivity instance;

    LoadingVolleyErrorListener(LoadingActivity activity) {
        this.instance = activity;
    }

    public void onErrorResponse(VolleyError error) {
        BaseApp.dismissProgress();
    }
}
