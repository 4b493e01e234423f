/*
 * Click handler that dismisses SignUpActivity's messageDialog; the field must be set before any
 * click.
 */
package com.bralelin.IntentionMotivator;

import android.view.View;

class SignUpDialogDismissListener implements View.OnClickListener {

    final SignUpActivity activity;

    SignUpDialogDismissListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.messageDialog.dismiss();
    }
}
