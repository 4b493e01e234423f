/*
 * Login screen that checks the email and password fields and then posts form-encoded credentials,
 * plus the device uuid, to the index endpoint through LoginRequest, with replies handled by
 * LoginSuccessListener and LoginErrorListener. Validation failures appear in a white alert whose
 * button goes to LoginDismissListener. registerDevice posts only the uuid to the update-uuid
 * endpoint through FormBodyRequest, and showInfo shows a second white dialog; both are
 * package-visible, so other classes in this package can call them. The other links on the screen
 * open sign-up, password-reset or subscription screens.
 */
package com.bralelin.IntentionMotivator;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bralelin.IntentionMotivator.api.ApiEndpoints;
import com.bralelin.IntentionMotivator.common.BaseApp;
import com.bralelin.IntentionMotivator.common.JsonParser;
import com.bralelin.IntentionMotivator.databinding.LoginBinding;
import com.bralelin.IntentionMotivator.utility.DialogFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds the most recent validation alert; each showAlert call replaces it.
     */
    Dialog alertDialog = null;
    /**
     * Holds the most recent dialog created by showInfo.
     */
    Dialog infoDialog = null;
    private LoginBinding binding;

    private void showAlert(Context context, String title, String message) {
        alertDialog = DialogFactory.createWhiteAlertDialog(context, title, message, getString(R.string.ok), new LoginDismissListener(this));
        alertDialog.show();
    }

    /**
     * Sends a POST request to the server, passing along a
     * body containing the login details.
     *
     * @param email    The email address of the user logging in
     * @param password The password entered by the user
     */
    private void loginUser(String email, String password) {
        // The progress indicator appears before the request is queued; this method itself never
        // hides it.
        BaseApp.showProgress(this, "Please wait...");
        // A new Volley queue is created on every login attempt.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        try {
            email = URLEncoder.encode(email, "utf-8");
            password = URLEncoder.encode(password, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Unlike the email and password, the uuid is appended without encoding.
        String body = "email=" + email + "&password=" + password + "&uuid=" + JsonParser.getUuid(getApplicationContext());
        LoginRequest loginRequest = new LoginRequest(this, Request.Method.POST, ApiEndpoints.baseUrl + ApiEndpoints.indexEndpoint,
                new LoginSuccessListener(this), new LoginErrorListener(this), body);
        requestQueue.add(loginRequest);
    }

    final void showInfo(Context context, String title, String message) {
        infoDialog = DialogFactory.createWhiteAlertDialog(context, title, message, getString(R.string.ok), new LoginSecondDismissListener(this));
        infoDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Stays null for the back and login cases, which finish the screen or validate instead of
        // opening another screen.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tv_sign_up:
                intent = new Intent(this, SignUpActivity.class);
                break;
            case R.id.tv_login:
                validateAndLogin();
                break;
            case R.id.tv_forgot_password:
                intent = new Intent(this, ForgotPasswordActivity.class);
                break;
            case R.id.tv_already_purchased:
                intent = new Intent(this, SubscriptionActivity.class);
                break;
        }
        // Only the sign-up, forgot-password and already-purchased cases reach startActivity.
        if (intent != null) {
            startActivity(intent);
        }
    }

    private void setupViews() {
        binding.backIcon.setOnClickListener(this);
        binding.signUpText.setOnClickListener(this);
        binding.loginText.setOnClickListener(this);
        binding.forgotPasswordText.setOnClickListener(this);
        binding.alreadyPurchasedText.setOnClickListener(this);
        binding.emailLabel.setTypeface(BaseApp.regularTypeface);
        binding.passwordLabel.setTypeface(BaseApp.regularTypeface);
        binding.emailField.setTypeface(BaseApp.regularTypeface);
        binding.passwordField.setTypeface(BaseApp.regularTypeface);
        binding.forgotPasswordText.setTypeface(BaseApp.regularTypeface);
        binding.alreadyPurchasedText.setTypeface(BaseApp.regularTypeface);
        binding.signUpText.setTypeface(BaseApp.regularTypeface);
        binding.loginText.setTypeface(BaseApp.regularTypeface);
    }

    /**
     * Uses its own Volley queue and sends a body made only of the uuid; its success and error
     * callbacks go to LoginFallbackListener and LoginVolleyErrorListener.
     */
    final void registerDevice() {
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        String body = "uuid=" + JsonParser.getUuid(getApplicationContext());
        FormBodyRequest registerRequest = new FormBodyRequest(this, Request.Method.POST,
                ApiEndpoints.baseUrl + ApiEndpoints.updateUuidEndpoint, new LoginFallbackListener(this), new LoginVolleyErrorListener(this), body);
        requestQueue.add(registerRequest);
    }


    /**
     * Checks whether the fields are empty and the email is valid.
     * If not, a message alert is displayed, otherwise the login
     * method is called when a network is available.
     */
    private void validateAndLogin() {
        String emailAddress = binding.emailField.getText().toString();
        String pwd = binding.passwordField.getText().toString();
        String message;
        int resId;

        if (emailAddress.isEmpty()) {
            message = getString(R.string.error_oops);
            resId = R.string.error_email;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches()) {
            message = getString(R.string.error_oops);
            resId = R.string.error_valid_email;
        } else {
            if (pwd.isEmpty()) {
                message = getString(R.string.error_oops);
                resId = R.string.error_password;
            } else {
                // With valid input, logs in when a network is available; otherwise it shows the
                // no-internet toast.
                if (BaseApp.checkConnectivity(this)) {
                    loginUser(emailAddress, pwd);
                } else {
                    BaseApp.showNoInternetToast(this);
                }
                // Returning here means the alert below is only reached when a check has failed.
                return;
            }
        }
        // The title is always error_oops, and the body is whichever error string was chosen above.
        showAlert(this, message, getString(resId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // The listeners and typefaces are set only after the binding exists.
        setupViews();
    }
}
