/*
 * Completion callback that does nothing when playback ends; it holds the experience screen it was
 * built with but never reads it.
 */
package com.bralelin.IntentionMotivator;

import android.media.MediaPlayer;

class EmptyCompletionListener implements MediaPlayer.OnCompletionListener {
    final MyExperienceActivity activity;

    /**
     * Constructor.
     * @param activity The activity.
     */
    EmptyCompletionListener(MyExperienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }
}
