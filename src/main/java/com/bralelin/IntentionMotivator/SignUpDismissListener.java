/*
 * Click handler that dismisses SignUpActivity's alertDialog, which must already be assigned.
 */
package com.bralelin.IntentionMotivator;

import android.view.View;

class SignUpDismissListener implements View.OnClickListener {

    final SignUpActivity activity;

    SignUpDismissListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.alertDialog.dismiss();
    }
}
