/*
 * Screen with one wired control: a tap on tvBegin opens LoadingActivity and finishes this screen
 * so Back does not return to it, and clicks on any other view are ignored.
 */
package com.bralelin.IntentionMotivator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class WellcomeActivity extends AppCompatActivity implements View.OnClickListener {

    TextView beginView;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBegin:
                startActivity(new Intent(this, LoadingActivity.class));
                finish();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wellcome);
        this.beginView = (TextView) findViewById(R.id.tvBegin);
        // The activity itself is the click listener, so taps on tvBegin reach onClick above.
        this.beginView.setOnClickListener(this);
    }
}
