/*
 * Volley error callback, used by registerDevice, that only logs the error's localized message
 * under the "VOLLEY" tag.
 */
package com.bralelin.IntentionMotivator;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LoginVolleyErrorListener implements Response.ErrorListener{
    final LoginActivity activity;

    /**
     * Constructor.
     * @param activity The activity.
     */
    LoginVolleyErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // String.valueOf turns a null message into "null".
        Log.e("VOLLEY", String.valueOf(error.getLocalizedMessage()));
    }
}
