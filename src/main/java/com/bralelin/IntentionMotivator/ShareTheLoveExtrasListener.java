/*
 * Click handler that passes ShareTheLoveActivity's shareUrl to JsonParser.shareWithExtras, leaving
 * the other text arguments empty.
 */
package com.bralelin.IntentionMotivator;

import android.view.View;

import com.bralelin.IntentionMotivator.common.JsonParser;

class ShareTheLoveExtrasListener implements View.OnClickListener {

    final ShareTheLoveActivity activity;

    ShareTheLoveExtrasListener(ShareTheLoveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JsonParser.shareWithExtras(activity, "", activity.shareUrl, "", "");
    }
}
