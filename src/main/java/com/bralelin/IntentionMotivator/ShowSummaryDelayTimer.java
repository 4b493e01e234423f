/*
 * Delay timer for ShowSummaryAnimationActivity: it waits the caller-given time with no per-tick
 * work, then starts the random detail animation once.
 */
package com.bralelin.IntentionMotivator;

import android.os.CountDownTimer;

class ShowSummaryDelayTimer extends CountDownTimer {

    final ShowSummaryAnimationActivity activity;

    ShowSummaryDelayTimer(ShowSummaryAnimationActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        activity.startRandomDetailAnimation();
    }
}
