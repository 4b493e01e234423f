/*
 * Delayed action posted by ShowSummaryContinueListener: it opens SubscriptionActivity from the
 * listener's activity and then finishes that activity.
 */
package com.bralelin.IntentionMotivator;

import android.content.Intent;

class SubscriptionRedirectRunnable implements Runnable {
    final ShowSummaryContinueListener listener;

    SubscriptionRedirectRunnable(ShowSummaryContinueListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Intent intent = new Intent(listener.activity, SubscriptionActivity.class);
        listener.activity.startActivity(intent);
        listener.activity.finish();
    }
}
