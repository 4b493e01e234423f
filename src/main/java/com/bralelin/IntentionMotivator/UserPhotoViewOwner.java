package com.bralelin.IntentionMotivator;

/**
 * A picker listener of the photo screen, whose chosen image UserPhotoViewUriConsumer shows.
 */
abstract class UserPhotoViewOwner {
    /**
     * Lets subclasses such as GalleryClickListener reach the photo dialog and the screen.
     */
    final UserPhotoViewActivity activity;

    UserPhotoViewOwner(UserPhotoViewActivity activity) {
        this.activity = activity;
    }
}
