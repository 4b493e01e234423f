/*
 * Continue button for ShowSummaryAnimationActivity: it starts the toast animation and continuous
 * fractal rendering, closes the alert dialog, and, when the "IsSub" preference is false, schedules
 * a redirect to subscription.
 */
package com.bralelin.IntentionMotivator;

import android.os.Handler;
import android.view.View;

import com.bralelin.IntentionMotivator.common.PrefUtils;

class ShowSummaryContinueListener implements View.OnClickListener {

    final ShowSummaryAnimationActivity activity;

    ShowSummaryContinueListener(ShowSummaryAnimationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        if (!PrefUtils.getBooleanPreference(activity, "IsSub")) {
            // 45000 ms means the redirect runs 45 seconds after the tap, on the thread whose
            // looper created this Handler.
            new Handler().postDelayed(new SubscriptionRedirectRunnable(this), 45000);
        }
        activity.startToastAnimation();
        activity.fractalRenderer.startContinuousRendering();
        activity.alertDialog.dismiss();
    }
}
