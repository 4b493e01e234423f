package com.bralelin.IntentionMotivator;

import com.bralelin.IntentionMotivator.util.BaseApp;

/**
 * Error listener that only closes the progress dialog, with no message to the user.
 */
class LoadingVolleyErrorListener implements c.a.b.r.a_2 {
    final LoadingActivity instance;

    LoadingVolleyErrorListener(LoadingActivity activity) {
        this.instance = activity;
    }

    public void a(c.a.b.w error) {
        BaseApp.dismissProgress();
    }
}
