/*
 * Click handler that closes ShareTheLoveActivity by calling finish on it.
 */
package com.bralelin.IntentionMotivator;

import android.view.View;

class ShareTheLoveFinishListener implements View.OnClickListener {

    final ShareTheLoveActivity activity;

    ShareTheLoveFinishListener(ShareTheLoveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
