/*
 * Handles a failed activation request by dismissing BaseApp's progress indicator and logging the
 * error; the user is shown no message.
 */
package com.bralelin.IntentionMotivator;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bralelin.IntentionMotivator.common.BaseApp;

class ActivationErrorListener implements Response.ErrorListener {

    final ActivationActivity activity;

    ActivationErrorListener(ActivationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        BaseApp.dismissProgress();
        // String.valueOf turns a null message into the text "null", so the log call always gets a
        // string.
        Log.e("VOLLEY", String.valueOf(error.getLocalizedMessage()));
    }
}
