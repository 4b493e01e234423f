/*
 * RxJava consumer that receives an image Uri, reveals beginView, decodes the image through the
 * activity's loadBitmap, keeps it in BaseApp.photoBitmap and shows it.
 */
package com.bralelin.IntentionMotivator;

import android.net.Uri;
import android.view.View;

import com.bralelin.IntentionMotivator.common.BaseApp;

import io.reactivex.functions.Consumer;

class UserPhotoViewUriConsumer implements Consumer<Uri> {
    final UserPhotoViewOwner ownerInstance;

    UserPhotoViewUriConsumer(UserPhotoViewOwner owner) {
        this.ownerInstance = owner;
    }

    public void accept(Uri uri) {
        this.ownerInstance.activity.beginView.setVisibility(View.VISIBLE);
        // The bitmap is stored in a static field before display, so it stays reachable outside
        // this activity.
        BaseApp.photoBitmap = this.ownerInstance.activity.loadBitmap(uri);
        this.ownerInstance.activity.userImageView.setImageBitmap(BaseApp.photoBitmap);
    }
}
