/*
 * Runnable that starts CustomizeExperienceActivity's blink animation on its toast view each time
 * it is run.
 */
package com.bralelin.IntentionMotivator;

class CustomizeExperienceRunnable implements Runnable {

    final CustomizeExperienceActivity activity;

    CustomizeExperienceRunnable(CustomizeExperienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.toastView.startAnimation(activity.blinkAnimation);
    }
}
