/*
 * Reply handler on the subscription screen that closes the screen once the server answers with a
 * non-empty body; an empty reply leaves it open. Any exception while finishing shows a retry toast
 * instead.
 */
package com.bralelin.IntentionMotivator;

import com.android.volley.Response;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

class SubscriptionFinishResponseListener implements Response.Listener<String> {
    final SubscriptionActivity instance;

    SubscriptionFinishResponseListener(SubscriptionActivity activity) {
        this.instance = activity;
    }

    public void onResponse(String response) {
        Log.e("VOLLEY", response);
        try {
            if (!TextUtils.isEmpty(response)) {
                this.instance.finish();
            }
        } catch (Exception e) {
            Toast.makeText(this.instance, "Something went wrong please try again", Toast.LENGTH_LONG).show();
        }
    }
}
