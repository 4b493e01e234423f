/*
 * Success callback that logs the raw reply. For any non-empty body, it opens BirthInfoActivity
 * with FLAG_ACTIVITY_CLEAR_TOP and finishes the login screen, without parsing the body.
 */
package com.bralelin.IntentionMotivator;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

class LoginFallbackListener implements Response.Listener<String> {

    private final LoginActivity activity;

    LoginFallbackListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.e("VOLLEY", response);

        try {
            // An empty reply does nothing. An exception while starting the next screen is turned
            // into a toast.
            if (!TextUtils.isEmpty(response)) {

                Intent i = new Intent(this.activity, BirthInfoActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(i);
                this.activity.finish();

            }
        } catch (Exception e) {
            Toast.makeText(this.activity, "Something went wrong please try again", Toast.LENGTH_LONG).show();

        }
    }
}
