/*
 * Takes the image URI returned by the camera source and decodes it into the shared profile bitmap.
 * It saves the URI under the "profile_photo" preference, which MyProfileActivity reads in
 * onCreate, and shows the bitmap on the activity's profile image view.
 */
package com.bralelin.IntentionMotivator;

import android.net.Uri;

import com.bralelin.IntentionMotivator.common.BaseApp;
import com.bralelin.IntentionMotivator.common.PrefUtils;

import io.reactivex.functions.Consumer;

class CameraImageConsumer implements Consumer<Uri> {

    final CameraOptionClickListener pickerListener;

    CameraImageConsumer(CameraOptionClickListener listener) {
        this.pickerListener = listener;
    }

    @Override
    public void accept(Uri imageUri) {
        BaseApp.photoBitmap = pickerListener.activity.loadBitmapFromUri(imageUri);
        PrefUtils.savePreference(pickerListener.activity, "profile_photo", imageUri.toString());
        pickerListener.activity.binding.profileImage.setImageBitmap(BaseApp.photoBitmap);
    }
}
