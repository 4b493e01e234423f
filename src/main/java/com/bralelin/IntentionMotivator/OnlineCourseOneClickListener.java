/*
 * When its view is clicked, opens ApiUrls.onlineCourseUrl with an ACTION_VIEW intent, so whichever
 * app handles the URL, usually a browser, shows the course page.
 */
package com.bralelin.IntentionMotivator;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bralelin.IntentionMotivator.common.ApiUrls;

/**
 * Opens the online course page in a browser.
 */
class OnlineCourseOneClickListener implements View.OnClickListener {
    final OnlineCourseActivity activity;

    OnlineCourseOneClickListener(OnlineCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // startActivity throws ActivityNotFoundException if no installed app can handle the
        // intent.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ApiUrls.onlineCourseUrl)));
    }
}
