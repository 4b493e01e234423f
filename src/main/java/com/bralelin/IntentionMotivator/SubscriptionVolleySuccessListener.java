package com.bralelin.IntentionMotivator;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bralelin.IntentionMotivator.util.BaseApp;

/**
 * Volley success listener; any non-empty reply leads to device registration.
 */
class SubscriptionVolleySuccessListener implements c.a.b.r.b_2<String> {
    final SubscriptionActivity instance;

    SubscriptionVolleySuccessListener(SubscriptionActivity activity) {
        this.instance = activity;
    }

    public void a(String response) {
        Log.e("VOLLEY", response);
        BaseApp.dismissProgress();
        try {
            // An empty reply does nothing beyond closing the progress dialog.
            if (!TextUtils.isEmpty(response)) {
                this.instance.registerDevice();
            }
        } catch (Exception e) {
            Toast.makeText(this.instance, "Something went wrong please try again", 1).show();
        }
    }
}
