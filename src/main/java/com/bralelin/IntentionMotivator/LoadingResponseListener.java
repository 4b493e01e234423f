/*
 * Handles the trial check reply on the loading screen. It closes the progress display, parses the
 * body into VerifyTrialResponse and picks one of three outcomes. A status of 1 shows a suspension
 * alert, an expired trial shows a purchase-required dialog, and otherwise the app moves on to
 * birth info entry.
 */
package com.bralelin.IntentionMotivator;

import com.android.volley.Response;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bralelin.IntentionMotivator.api.VerifyTrialResponse;
import com.bralelin.IntentionMotivator.common.BaseApp;
import com.bralelin.IntentionMotivator.common.JsonParser;

class LoadingResponseListener implements Response.Listener<String> {
    final LoadingActivity instance;

    LoadingResponseListener(LoadingActivity activity) {
        this.instance = activity;
    }

    public void onResponse(String response) {
        Log.e("VOLLEY", response);
        BaseApp.dismissProgress();
        try {
            // An empty body does nothing beyond closing the progress display, and a missing data
            // object also returns without any message.
            if (!TextUtils.isEmpty(response)) {
                VerifyTrialResponse data = (VerifyTrialResponse) JsonParser.fromJson(response.trim(), VerifyTrialResponse.class);
                if (data.getData() == null) {
                    return;
                }
                // The comparison ignores case, and a status of "1" wins even when the trial has
                // also expired. A null status throws and is caught below.
                if (data.getData().getStatus().equalsIgnoreCase("1")) {
                    this.instance.showDialog(this.instance, this.instance.getString(R.string.alert), this.instance.getString(R.string.suspend_msg), false);
                } else if (data.getData().isTrialExpired()) {
                    this.instance.showDialog(this.instance, this.instance.getString(R.string.purchase_required), this.instance.getString(R.string.trial_period_expired), true);
                } else {
                    // Finishing removes the loading screen, so back does not return to it.
                    Intent intent = new Intent(this.instance, BirthInfoActivity.class);
                    this.instance.startActivity(intent);
                    this.instance.finish();
                }
            }
        } catch (Exception e) {
            BaseApp.dismissProgress();
            Log.e("error", "" + e.getLocalizedMessage());
            // A duration of 1 equals Toast.LENGTH_LONG.
            Toast.makeText(this.instance, "Something went wrong please try again", 1).show();
        }
    }
}
