/*
 * Shows the share screen: setupViews applies the shared regular typeface to three text views and
 * attaches one listener, built with this activity, to each of the facebook, twitter and drawer
 * icons.
 */
package com.bralelin.IntentionMotivator;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bralelin.IntentionMotivator.common.BaseApp;

public class ShareTheLoveActivity extends AppCompatActivity {

    private com.bralelin.IntentionMotivator.databinding.ShareBinding binding;
    String shareUrl = "https://play.google.com/store/apps/details?id=com.bralelin.IntentionMotivator";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(ShareTheLoveActivity.this, R.layout.activity_share_the_love);
        // Every view is reached through binding, which is null until setContentView returns, so
        // setupViews must follow it.
        setupViews();
    }

    private void setupViews() {
        binding.shareTitle.setTypeface(BaseApp.regularTypeface);
        binding.descText.setTypeface(BaseApp.regularTypeface);
        binding.moreDescText.setTypeface(BaseApp.regularTypeface);
        binding.facebookIcon.setOnClickListener(new ShareTheLoveShareListener(ShareTheLoveActivity.this));
        binding.twitterIcon.setOnClickListener(new ShareTheLoveExtrasListener(ShareTheLoveActivity.this));
        binding.drawerIcon.setOnClickListener(new ShareTheLoveFinishListener(ShareTheLoveActivity.this));
    }
}
