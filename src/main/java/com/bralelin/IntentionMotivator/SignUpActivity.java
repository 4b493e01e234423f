/*
 * Registration screen for new users. On the sign-up tap it checks the four form fields in a fixed
 * order and shows an alert for the first problem it finds. Otherwise, if the device is online, it
 * URL-encodes the values into a form body and posts it with a SignUpRequest to the user-register
 * endpoint. Success goes to SignUpResponseListener and failure to SignUpErrorListener; both
 * receive this activity. The back and login controls both just finish the activity.
 */
package com.bralelin.IntentionMotivator;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bralelin.IntentionMotivator.api.ApiEndpoints;
import com.bralelin.IntentionMotivator.databinding.SignUpBinding;
import com.bralelin.IntentionMotivator.common.BaseApp;
import com.bralelin.IntentionMotivator.common.JsonParser;
import com.bralelin.IntentionMotivator.utility.DialogFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SignUpActivity extends AppCompatActivity implements View.OnClickListener {

    private SignUpBinding binding;

    /**
     * Validation alerts and result messages are kept in separate fields because each is built with
     * its own dismiss listener; a new call replaces the stored reference.
     */
    Dialog alertDialog = null;
    Dialog messageDialog = null;

    private void showAlert(Context context, String title, String message){
        alertDialog = DialogFactory.createWhiteAlertDialog(context, title, message, getString(R.string.ok), new SignUpDismissListener(this));
        alertDialog.show();
    }

    private void registerUser(String name, String email, String password) {
        // The progress indicator is shown before the request is queued; hiding it is left to the
        // response and error listeners.
        BaseApp.showProgress(this, "Please wait...");
        RequestQueue queue = Volley.newRequestQueue(this);

        // URLEncoder turns spaces into '+' and escapes '&' and '=', so a name such as "Ann Lee" is
        // sent as "Ann+Lee" and cannot break the key=value form body.
        try {
            name = URLEncoder.encode(name, "utf-8");
            email = URLEncoder.encode(email, "utf-8");
            password = URLEncoder.encode(password, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The whole name goes into first_name while last_name and duration are sent empty;
        // subscription=0 registers the user as non-subscribed, and uuid identifies the device.
        String postData =  "first_name="+name+"&last_name="+
                "&duration="+
                "&email="+email+"&password="+password+
                "&uuid="+ JsonParser.getUuid(getApplicationContext())+
                "&subscription=0";

        // The request gets this activity, the POST method, the full URL, both callbacks and the
        // encoded body; queue.add starts it asynchronously.
        SignUpRequest request = new SignUpRequest(
                this, Request.Method.POST,
                ApiEndpoints.baseUrl + ApiEndpoints.userRegisterEndpoint,
                new SignUpResponseListener(this),
                new SignUpErrorListener(this), postData);
        queue.add(request);
    }

    final void showMessage(Context context, String title, String message) {
        // Unlike showAlert, this dialog uses SignUpDialogDismissListener, so closing it can run a
        // different follow-up than closing a validation alert.
        messageDialog = DialogFactory.createWhiteAlertDialog(context, title, message, getString(R.string.ok), new SignUpDialogDismissListener(this));
        messageDialog.show();
    }

    private void bindListeners() {
        binding.ivBack.setOnClickListener(this);
        binding.tvSignUp.setOnClickListener(this);
        binding.tvLogin.setOnClickListener(this);

        // Every label, input and button is given the shared regular typeface, which must already
        // be loaded in BaseApp.
        binding.tvFullName.setTypeface(BaseApp.regularTypeface);
        binding.tvEmail.setTypeface(BaseApp.regularTypeface);
        binding.tvPassword.setTypeface(BaseApp.regularTypeface);
        binding.tvConfirmPassword.setTypeface(BaseApp.regularTypeface);
        binding.etFullName.setTypeface(BaseApp.regularTypeface);
        binding.etEmail.setTypeface(BaseApp.regularTypeface);
        binding.etPassword.setTypeface(BaseApp.regularTypeface);
        binding.etConfirmPassword.setTypeface(BaseApp.regularTypeface);
        binding.tvSignUp.setTypeface(BaseApp.regularTypeface);
        binding.tvLogin.setTypeface(BaseApp.regularTypeface);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates the layout and sets it as content; the binding must exist before
        // bindListeners touches its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up);
        bindListeners();
    }

    /**
     * The checks run in order and stop at the first failure. Emptiness is checked before length
     * and match, so an empty password gets its own message. For example, "abc1234" typed into both
     * password fields passes the match test but fails the 8-character check, which shows the
     * length alert.
     */
    private void validateAndSubmit() {
        String name = binding.etFullName.getText().toString();
        String email = binding.etEmail.getText().toString();
        String password = binding.etPassword.getText().toString();
        String confirmPass = binding.etConfirmPassword.getText().toString();

        if (name.isEmpty()) {
            showAlert(this, getString(R.string.error_oops), getString(R.string.error_fullname));
        } else if (email.isEmpty()) {
            showAlert(this, getString(R.string.error_oops), getString(R.string.error_email));
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showAlert(this, getString(R.string.error_oops), getString(R.string.error_valid_email));
        } else if (password.isEmpty()) {
            showAlert(this, getString(R.string.error_oops), getString(R.string.error_password));
        } else if (confirmPass.isEmpty()) {
            showAlert(this, getString(R.string.error_oops), getString(R.string.error_confirm_password));
        } else if(password.length() < 8){
            showAlert(this, getString(R.string.error_oops), getString(R.string.error_password_length));
        } else if (!password.equals(confirmPass)) {
            showAlert(this, getString(R.string.error_oops), getString(R.string.error_password_not_match));
        }  else {
            // Network registration is attempted only after all checks pass and the device reports
            // connectivity; otherwise a toast is shown and nothing is sent.
            if (BaseApp.checkConnectivity(this)){
                registerUser(name, email, password);
            }else{
                BaseApp.showNoInternetToast(this);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Back and login both close the screen, which returns to the screen below it on the back
        // stack.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tv_sign_up:
                validateAndSubmit();
                break;
            case R.id.tvLogin:
                finish();
                break;

        }
    }
}
