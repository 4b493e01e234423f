/*
 * When the repeated recording finishes playing, sets the activity's recording flags to paused and
 * not playing. It does this first, before endHarmonicPlayback runs.
 */
package com.bralelin.IntentionMotivator;

import android.media.MediaPlayer;

class VoiceRepeatCompletionListener implements MediaPlayer.OnCompletionListener {

    private final VoiceHarmonicRemedyActivity activity;

    VoiceRepeatCompletionListener(VoiceHarmonicRemedyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {

        this.activity.recordPaused = true;
        this.activity.recordPlaying=false;
        activity.endHarmonicPlayback();

    }
}
