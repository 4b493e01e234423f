/*
 * Playback-end listener for BirthInfoActivity: when the track finishes, the paused and playing
 * flags switch to the stopped state and the button shows the play icon again.
 */
package com.bralelin.IntentionMotivator;

import android.media.MediaPlayer;

class BirthInfoTrackCompletionListener implements MediaPlayer.OnCompletionListener {

    final BirthInfoActivity activity;

    BirthInfoTrackCompletionListener(BirthInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.isPaused = true;
        activity.isPlaying = false;
        activity.playPauseButton.setImageResource(R.drawable.ic_action_play);
    }
}
