/*
 * Dismisses the loading screen's dialog and, when built with loginRequired set, also opens the
 * login screen and finishes the loading activity. Without the flag the user stays on the loading
 * screen.
 */
package com.bralelin.IntentionMotivator;

import android.content.Context;
import android.content.Intent;
import android.view.View;

class LoadingDismissClickListener implements View.OnClickListener {
    final Context context;
    final LoadingActivity instance;
    final boolean loginRequired;

    LoadingDismissClickListener(LoadingActivity activity, boolean loginRequired, Context context) {
        this.instance = activity;
        this.loginRequired = loginRequired;
        this.context = context;
    }

    public void onClick(View v) {
        this.instance.dialog.dismiss();
        if (this.loginRequired) {
            this.instance.startActivity(new Intent(this.context, LoginActivity.class));
            // Finishing after starting login takes the loading screen off the back stack.
            this.instance.finish();
        }
    }
}
