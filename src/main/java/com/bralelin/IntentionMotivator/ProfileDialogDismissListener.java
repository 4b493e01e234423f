/*
 * Cancel action of the profile photo picker dialog: a click only dismisses the dialog and leaves
 * the photo unchanged; the stored activity is not used.
 */
package com.bralelin.IntentionMotivator;

import android.app.Dialog;
import android.view.View;

class ProfileDialogDismissListener implements View.OnClickListener {

    final MyProfileActivity activity;
    final Dialog dialog;

    ProfileDialogDismissListener(MyProfileActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
