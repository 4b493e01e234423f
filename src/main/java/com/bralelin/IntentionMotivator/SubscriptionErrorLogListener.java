package com.bralelin.IntentionMotivator;

import android.util.Log;

/**
 * Error listener that only logs, so the screen stays as it was.
 */
class SubscriptionErrorLogListener implements c.a.b.r.a_2 {
    final SubscriptionActivity instance;

    SubscriptionErrorLogListener(SubscriptionActivity activity) {
        this.instance = activity;
    }

    public void a(c.a.b.w error) {
        Log.e("VOLLEY", error.getLocalizedMessage());
    }
}
