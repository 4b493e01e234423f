/*
 * Completion listener for a second player in ShowSummaryAnimationActivity; its body is empty, so
 * completion triggers nothing.
 */
package com.bralelin.IntentionMotivator;

import android.media.MediaPlayer;

class ShowSummarySecondaryCompletionListener implements MediaPlayer.OnCompletionListener {

    final ShowSummaryAnimationActivity activity;

    ShowSummarySecondaryCompletionListener(ShowSummaryAnimationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }
}
