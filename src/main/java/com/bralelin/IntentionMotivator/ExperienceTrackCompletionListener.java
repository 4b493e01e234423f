/*
 * When the experience screen's background track finishes, marks it as paused by the user and shows
 * the play icon, so that screen's onResume will not start it again.
 */
package com.bralelin.IntentionMotivator;

import android.media.MediaPlayer;

class ExperienceTrackCompletionListener implements MediaPlayer.OnCompletionListener{
    final MyExperienceActivity activity;

    /**
     * Constructor.
     * @param activity The activity.
     */
    ExperienceTrackCompletionListener(MyExperienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.userPaused = true;
        activity.playing = false;
        activity.playPauseButton.setImageResource(R.drawable.ic_action_play);
    }
}
