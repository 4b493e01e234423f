/*
 * Click listener that closes the given online-course activity, by calling finish on it, whenever
 * its view is tapped.
 */
package com.bralelin.IntentionMotivator;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener{

    final OnlineCourseActivity activity;

    FinishOnClickListener(OnlineCourseActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
