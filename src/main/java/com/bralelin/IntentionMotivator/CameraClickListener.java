/*
 * Handles the camera choice in the user photo dialog: it dismisses the dialog, then requests
 * permissions if the camera is not yet granted. Otherwise it captures an image whose result goes
 * to UserPhotoViewUriConsumer. When permissions are requested, nothing is captured on this click,
 * so the user must tap again after granting.
 */
package com.bralelin.IntentionMotivator;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.mlsdev.rximagepicker.RxImagePicker;
import com.mlsdev.rximagepicker.Sources;

class CameraClickListener extends UserPhotoViewOwner implements View.OnClickListener {

    CameraClickListener(UserPhotoViewActivity activity) {
        super(activity);
    }

    @Override
    public void onClick(View v) {
        activity.photoDialog.dismiss();
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        }
        else {
            RxImagePicker.with(activity)
                    .requestImage(Sources.CAMERA)
                    .subscribe(new UserPhotoViewUriConsumer(this), Throwable::printStackTrace);
        }
    }
}
