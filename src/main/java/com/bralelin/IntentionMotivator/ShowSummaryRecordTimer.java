/*
 * Timer for ShowSummaryAnimationActivity that does nothing on each tick and starts the toast
 * animation when the caller-given time runs out.
 */
package com.bralelin.IntentionMotivator;

import android.os.CountDownTimer;

class ShowSummaryRecordTimer extends CountDownTimer {

    final ShowSummaryAnimationActivity activity;

    ShowSummaryRecordTimer(ShowSummaryAnimationActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        activity.startToastAnimation();
    }
}
