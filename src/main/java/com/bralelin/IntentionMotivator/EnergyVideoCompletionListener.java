/*
 * Receives the media player's end-of-playback callback for the energy enhancement screen, holding
 * that activity as its target.
 */
package com.bralelin.IntentionMotivator;

import android.media.MediaPlayer;

class EnergyVideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final EnergyEnhancementActivity instance;

    EnergyVideoCompletionListener(EnergyEnhancementActivity activity) {
        this.instance = activity;
    }

    public void onCompletion(MediaPlayer mp) {
    }
}
