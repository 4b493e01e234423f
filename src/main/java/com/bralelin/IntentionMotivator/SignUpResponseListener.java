/*
 * Handles the sign-up server's reply: JsonParser turns the text into a UserRegisterResponse, error
 * code "2" shows a message dialog, any other code opens BirthInfoActivity, and any exception ends
 * in a retry toast.
 */
package com.bralelin.IntentionMotivator;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.bralelin.IntentionMotivator.common.BaseApp;
import com.bralelin.IntentionMotivator.common.JsonParser;
import com.bralelin.IntentionMotivator.api.UserRegisterResponse;

class SignUpResponseListener implements Response.Listener<String> {

    final SignUpActivity activity;

    SignUpResponseListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.e("VOLLEY", response);
        // Dismissed before parsing, so every path below, including a null parse result that does
        // nothing further, leaves the progress closed.
        BaseApp.dismissProgress();
        try {
            // Surrounding whitespace is trimmed from the reply before parsing.
            UserRegisterResponse userRegisterResponse = JsonParser.fromJson(response.trim(), UserRegisterResponse.class);
            if (userRegisterResponse != null) {
                if (userRegisterResponse.getError().equalsIgnoreCase("2")) {
                    // An error text containing all three words "email", "already" and "exist" is
                    // replaced by the app's email_already_exist string; any other text is shown as
                    // the server sent it.
                    if (userRegisterResponse.getErrorMsg().contains("email") && userRegisterResponse.getErrorMsg().contains("already") && userRegisterResponse.getErrorMsg().contains("exist")) {
                        activity.showMessage(activity, activity.getString(R.string.app_name), activity.getString(R.string.email_already_exist));
                    } else {
                        activity.showMessage(activity, activity.getString(R.string.app_name), userRegisterResponse.getErrorMsg());
                    }
                } else {
                    Intent intent = new Intent(activity, BirthInfoActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP: if BirthInfoActivity is already in the task, the
                    // activities above it are cleared instead of stacking a new copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                }
            }
        } catch (Exception ex) {
            // Called again here even though the top of the method already dismissed the progress.
            BaseApp.dismissProgress();
            Toast.makeText(activity, "Something went wrong please try again", Toast.LENGTH_LONG).show();
        }
    }
}
