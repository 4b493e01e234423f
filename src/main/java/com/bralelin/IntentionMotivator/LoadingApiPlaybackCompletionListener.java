/*
 * Clears the loading screen's playing flag and sets its user-paused flag when the media player
 * reaches the end of its track.
 */
package com.bralelin.IntentionMotivator;

import android.media.MediaPlayer;

class LoadingApiPlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final LoadingApiActivity instance;

    LoadingApiPlaybackCompletionListener(LoadingApiActivity activity) {
        this.instance = activity;
    }

    public void onCompletion(MediaPlayer mp) {
        this.instance.userPaused = true;
        this.instance.playing = false;
    }
}
