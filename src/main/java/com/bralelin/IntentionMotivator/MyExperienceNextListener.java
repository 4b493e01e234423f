/*
 * On a click it closes the activity's remove dialog, then either shows the following experience
 * or, after the last one, leaves for IntentionActivity.
 */
package com.bralelin.IntentionMotivator;

import android.content.Intent;
import android.view.View;

import com.bralelin.IntentionMotivator.common.BaseApp;

class MyExperienceNextListener implements View.OnClickListener {

    final MyExperienceActivity activity;

    MyExperienceNextListener(MyExperienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.removeDialog.dismiss();
        // With 3 experiences, index 2 is the last. Playback is stopped through the play/pause
        // button's own click handler so that its state stays in step, and the list becomes
        // BaseApp.categories, which the summary screen reads.
        if ((activity.experiences.size() - 1) == activity.index) {
            if (activity.player.isPlaying()) {
                activity.playPauseButton.performClick();
            }
            BaseApp.categories = activity.experiences;
            Intent intent = new Intent(activity, IntentionActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else {
            activity.index += 1;
            activity.showExplorationData(activity.index);
        }
    }
}
