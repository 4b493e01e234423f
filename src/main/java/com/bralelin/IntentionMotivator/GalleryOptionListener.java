/*
 * Handles the gallery choice of a photo dialog on the profile screen. It closes the dialog, asks
 * RxImagePicker for one gallery image, and passes the result to a GalleryImageConsumer built from
 * this listener; any error only has its stack trace printed.
 */
package com.bralelin.IntentionMotivator;

import android.app.Dialog;
import android.view.View;

import com.mlsdev.rximagepicker.RxImagePicker;
import com.mlsdev.rximagepicker.Sources;

class GalleryOptionListener implements View.OnClickListener{
    final Dialog dialog;
    final MyProfileActivity activity;

    GalleryOptionListener(MyProfileActivity activity, Dialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        RxImagePicker.with(activity)
                .requestImage(Sources.GALLERY)
                .subscribe(new GalleryImageConsumer(this), Throwable::printStackTrace);
    }
}
