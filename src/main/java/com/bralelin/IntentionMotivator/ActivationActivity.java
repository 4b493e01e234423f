/*
 * Lets the user type an activation key and POST it, with the install's uuid, to the activation
 * endpoint through Volley. onCreate wires the back and activate buttons to onClick. A tap on
 * activate checks connectivity first. activate then shows a blocking progress dialog and queues an
 * ActivationRequest whose response and error listeners are given this activity.
 */
package com.bralelin.IntentionMotivator;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bralelin.IntentionMotivator.api.ApiEndpoints;
import com.bralelin.IntentionMotivator.common.BaseApp;
import com.bralelin.IntentionMotivator.common.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Sends an activation key with the device uuid to the backend's licence check.
 */
public class ActivationActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set in onCreate from etActivationKey and read only when the activate button is tapped.
     */
    EditText keyInput;

    private void activate(String key) {
        BaseApp.showProgress(this, "Please wait...");
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        try {
            // Encoded so characters such as & or = in the key can't split the form body; for
            // example "A&B" is sent as "A%26B". If utf-8 were unsupported, the key would be sent
            // as typed.
            key = URLEncoder.encode(key, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Form body such as activation_key=ABCD-1234&uuid=<install uuid>; JsonParser.getUuid makes
        // and stores the uuid on its first call.
        String body = "activation_key=" + key + "&uuid=" + JsonParser.getUuid(getApplicationContext());
        ActivationRequest request = new ActivationRequest(this, Request.Method.POST,
                ApiEndpoints.baseUrl + ApiEndpoints.activationEndpoint,
                new ActivationResponseListener(this), new ActivationErrorListener(this), body);
        // A new queue is made on each call, and the request is sent asynchronously, so activate
        // returns while the progress dialog is still showing.
        requestQueue.add(request);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvActivate:
                // Without a network no request is built, and only the toast appears.
                if (BaseApp.checkConnectivity(this)) {
                    activate(keyInput.getText().toString());
                } else {
                    BaseApp.showNoInternetToast(this);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activation);
        keyInput = (EditText) findViewById(R.id.etActivationKey);
        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.tvActivate).setOnClickListener(this);
    }
}
