/*
 * Shows the help screen through data binding and applies the shared regular typeface to its three
 * texts. The contact button and the drawer icon each get their own listener object holding this
 * activity.
 */
package com.bralelin.IntentionMotivator;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bralelin.IntentionMotivator.common.BaseApp;
import com.bralelin.IntentionMotivator.databinding.HelpBinding;

public class GetHelpActivity extends AppCompatActivity {

    private HelpBinding binding;

    private void setupViews() {

        binding.getHelpText.setTypeface(BaseApp.regularTypeface);
        binding.moreDescText.setTypeface(BaseApp.regularTypeface);
        binding.emailUsButton.setTypeface(BaseApp.regularTypeface);

        binding.emailUsButton.setOnClickListener(new GetHelpContactClickListener(this));
        binding.drawerIcon.setOnClickListener(new GetHelpCloseClickListener(this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before setupViews, because setupViews reads every view through
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_get_help);
        setupViews();
    }


}
