/*
 * Click handler that closes AnalyzingActivity's dialog; that field must be set before the listener
 * is clicked.
 */
package com.bralelin.IntentionMotivator;

import android.view.View;

class AnalyzingDismissListener implements View.OnClickListener {

    final AnalyzingActivity activity;

    AnalyzingDismissListener(AnalyzingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
