/*
 * Runnable that leaves the splash screen: it opens the welcome screen and finishes the splash
 * activity so back cannot return to it.
 */
package com.bralelin.IntentionMotivator;

import android.content.Intent;

class SplashNavigationTask implements Runnable {
    final SplashActivity instance;

    SplashNavigationTask(SplashActivity activity) {
        this.instance = activity;
    }

    public void run() {
        Intent intent = new Intent(this.instance, WellcomeActivity.class);
        this.instance.startActivity(intent);
        this.instance.finish();
    }
}
