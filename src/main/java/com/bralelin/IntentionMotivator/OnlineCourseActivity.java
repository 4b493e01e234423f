/*
 * Shows the online course screen: it applies the shared regular typeface to three text views and
 * wires two click handlers. The learn-more text goes to OnlineCourseOneClickListener and the
 * drawer icon to FinishOnClickListener, and both are given this activity.
 */
package com.bralelin.IntentionMotivator;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bralelin.IntentionMotivator.common.BaseApp;

public class OnlineCourseActivity extends AppCompatActivity {

    private com.bralelin.IntentionMotivator.databinding.CourseBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(OnlineCourseActivity.this, R.layout.activity_online_course);
        // binding is null until setContentView returns, so setupViews must run after it.
        setupViews();
    }

    private void setupViews() {
        binding.onlineCourseText.setTypeface(BaseApp.regularTypeface);
        binding.descText.setTypeface(BaseApp.regularTypeface);
        binding.learnMoreText.setTypeface(BaseApp.regularTypeface);
        binding.learnMoreText.setOnClickListener(new OnlineCourseOneClickListener(OnlineCourseActivity.this));
        binding.drawerIcon.setOnClickListener(new FinishOnClickListener(OnlineCourseActivity.this));
    }
}
