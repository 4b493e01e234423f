/*
 * Network error handler for the subscription screen that only logs the error; String.valueOf
 * writes the text null when the error carries no message.
 */
package com.bralelin.IntentionMotivator;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.util.Log;

class SubscriptionErrorLogListener implements Response.ErrorListener {
    final SubscriptionActivity instance;

    SubscriptionErrorLogListener(SubscriptionActivity activity) {
        this.instance = activity;
    }

    public void onErrorResponse(VolleyError error) {
        Log.e("VOLLEY", String.valueOf(error.getLocalizedMessage()));
    }
}
