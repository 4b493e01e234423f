/*
 * On click, dismisses the photo activity's photoDialog, whichever dialog that field holds at click
 * time.
 */
package com.bralelin.IntentionMotivator;

import android.view.View;

class UserPhotoDismissListener implements View.OnClickListener {

    private final UserPhotoViewActivity activity;

    UserPhotoDismissListener(UserPhotoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) { this.activity.photoDialog.dismiss();
    }
}
