/*
 * Playback-end listener for ShowSummaryAnimationActivity; its completion body is empty, so the end
 * of playback changes no state.
 */
package com.bralelin.IntentionMotivator;

import android.media.MediaPlayer;

class ShowSummaryPlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    final ShowSummaryAnimationActivity activity;

    ShowSummaryPlaybackCompletionListener(ShowSummaryAnimationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }
}
