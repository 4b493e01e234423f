/*
 * When the photo view screen's track ends, marks it as paused and no longer playing, and restores
 * the play icon on its toggle button.
 */
package com.bralelin.IntentionMotivator;

import android.media.MediaPlayer;

class UserPhotoViewPlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final UserPhotoViewActivity instance;

    UserPhotoViewPlaybackCompletionListener(UserPhotoViewActivity activity) {
        this.instance = activity;
    }

    public void onCompletion(MediaPlayer mp) {
        this.instance.trackPlaying = false;
        this.instance.trackPaused = true;
        this.instance.playPauseButton.setImageResource(R.drawable.ic_action_play);
    }
}
