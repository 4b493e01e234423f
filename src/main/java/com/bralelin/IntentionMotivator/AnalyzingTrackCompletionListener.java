/*
 * Playback-end listener for AnalyzingActivity: when the track completes it marks the track paused
 * and not playing, so the flags match the stopped player.
 */
package com.bralelin.IntentionMotivator;

import android.media.MediaPlayer;

class AnalyzingTrackCompletionListener implements MediaPlayer.OnCompletionListener {

    final AnalyzingActivity activity;

    AnalyzingTrackCompletionListener(AnalyzingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.trackPaused = true;
        activity.trackPlaying = false;
    }
}
