/*
 * Counts elapsedSeconds upward each tick in the same two-digit format as the recording timer,
 * sharing the same activity field. On finish it marks recording playback paused and stopped,
 * resets the display to "15" and calls endHarmonicPlayback.
 */
package com.bralelin.IntentionMotivator;

import android.os.CountDownTimer;

class VoiceRepeatCountdownTimer extends CountDownTimer {

    private final VoiceHarmonicRemedyActivity activity;

    VoiceRepeatCountdownTimer(VoiceHarmonicRemedyActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        this.activity.recordPaused = true;
        this.activity.recordPlaying=false;
        this.activity.secondCountView.setText("15");
        activity.endHarmonicPlayback();

    }

    @Override
    public void onTick(long millisUntilFinished) {
        // For example, 9 shows "09" and 10 shows "10". A value of 100 or more shows three digits.
        activity.elapsedSeconds++;
        if (this.activity.elapsedSeconds >= 10)
            this.activity.secondCountView.setText("" + this.activity.elapsedSeconds);
        else
            this.activity.secondCountView.setText("0" + this.activity.elapsedSeconds);
    }


}
