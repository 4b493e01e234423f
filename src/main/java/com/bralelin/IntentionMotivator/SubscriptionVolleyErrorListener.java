package com.bralelin.IntentionMotivator;

import android.util.Log;

import com.bralelin.IntentionMotivator.util.BaseApp;

/**
 * Error listener that closes the progress dialog and logs the message.
 */
class SubscriptionVolleyErrorListener implements c.a.b.r.a_2 {
    final SubscriptionActivity instance;

    SubscriptionVolleyErrorListener(SubscriptionActivity activity) {
        this.instance = activity;
    }

    public void a(c.a.b.w error) {
        BaseApp.dismissProgress();
        Log.e("VOLLEY", error.getLocalizedMessage());
    }
}
