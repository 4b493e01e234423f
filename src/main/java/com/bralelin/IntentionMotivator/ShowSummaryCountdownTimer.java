/*
 * Countdown for ShowSummaryAnimationActivity whose length and step come from the caller; nothing
 * happens per tick, and when it runs out the selected image is shown.
 */
package com.bralelin.IntentionMotivator;

import android.os.CountDownTimer;

class ShowSummaryCountdownTimer extends CountDownTimer {

    final ShowSummaryAnimationActivity activity;

    ShowSummaryCountdownTimer(ShowSummaryAnimationActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    /**
     * Left empty because only the end of the countdown matters.
     */
    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        activity.showSelectedImage();
    }
}
