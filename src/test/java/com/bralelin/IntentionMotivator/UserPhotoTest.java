/*
 * Robolectric tests of UserPhotoViewActivity, where tapping the photo opens a dialog with gallery,
 * camera and cancel options. A pick stores the Uri and the decoded bitmap in BaseApp's statics,
 * shows the bitmap in the rounded image view and reveals Begin. RxImagePicker.setNextImage sets
 * the Uri the next pick hands back, so each pick is queued before its option is tapped. setUp
 * clears the statics because they outlive each activity and would let an earlier pick satisfy
 * later checks.
 */
package com.bralelin.IntentionMotivator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bralelin.IntentionMotivator.common.BaseApp;
import com.bralelin.IntentionMotivator.common.MotivatorApp;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.mlsdev.rximagepicker.RxImagePicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The photo: the chooser dialog, gallery and camera picks, the camera permission and Begin.
 */
@RunWith(RobolectricTestRunner.class)
public class UserPhotoTest {

    /**
     * A resource Uri inside the app's own package, so decoding it into a bitmap needs no file on
     * disk.
     */
    static final Uri IMAGE = Uri.parse("android.resource://com.bralelin.IntentionMotivator/drawable/ic_user");

    @Before
    public void setUp() {
        TestSupport.allowMedia();
        MotivatorApp.isPremium = false;
        BaseApp.photoBitmap = null;
        BaseApp.imageUri = null;
    }

    private UserPhotoViewActivity open() {
        return Robolectric.buildActivity(UserPhotoViewActivity.class).setup().get();
    }

    private static Dialog tapPhoto(UserPhotoViewActivity activity) {
        activity.userImageView.performClick();
        // The chooser dialog is the newest dialog the shadow has recorded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void galleryAndCameraShowThePickedImageAndBegin() {
        // Granted up front so Take Photo goes straight to the picker instead of asking for the
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Each option gets a fresh activity, with Begin hidden again, so both paths are checked
        // from the same starting state.
        for (int option : new int[]{R.id.tvChoosePhoto, R.id.tvTakePhoto}) {
            UserPhotoViewActivity activity = open();
            assertEquals(View.GONE, activity.beginView.getVisibility());
            RxImagePicker.setNextImage(IMAGE);
            tapPhoto(activity).findViewById(option).performClick();
            assertEquals(IMAGE, BaseApp.imageUri);
            assertNotNull(BaseApp.photoBitmap);
            // The image view holds a RoundedDrawable built from the very bitmap stored in BaseApp.
            assertEquals(BaseApp.photoBitmap, ((RoundedDrawable) activity.userImageView.getDrawable()).getSourceBitmap());
            assertEquals(View.VISIBLE, activity.beginView.getVisibility());
            BaseApp.photoBitmap = null;
        }
    }

    @Test
    public void cancelClosesAndCameraWithoutPermissionAsksForIt() {
        UserPhotoViewActivity activity = open();
        Dialog dialog = tapPhoto(activity);
        dialog.findViewById(R.id.tvCancel).performClick();
        assertFalse(dialog.isShowing());

        // An image is queued, yet imageUri stays null, which shows the camera pick never ran
        // without the permission.
        RxImagePicker.setNextImage(IMAGE);
        dialog = tapPhoto(activity);
        dialog.findViewById(R.id.tvTakePhoto).performClick();
        // CAMERA and WRITE_EXTERNAL_STORAGE are asked for in one request, in this order.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertNull(BaseApp.imageUri);
    }

    @Test
    public void beginOpensAnalyzing() {
        UserPhotoViewActivity activity = open();
        RxImagePicker.setNextImage(IMAGE);
        tapPhoto(activity).findViewById(R.id.tvChoosePhoto).performClick();
        activity.beginView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AnalyzingActivity.class.getName(), next.getComponent().getClassName());
        // Begin also finishes this screen, so Back does not return to it.
        assertTrue(activity.isFinishing());
    }
}
