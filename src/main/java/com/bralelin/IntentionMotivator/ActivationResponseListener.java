/*
 * Handles the activation server's JSON reply: a true "status" marks the user logged in and moves
 * on to BirthInfoActivity, a false one shows an invalid-key toast, and unparsable JSON shows a
 * retry toast.
 */
package com.bralelin.IntentionMotivator;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.bralelin.IntentionMotivator.common.BaseApp;
import com.bralelin.IntentionMotivator.common.PrefUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ActivationResponseListener implements Response.Listener<String> {

    final ActivationActivity activity;

    ActivationResponseListener(ActivationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.e("VOLLEY", response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A missing or non-boolean "status" throws JSONException and lands in the catch below.
            Boolean success = jsonObject.getBoolean("status");
            if (success) {
                // The login flag is saved before the next screen starts, and finish removes the
                // activation screen from the back stack.
                PrefUtils.saveBooleanPreference(activity, "isLogin", true);
                Intent intent = new Intent(activity, BirthInfoActivity.class);
                activity.startActivity(intent);
                activity.finish();
            } else {
                Toast.makeText(activity, "Invalid Activation Key", Toast.LENGTH_LONG).show();
            }

            // Reached after either branch; the catch dismisses the progress on its own path.
            BaseApp.dismissProgress();
        } catch (JSONException ex) {
            BaseApp.dismissProgress();
            Toast.makeText(activity, "Something went wrong please try again", Toast.LENGTH_LONG).show();
        }
    }
}
