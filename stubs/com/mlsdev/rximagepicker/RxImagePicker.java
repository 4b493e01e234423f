// Stand-in for com.mlsdev.rximagepicker's RxImagePicker (not served here): camera and gallery are a device, so a pick
// yields only an image a test handed over with setNextImage; otherwise it completes without one.
package com.mlsdev.rximagepicker;

import android.content.Context;
import android.net.Uri;

import io.reactivex.Observable;

public class RxImagePicker {

    private static Uri nextImage;

    private RxImagePicker() {
    }

    public static RxImagePicker with(Context context) {
        return new RxImagePicker();
    }

    /** Test hook: the image the next pick (camera or gallery) returns, once. */
    public static void setNextImage(Uri uri) {
        nextImage = uri;
    }

    public Observable<Uri> requestImage(Sources source) {
        Uri uri = nextImage;
        nextImage = null;
        return uri == null ? Observable.<Uri>empty() : Observable.just(uri);
    }
}
