package com.bralelin.IntentionMotivator;

import android.content.Intent;

/**
 * Last step of the loading chain: opens the experience screen and closes the loading one.
 */
class BioRhythmFinishRunnable implements Runnable {
    final BioRhythmTask task;

    BioRhythmFinishRunnable(BioRhythmTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // The experience screen starts before this one finishes, so the loading screen leaves the
        // back stack and Back does not return to it.
        task.activity.startActivity(new Intent(task.activity, MyExperienceActivity.class));
        task.activity.finish();
    }
}
