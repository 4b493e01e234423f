/*
 * On click, dismisses the login activity's infoDialog, not its alertDialog. The field is read at
 * click time, so it must hold a dialog by then.
 */
package com.bralelin.IntentionMotivator;

import android.view.View;

class LoginSecondDismissListener implements View.OnClickListener {

    private final LoginActivity activity;

    LoginSecondDismissListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) { this.activity.infoDialog.dismiss();
    }
}
