/*
 * Playback-end listener for EnergyEnhancementActivity: when the track finishes, playing becomes
 * false, paused becomes true and the button image reverts to the play icon.
 */
package com.bralelin.IntentionMotivator;

import android.media.MediaPlayer;

class EnergyEnhancementTrackCompletionListener implements MediaPlayer.OnCompletionListener {

    final EnergyEnhancementActivity activity;

    EnergyEnhancementTrackCompletionListener(EnergyEnhancementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.playing = false;
        activity.paused = true;
        activity.playPauseButton.setImageResource(R.drawable.ic_action_play);
    }
}
