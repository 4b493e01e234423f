/*
 * Network error handler for the subscription screen's request that closes the shared progress
 * display and logs the message, writing null if the error has none.
 */
package com.bralelin.IntentionMotivator;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.util.Log;

import com.bralelin.IntentionMotivator.common.BaseApp;

class SubscriptionVolleyErrorListener implements Response.ErrorListener {
    final SubscriptionActivity instance;

    SubscriptionVolleyErrorListener(SubscriptionActivity activity) {
        this.instance = activity;
    }

    public void onErrorResponse(VolleyError error) {
        BaseApp.dismissProgress();
        Log.e("VOLLEY", String.valueOf(error.getLocalizedMessage()));
    }
}
