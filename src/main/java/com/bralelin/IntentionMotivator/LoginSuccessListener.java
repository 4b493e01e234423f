/*
 * Handles the login reply. It dismisses the progress indicator, parses the trimmed JSON into
 * UserRegisterResponse and branches on its error code string. On code "1" it stores the user JSON
 * and isLogin. Subscribed users (isSubscribed "yes", any case) also get IsSub and the activity
 * registers the device. Everyone else goes to BirthInfoActivity and the login screen closes. On
 * code "2" the server's errorMsg is shown in an info dialog titled with the app name.
 */
package com.bralelin.IntentionMotivator;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.bralelin.IntentionMotivator.common.BaseApp;
import com.bralelin.IntentionMotivator.common.JsonParser;
import com.bralelin.IntentionMotivator.common.PrefUtils;
import com.bralelin.IntentionMotivator.api.UserRegisterResponse;

class LoginSuccessListener implements Response.Listener<String> {

    private final LoginActivity activity;

    LoginSuccessListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String serverResponse) {

        Log.e("VOLLEY", serverResponse);

        BaseApp.dismissProgress();
        try {
            if (!TextUtils.isEmpty(serverResponse)) {

                UserRegisterResponse userRegisterResponse = JsonParser.fromJson(serverResponse.trim(), UserRegisterResponse.class);

                if (userRegisterResponse != null) {
                    // A null error code throws here. The catch below turns that into a toast.
                    if (userRegisterResponse.getError().equalsIgnoreCase("1")) {
                        // The re-serialized object is stored, not the raw server string.
                        PrefUtils.savePreference(this.activity, "userData", JsonParser.toJson(userRegisterResponse));
                        PrefUtils.saveBooleanPreference(this.activity, "isLogin", true);
                        if (userRegisterResponse.getData().getIsSubscribed().equalsIgnoreCase("yes")) {
                            PrefUtils.saveBooleanPreference(this.activity, "IsSub", true);
                            this.activity.registerDevice();
                        } else {
                            Intent i = new Intent(this.activity, BirthInfoActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            this.activity.startActivity(i);
                            this.activity.finish();
                        }
                    } else if (userRegisterResponse.getError().equalsIgnoreCase("2")) {

                        this.activity.showInfo(this.activity, this.activity.getString(R.string.app_name), userRegisterResponse.getErrorMsg());
                    }
                }
            }
        } catch (Exception e) {
            BaseApp.dismissProgress();
            Toast.makeText(this.activity, "Something went wrong please try again", Toast.LENGTH_LONG).show();

        }

    }
}
