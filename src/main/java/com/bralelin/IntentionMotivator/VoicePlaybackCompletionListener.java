/*
 * When voice playback ends, marks the activity's track as stopped and paused and switches the
 * play/pause icon back to play, so the flags and icon match a finished track.
 */
package com.bralelin.IntentionMotivator;

import android.media.MediaPlayer;

class VoicePlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    private final VoiceHarmonicRemedyActivity activity;

    VoicePlaybackCompletionListener(VoiceHarmonicRemedyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.activity.trackPlaying=false;
        this.activity.trackPaused=true;
        this.activity.playPauseView.setImageResource(R.drawable.ic_action_play);
    }
}
