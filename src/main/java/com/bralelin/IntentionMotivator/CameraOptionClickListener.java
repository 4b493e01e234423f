/*
 * Handles the camera option of the profile photo picker dialog: it closes the dialog, then either
 * asks for camera access or subscribes to a camera capture whose URI CameraImageConsumer applies
 * to the profile.
 */
package com.bralelin.IntentionMotivator;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.mlsdev.rximagepicker.RxImagePicker;
import com.mlsdev.rximagepicker.Sources;

class CameraOptionClickListener implements View.OnClickListener {

    final MyProfileActivity activity;
    final Dialog dialog;

    CameraOptionClickListener(MyProfileActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before either branch, so it is not left open over the permission
        // prompt or the camera.
        dialog.dismiss();
        int cameraPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            // Only CAMERA is checked, but storage is requested as well; request code 0 is the
            // value MyProfileActivity.onRequestPermissionsResult tests, and its grant results
            // follow this array's order.
            ActivityCompat.requestPermissions(activity, new String[]{
                    Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    0);
        } else {
            // A failure from the picker is only logged, so the profile photo stays as it was.
            RxImagePicker.with(activity)
                    .requestImage(Sources.CAMERA).subscribe(new CameraImageConsumer(CameraOptionClickListener.this), Throwable::printStackTrace);
        }
    }
}
