/*
 * Success handler on the subscription screen: it closes the progress display and, for a non-empty
 * reply, calls registerDevice on the activity. An empty reply stops after the progress display
 * closes, and an exception from registerDevice shows a retry toast.
 */
package com.bralelin.IntentionMotivator;

import com.android.volley.Response;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bralelin.IntentionMotivator.common.BaseApp;

class SubscriptionVolleySuccessListener implements Response.Listener<String> {
    final SubscriptionActivity instance;

    SubscriptionVolleySuccessListener(SubscriptionActivity activity) {
        this.instance = activity;
    }

    public void onResponse(String response) {
        Log.e("VOLLEY", response);
        BaseApp.dismissProgress();
        try {
            if (!TextUtils.isEmpty(response)) {
                this.instance.registerDevice();
            }
        } catch (Exception e) {
            Toast.makeText(this.instance, "Something went wrong please try again", Toast.LENGTH_LONG).show();
        }
    }
}
