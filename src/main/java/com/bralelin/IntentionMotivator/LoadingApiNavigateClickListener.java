/*
 * Click handler that opens the custom navigation screen from the loading screen, sliding it in
 * from the right.
 */
package com.bralelin.IntentionMotivator;

import android.content.Intent;
import android.view.View;

class LoadingApiNavigateClickListener implements View.OnClickListener {
    final LoadingApiActivity instance;

    LoadingApiNavigateClickListener(LoadingApiActivity activity) {
        this.instance = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.instance, CustomNavigationActivity.class);
        this.instance.startActivity(intent);
        // Zero for the exit animation gives the loading screen no transition of its own; it is not
        // finished, so back returns to it.
        this.instance.overridePendingTransition(R.anim.slide_from_right, 0);
    }
}
