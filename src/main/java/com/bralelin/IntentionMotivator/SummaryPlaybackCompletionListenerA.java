/*
 * When the summary screen's play/pause track finishes, clears its playing flag, sets its paused
 * flag and swaps its button back to the play icon.
 */
package com.bralelin.IntentionMotivator;

import android.media.MediaPlayer;

class SummaryPlaybackCompletionListenerA implements MediaPlayer.OnCompletionListener {
    final SummaryActivity instance;

    SummaryPlaybackCompletionListenerA(SummaryActivity activity) {
        this.instance = activity;
    }

    public void onCompletion(MediaPlayer mp) {
        this.instance.playPausePlaying = false;
        this.instance.playPausePaused = true;
        this.instance.playPauseButton.setImageResource(R.drawable.ic_action_play);
    }
}
