/*
 * Shows the side menu and starts the screen for the tapped row. Login and subscription flags are
 * read from preferences before the list is built, and onItemClick maps row positions to screens
 * using those same flags. Opening the birth-info screen sets MotivatorApp.isPremium, which
 * BirthInfoActivity reads to choose its layout. Every call to finish, including the default back
 * handling, plays the slide-to-right exit animation.
 */
package com.bralelin.IntentionMotivator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bralelin.IntentionMotivator.adapter.NavigationListAdapter;
import com.bralelin.IntentionMotivator.common.MotivatorApp;
import com.bralelin.IntentionMotivator.common.PrefUtils;
import com.bralelin.IntentionMotivator.databinding.NavigationBinding;
import com.bralelin.IntentionMotivator.model.MenuItem;

import java.util.ArrayList;

/**
 * The side menu. Item positions depend on login state because MotivatorApp.buildMenu builds a
 * different list for logged-in users, so the indexes in onItemClick must match that order.
 */
public class CustomNavigationActivity extends AppCompatActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    private NavigationBinding binding;
    private ArrayList<MenuItem> navItems;
    private NavigationListAdapter navAdapter;

    /**
     * These flags are set only in setupNavigationList; onItemClick uses isLoggedIn to pick which
     * row layout the positions refer to.
     */
    boolean isLoggedIn = false;
    boolean isSubscribed = false;
    /**
     * True when the menu was opened from BirthInfoActivity, which lets the birth-info row return
     * to that screen instead of opening a new one.
     */
    boolean fromBirthScreen = false;

    @Override
    public void finish() {
        // The transition is overridden after super.finish() so that it replaces the default exit
        // animation.
        super.finish();
        playExitAnimation();
    }

    protected void playExitAnimation() {
        overridePendingTransition(0, R.anim.slide_to_right);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivBack) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_navigation);

        // The extras null check runs before hasExtra, and a missing value defaults to false.
        if (getIntent().getExtras() != null) {
            if (getIntent().hasExtra("is_from_birth_screen"))
                fromBirthScreen = getIntent().getBooleanExtra("is_from_birth_screen", false);
        }

        setupNavigationList();
    }

    private void setupNavigationList() {
        binding.backIcon.setOnClickListener(this);
        binding.navigationList.setOnItemClickListener(this);
        isLoggedIn = PrefUtils.getBooleanPreference(getApplicationContext(), "isLogin");
        isSubscribed = PrefUtils.getBooleanPreference(getApplicationContext(), "IsSub");
        // The returned order must match the positions handled in onItemClick, for example position
        // 2 is birth info when logged in but position 1 when logged out.
        navItems =  MotivatorApp.buildMenu(isLoggedIn, isSubscribed);
        navAdapter = new NavigationListAdapter(this, navItems);
        binding.navigationList.setAdapter(navAdapter);
        navAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Logged-in positions run from 0 to 6 and logged-out positions from 0 to 5; any other
        // position does nothing.
        if (isLoggedIn) {
            switch (position) {
                case 0:
                    startActivity(new Intent(CustomNavigationActivity.this, LoginActivity.class));
                    break;
                case 1:
                    // This branch runs only when isLoggedIn is true, so the ternary always opens
                    // MyProfileActivity here.
                    startActivity(new Intent(CustomNavigationActivity.this
                            , (isLoggedIn ? MyProfileActivity.class
                            : LoginActivity.class)));
                    break;
                case 2:
                    if (!fromBirthScreen) {
                        // Setting isPremium before starting BirthInfoActivity makes it show the
                        // back button and skip the before-begin dialog; the menu then closes.
                        MotivatorApp.isPremium = true;
                        Intent i = new Intent(CustomNavigationActivity.this, BirthInfoActivity.class);
                        startActivity(i);
                        finish();
                    } else {
                        finish();
                    }
                    return;
                case 3:
                    startActivity(new Intent(CustomNavigationActivity.this, ShareTheLoveActivity.class));
                    break;
                case 4:
                    startActivity(new Intent(CustomNavigationActivity.this, OnlineCourseActivity.class));
                    break;
                case 5:
                    startActivity(new Intent(CustomNavigationActivity.this, GetHelpActivity.class));
                    break;
                case 6:
                    startActivity(new Intent(CustomNavigationActivity.this, SubscriptionActivity.class));
                    break;
            }
        } else {
            switch (position) {
                case 0:
                    startActivity(new Intent(CustomNavigationActivity.this, LoginActivity.class));
                    break;
                case 1:
                    // Same rule as the logged-in birth-info row: open a premium BirthInfoActivity
                    // unless one is already underneath, and close the menu either way.
                    if (!fromBirthScreen) {
                        MotivatorApp.isPremium = true;
                        Intent i = new Intent(CustomNavigationActivity.this, BirthInfoActivity.class);
                        startActivity(i);
                    }
                    finish();
                    return;
                case 2:
                    // The remaining rows are the logged-in rows shifted up by one, which is why
                    // each target appears one position earlier than in the other branch.
                    startActivity(new Intent(CustomNavigationActivity.this, ShareTheLoveActivity.class));
                    break;
                case 3:
                    startActivity(new Intent(CustomNavigationActivity.this, OnlineCourseActivity.class));
                    break;
                case 4:
                    startActivity(new Intent(CustomNavigationActivity.this, GetHelpActivity.class));
                    break;
                case 5:
                    startActivity(new Intent(CustomNavigationActivity.this, SubscriptionActivity.class));
                    break;
            }
        }
    }
}
