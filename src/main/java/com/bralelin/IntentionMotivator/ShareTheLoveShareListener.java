/*
 * Click handler that shares ShareTheLoveActivity's shareUrl through JsonParser.share, with an
 * empty first text argument.
 */
package com.bralelin.IntentionMotivator;

import android.view.View;

import com.bralelin.IntentionMotivator.common.JsonParser;

class ShareTheLoveShareListener implements View.OnClickListener {

    final ShareTheLoveActivity activity;

    ShareTheLoveShareListener(ShareTheLoveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JsonParser.share(activity, "", activity.shareUrl);
    }
}
