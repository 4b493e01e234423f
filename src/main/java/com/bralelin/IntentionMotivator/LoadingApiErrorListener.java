package com.bralelin.IntentionMotivator;

/**
 * Any network error resets the loading screen.
 */
class LoadingApiErrorListener implements c.a.b.r.a_2 {
    final LoadingApiActivity instance;

    LoadingApiErrorListener(LoadingApiActivity activity) {
        this.instance = activity;
    }

    public void a(c.a.b.w error) {
        this.instance.resetState();
    }
}
