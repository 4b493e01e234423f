/*
 * Click handler that dismisses BirthInfoActivity's dialog; the dialog field must already be set
 * when it runs.
 */
package com.bralelin.IntentionMotivator;

import android.view.View;

class BirthInfoCancelListener implements View.OnClickListener {

    final BirthInfoActivity activity;

    BirthInfoCancelListener(BirthInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
