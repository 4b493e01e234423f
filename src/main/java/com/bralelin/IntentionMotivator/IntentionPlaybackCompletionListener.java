/*
 * When an intention track plays to its end, marks it as paused by the user and not playing, and
 * swaps the toggle button back to the play icon.
 */
package com.bralelin.IntentionMotivator;

import android.media.MediaPlayer;

class IntentionPlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final IntentionActivity instance;

    IntentionPlaybackCompletionListener(IntentionActivity activity) {
        this.instance = activity;
    }

    public void onCompletion(MediaPlayer mp) {
        this.instance.userPaused = true;
        this.instance.playing = false;
        this.instance.playPauseButton.setImageResource(R.drawable.ic_action_play);
    }
}
