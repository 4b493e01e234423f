/*
 * Click handler on the help screen that passes the activity, the admin address list and the
 * feedback subject from ApiEndpoints to JsonParser.sendEmail.
 */
package com.bralelin.IntentionMotivator;

import android.view.View;

import com.bralelin.IntentionMotivator.api.ApiEndpoints;
import com.bralelin.IntentionMotivator.common.JsonParser;

class GetHelpContactClickListener implements View.OnClickListener {
    final GetHelpActivity instance;

    GetHelpContactClickListener(GetHelpActivity activity) {
        this.instance = activity;
    }

    public void onClick(View v) {
        // The final argument is an empty string, so nothing beyond the recipients and subject is
        // supplied here.
        JsonParser.sendEmail(this.instance, ApiEndpoints.adminEmails, ApiEndpoints.feedbackSubject, "");
    }
}
