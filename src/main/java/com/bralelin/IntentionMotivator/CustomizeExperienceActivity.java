/*
 * Shows the intentions from MotivatorApp.loadIntentions in a grid. Tapping a cell toggles that
 * item's progress flag and redraws the grid. Begin stores the same list in BaseApp.intentionList
 * and opens ShowSummaryAnimationActivity, so the next screen sees whatever was toggled. A toast
 * view is made visible on create and hidden when the blink animation ends. A
 * CustomizeExperienceRunnable holding this activity is posted to run 4000 ms later.
 */
package com.bralelin.IntentionMotivator;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bralelin.IntentionMotivator.adapter.ExperienceGridAdapter;
import com.bralelin.IntentionMotivator.common.BaseApp;
import com.bralelin.IntentionMotivator.common.MotivatorApp;
import com.bralelin.IntentionMotivator.model.Intention;

import java.util.ArrayList;

public class CustomizeExperienceActivity extends AppCompatActivity implements View.OnClickListener, Animation.AnimationListener, AdapterView.OnItemClickListener {

    ImageView backButton, drawerButton;
    TextView beginButton, toastView, headerView;
    ExperienceGridAdapter adapter;
    GridView gridView;
    private ArrayList<Intention> items;
    Animation blinkAnimation;

    /**
     * Hides the toast as soon as the blink animation ends, whichever code started that animation.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        toastView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivDrawer:
                Intent drawerIntent = new Intent(this, CustomNavigationActivity.class);
                startActivity(drawerIntent);
                overridePendingTransition(R.anim.slide_from_right, 0);
                break;
            case R.id.tvBegin:
                // This passes a reference, not a copy, so the next screen works on the very
                // objects this grid toggled.
                BaseApp.intentionList = items;
                Intent intent = new Intent(this, ShowSummaryAnimationActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customize_experience);
        backButton = (ImageView) findViewById(R.id.ivBack);
        backButton.setOnClickListener(this);

        drawerButton = (ImageView) findViewById(R.id.ivDrawer);
        drawerButton.setOnClickListener(this);


        blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_blink_on_toast);
        // The listener must be set before the animation runs, or onAnimationEnd would never hide
        // the toast.
        blinkAnimation.setAnimationListener(this);

        gridView = (GridView) findViewById(R.id.mGridView);
        gridView.setOnItemClickListener(this);

        // This one list backs the adapter, is changed by onItemClick and is handed on by Begin.
        items = MotivatorApp.loadIntentions();

        adapter = new ExperienceGridAdapter(this, items);
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        toastView = (TextView) findViewById(R.id.tvToast);
        toastView.setVisibility(View.VISIBLE);
        headerView = (TextView) findViewById(R.id.tvHeader);
        headerView.setTypeface(BaseApp.mediumTypeface);
        beginButton = (TextView) findViewById(R.id.tvBegin);
        beginButton.setOnClickListener(this);
        // The Handler is created in onCreate on the main thread, so the runnable runs on the UI
        // thread after the 4000 ms delay.
        final Handler h = new Handler();
        final int delay = 4000;

        h.postDelayed(new CustomizeExperienceRunnable(this), delay);


    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Toggle rule: 0 becomes 1, and any other value becomes 0. notifyDataSetChanged makes the
        // grid redraw the new state.
        if (items.get(position).getProgress() == 0) {
            items.get(position).setProgress(1);
        } else {
            items.get(position).setProgress(0);
        }
        adapter.notifyDataSetChanged();
    }
}
