/*
 * Error callback for the login requests. It only dismisses the shared progress indicator; no
 * message is shown and no navigation happens.
 */
package com.bralelin.IntentionMotivator;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bralelin.IntentionMotivator.common.BaseApp;

class LoginErrorListener implements Response.ErrorListener {

    private final LoginActivity activity;

    LoginErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        BaseApp.dismissProgress();


    }
}
