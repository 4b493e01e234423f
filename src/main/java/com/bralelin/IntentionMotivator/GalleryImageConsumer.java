/*
 * Applies an image URI picked from the gallery the same way the camera path does: it decodes the
 * URI through MyProfileActivity.loadBitmapFromUri into the shared profile bitmap, stores the URI
 * string under "profile_photo" and shows the bitmap.
 */
package com.bralelin.IntentionMotivator;

import android.net.Uri;

import com.bralelin.IntentionMotivator.common.BaseApp;
import com.bralelin.IntentionMotivator.common.PrefUtils;

import io.reactivex.functions.Consumer;

class GalleryImageConsumer implements Consumer<Uri> {

    final GalleryOptionListener parentListener;

    GalleryImageConsumer(GalleryOptionListener listener) {
        this.parentListener = listener;
    }

    @Override
    public void accept(Uri imageUri) {
        BaseApp.photoBitmap = parentListener.activity.loadBitmapFromUri(imageUri);
        PrefUtils.savePreference(parentListener.activity, "profile_photo", imageUri.toString());
        parentListener.activity.binding.profileImage.setImageBitmap(BaseApp.photoBitmap);
    }
}
