/*
 * Shows the profile menu built by MotivatorApp.buildProfileMenu and opens a screen for the tapped
 * row, choosing by list position rather than by item content. Every exit path goes through finish,
 * which is overridden to play the slide-to-right transition. Static MotivatorApp flags are shared
 * with other screens: isMonthlyPurchased redirects one back or back-button exit to
 * CustomizeExperienceActivity, and isPremium is set according to the chosen row.
 */
package com.bralelin.IntentionMotivator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.bralelin.IntentionMotivator.adapter.NavigationListAdapter;
import com.bralelin.IntentionMotivator.common.MotivatorApp;
import com.bralelin.IntentionMotivator.model.MenuItem;

import java.util.ArrayList;

public class NavigationActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    ImageView backButton;
    ListView listView;
    NavigationListAdapter navigationAdapter;
    private ArrayList<MenuItem> menuItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        backButton = (ImageView) findViewById(R.id.ivBack);
        backButton.setOnClickListener(this);
        listView = (ListView) findViewById(R.id.lvNavigation);
        listView.setOnItemClickListener(this);
        menuItems = MotivatorApp.buildProfileMenu();
        navigationAdapter = new NavigationListAdapter(this, menuItems);
        listView.setAdapter(navigationAdapter);
        navigationAdapter.notifyDataSetChanged();
    }

    @Override
    public void finish() {
        super.finish();
        applySlideOutTransition();
    }

    protected void applySlideOutTransition() {
        overridePendingTransition(0, R.anim.slide_to_right);
    }

    @Override
    public void onBackPressed() {
        // The flag is cleared before the customize screen is started, so one set of the flag gives
        // only one redirect.
        if (MotivatorApp.isMonthlyPurchased) {
            MotivatorApp.isMonthlyPurchased = false;
            Intent customizeIntent = new Intent(NavigationActivity.this, CustomizeExperienceActivity.class);
            startActivity(customizeIntent);
        }
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            if (MotivatorApp.isMonthlyPurchased) {
                MotivatorApp.isMonthlyPurchased = false;
                Intent customizeIntent = new Intent(NavigationActivity.this, CustomizeExperienceActivity.class);
                startActivity(customizeIntent);
            }
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // isPremium is set true first and stays true for rows 0 to 3 and for any unlisted
        // position; rows 4 and 5 reset it to false, row 5 only after starting
        // SubscriptionActivity. The row order must match the list from buildProfileMenu.
        MotivatorApp.isPremium = true;
        Intent intent;
        if (position == 0) {
            intent = new Intent(NavigationActivity.this, BirthInfoActivity.class);
            startActivity(intent);
        } else if (position == 1) {
            intent = new Intent(NavigationActivity.this, MyExperienceActivity.class);
            startActivity(intent);
        } else if (position == 2) {
            intent = new Intent(NavigationActivity.this, IntentionActivity.class);
            startActivity(intent);
        } else if (position == 3) {
            intent = new Intent(NavigationActivity.this, EnergyEnhancementActivity.class);
            startActivity(intent);
        } else if (position == 5) {
            intent = new Intent(NavigationActivity.this, SubscriptionActivity.class);
            startActivity(intent);
            MotivatorApp.isPremium = false;
        } else if (position == 4) {
            MotivatorApp.isPremium = false;
        }
        finish();
    }
}
