/*
 * Sound-load callback for ShowSummaryAnimationActivity that logs and then plays the activity's
 * soundId; sampleId and status are not checked, so any completed load plays that sound.
 */
package com.bralelin.IntentionMotivator;

import android.media.SoundPool;
import android.util.Log;

class ShowSummarySoundLoadListener implements SoundPool.OnLoadCompleteListener {

    final ShowSummaryAnimationActivity activity;

    ShowSummarySoundLoadListener(ShowSummaryAnimationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        Log.e("Play Sound","2" );
        activity.playSoundEffect(activity.soundId);
    }
}
