/*
 * Handles a failed sign-up request: BaseApp's progress indicator is dismissed and the error is
 * logged, with no message shown to the user.
 */
package com.bralelin.IntentionMotivator;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bralelin.IntentionMotivator.common.BaseApp;

class SignUpErrorListener implements Response.ErrorListener {

    final SignUpActivity activity;

    SignUpErrorListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        BaseApp.dismissProgress();
        // String.valueOf gives "null" for a null message, so the log call still gets a string.
        Log.e("VOLLEY", String.valueOf(error.getLocalizedMessage()));
    }
}
