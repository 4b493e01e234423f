/*
 * Shows the forgot-password form through data binding and applies the shared regular typeface to
 * the label, field, heading and submit text. Both the back icon and the submit text are sent to
 * onClick.
 */
package com.bralelin.IntentionMotivator;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bralelin.IntentionMotivator.common.BaseApp;
import com.bralelin.IntentionMotivator.databinding.ForgotPasswordBinding;

public class ForgotPasswordActivity extends AppCompatActivity implements View.OnClickListener{
    private ForgotPasswordBinding binding;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setupViews, which reads views through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);
        setupViews();
    }

    private void setupViews() {

        binding.backIcon.setOnClickListener(this);
        binding.submitText.setOnClickListener(this);

        binding.forgotPasswordText.setTypeface(BaseApp.regularTypeface);
        binding.submitText.setTypeface(BaseApp.regularTypeface);
        binding.emailLabel.setTypeface(BaseApp.regularTypeface);
        binding.emailField.setTypeface(BaseApp.regularTypeface);

    }

    @Override
    public void onClick(View v) {
        // Only a view whose id is R.id.ivBack finishes the screen; any other id falls through the
        // switch with no action.
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;



        }
    }
}
