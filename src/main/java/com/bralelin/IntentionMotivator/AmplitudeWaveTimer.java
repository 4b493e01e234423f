/*
 * Drives the activity's wave view height from the recording service's current amplitude. Each tick
 * reads AudioState.service.amplitude, picks one of seven heights and passes it to siriWaveView.
 * When the countdown ends, the height is left at 30.
 */
package com.bralelin.IntentionMotivator;

import android.os.CountDownTimer;
import android.util.Log;

import com.bralelin.IntentionMotivator.vh.AudioState;


class AmplitudeWaveTimer extends CountDownTimer {

    private final VoiceHarmonicRemedyActivity activity;

    AmplitudeWaveTimer(VoiceHarmonicRemedyActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // The resting height of 30 matches the amplitude 53–54 bucket, not the lowest step of 20.
        this.activity.siriWaveView.setWaveHeight(30);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Log.e("mAmplitude", "" + AudioState.service.amplitude);
        // The checks run from the top and are strict greater-than. For example, 57 fails >60 and
        // >58 but passes >56, giving 60. An amplitude of exactly 50 or lower falls through to 20.
        int waveHeight;
        // Map the current recording amplitude to a wave height step
        if (AudioState.service.amplitude > 60)
            waveHeight = 100;
        else if (AudioState.service.amplitude > 58)
            waveHeight = 80;
        else if (AudioState.service.amplitude > 56)
            waveHeight = 60;
        else if (AudioState.service.amplitude > 54)
            waveHeight = 40;
        else if (AudioState.service.amplitude > 52)
            waveHeight = 30;
        else if (AudioState.service.amplitude > 50)
            waveHeight = 25;
        else
            waveHeight = 20;

        this.activity.siriWaveView.setWaveHeight(waveHeight);

    }


}
