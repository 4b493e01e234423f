/*
 * Does the same for the summary screen's brain track: when it ends, brainPlaying clears,
 * brainPaused is set and brainButton shows the play icon.
 */
package com.bralelin.IntentionMotivator;

import android.media.MediaPlayer;

class SummaryPlaybackCompletionListenerB implements MediaPlayer.OnCompletionListener {
    final SummaryActivity instance;

    SummaryPlaybackCompletionListenerB(SummaryActivity activity) {
        this.instance = activity;
    }

    public void onCompletion(MediaPlayer mp) {
        this.instance.brainPlaying = false;
        this.instance.brainPaused = true;
        this.instance.brainButton.setImageResource(R.drawable.ic_action_play);
    }
}
