package com.bralelin.IntentionMotivator;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bralelin.IntentionMotivator.api.ApiEndpoints;
import com.bralelin.IntentionMotivator.common.BaseApp;
import com.bralelin.IntentionMotivator.common.JsonParser;
import com.bralelin.IntentionMotivator.databinding.MailBinding;
import com.bralelin.IntentionMotivator.utility.DialogFactory;

/**
 * Start screen that checks the trial status for this device's uuid, with a mail icon that lets the
 * user send that uuid to support.
 */
public class LoadingActivity extends AppCompatActivity implements View.OnClickListener {
    Dialog dialog = null;
    private MailBinding binding;

    /**
     * Displays an alert dialog.
     *
     * @param context The context of the activity
     * @param title   The title for the dialog
     * @param message The message for the dialog
     * @param valid   The flag handed to the dialog's button listener
     */
    void showDialog(Context context, String title, String message, boolean valid) {
        // The valid flag is passed through to the dismiss listener, which decides what happens
        // after OK.
        dialog = DialogFactory.createAlertDialog(context, title, message, getString(R.string.st_db_okay), new LoadingDismissClickListener(this, valid, context));
        dialog.show();
    }

    /**
     * Checks for network.
     * If a network is detected, it sends a request.
     */
    private void checkNetworkAndLoad() {
        // The mail listener is attached before the network check so support stays reachable when
        // offline.
        binding.mailIcon.setOnClickListener(this);
        if (BaseApp.checkConnectivity(this)) {
            sendUuidRequest();
        } else {
            // With no network no request is sent and the screen stays as it is; there is no retry
            // here.
            BaseApp.showNoInternetToast(this);
        }
    }

    @Override
    public void onClick(View v) {
        String toEmail = ApiEndpoints.supportEmails;
        String subject = "";
        // The body carries the uuid so support can identify the device.
        String message = "MY UUID is:- "+ JsonParser.getUuid(this);
        switch (v.getId()){
            case R.id.ivMail:
                JsonParser.sendEmail(this,toEmail,subject,message);
                break;
        }
    }

    /**
     * Sends a POST request to the server, passing along a
     * body containing the uuid.
     */
    private void sendUuidRequest() {
        // The progress indicator is expected to be dismissed by the response or error listener.
        BaseApp.showProgress(this, "Please wait...");
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // The uuid is read from the application context, so the same device id is sent no matter
        // which activity asks.
        String body = "uuid=" + JsonParser.getUuid(getApplicationContext());
        LoadingFormRequest loadingFormRequest = new LoadingFormRequest(this, Request.Method.POST,
                ApiEndpoints.baseUrl + ApiEndpoints.verifyTrialEndpoint,
                new LoadingResponseListener(this), new LoadingVolleyErrorListener(this), body);
        requestQueue.add(loadingFormRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_loading_new);
        checkNetworkAndLoad();
    }
}
