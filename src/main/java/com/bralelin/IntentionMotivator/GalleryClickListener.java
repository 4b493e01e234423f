/*
 * Handles the gallery choice of the photo dialog. It dismisses activity.photoDialog, asks
 * RxImagePicker for a gallery image and passes the picked uri to a UserPhotoViewUriConsumer built
 * on this listener; picker errors are only printed.
 */
package com.bralelin.IntentionMotivator;

import android.view.View;

import com.mlsdev.rximagepicker.RxImagePicker;
import com.mlsdev.rximagepicker.Sources;

/**
 * Closes the choice dialog and opens the gallery picker.
 */
class GalleryClickListener extends UserPhotoViewOwner implements View.OnClickListener {

    GalleryClickListener(UserPhotoViewActivity activity) {
        super(activity);
    }

    @Override
    public void onClick(View v) {
        // Dismissed first so the dialog is gone before the picker screen opens.
        activity.photoDialog.dismiss();
        RxImagePicker.with(activity)
                .requestImage(Sources.GALLERY)
                .subscribe(new UserPhotoViewUriConsumer(this), Throwable::printStackTrace);
    }
}
