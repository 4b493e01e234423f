/*
 * Checks that the profile screen shows the name and e-mail from the stored "userData" login reply.
 * A photo picked from the gallery is shown, saved as its URI under "profile_photo" and reloaded by
 * a new screen instance. The camera choice waits for permission, and cancel keeps the current
 * photo. RxImagePicker.setNextImage queues the URI the picker returns, and shownImage reads back
 * which URI the view's bitmap was decoded from.
 */
package com.bralelin.IntentionMotivator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bralelin.IntentionMotivator.api.UserRegisterResponse;
import com.bralelin.IntentionMotivator.common.JsonParser;
import com.bralelin.IntentionMotivator.common.PrefUtils;
import com.mlsdev.rximagepicker.RxImagePicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/**
 * My profile: the stored name, e-mail and photo, the photo picker and the close icon.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.server();
        // What LoginSuccessListener stores after a login reply.
        String reply = "{\"error\":\"1\",\"error_msg\":\"\",\"data\":{\"user_id\":\"7\",\"name\":\"Ana Lima\","
                + "\"email\":\"ana@example.com\",\"is_subscribed\":\"no\"}}";
        // The reply is parsed and serialised again through JsonParser, so the stored value has the
        // form the app itself writes.
        PrefUtils.savePreference(app, "userData", JsonParser.toJson(JsonParser.fromJson(reply, UserRegisterResponse.class)));
        // This overwrites any photo URI a previous test saved, so the camera test's later check of
        // this key compares against a known value.
        PrefUtils.savePreference(app, "profile_photo", "");
    }

    /** The picked image the profile photo shows (the host loads it under its address). */
    private static String shownImage(MyProfileActivity profile) {
        // This assumes the view holds a BitmapDrawable; any other drawable throws
        // ClassCastException.
        Bitmap shown = ((BitmapDrawable) ((ImageView) profile.findViewById(R.id.iv_profile)).getDrawable()).getBitmap();
        return shadowOf(shown).getDescription();
    }

    private static Dialog tapPhoto(MyProfileActivity profile) {
        profile.findViewById(R.id.iv_profile).performClick();
        // The assertion below fails if tapping the photo did not leave this dialog showing.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        return picker;
    }

    @Test
    public void showsUserAndPickedPhotoWhichIsSavedAndDrawerCloses() {
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        assertEquals("Ana Lima", profile.binding.fullNameField.getText().toString());
        assertEquals("ana@example.com", profile.binding.emailField.getText().toString());

        Uri picked = Uri.parse("content://media/photo/1");
        RxImagePicker.setNextImage(picked);
        Dialog picker = tapPhoto(profile);
        picker.findViewById(R.id.tv_gallery).performClick();
        // Choosing the gallery closes the picker, and the queued image is then shown and its URI
        // saved.
        assertFalse(picker.isShowing());
        assertEquals("Bitmap for " + picked, shownImage(profile));
        assertEquals(picked.toString(), PrefUtils.getStringPreference(app, "profile_photo"));

        // A new instance reads the saved URI back, so the photo survives leaving the screen.
        MyProfileActivity reopened = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        assertEquals("Bitmap for " + picked, shownImage(reopened));
        reopened.findViewById(R.id.ivDrawer).performClick();
        assertTrue(reopened.isFinishing());
    }

    @Test
    public void cameraAsksForPermissionFirstAndCancelPicksNothing() {
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        Uri taken = Uri.parse("content://media/photo/2");
        RxImagePicker.setNextImage(taken);
        tapPhoto(profile).findViewById(R.id.tv_camera).performClick();
        // Without CAMERA granted, the tap only requests permission, with request code 0, and saves
        // nothing.
        assertEquals(0, shadowOf(profile).getLastRequestedPermission().requestCode);
        assertEquals("", PrefUtils.getStringPreference(app, "profile_photo"));

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Once granted, the same tap goes straight to the pick and shows the queued image.
        tapPhoto(profile).findViewById(R.id.tv_camera).performClick();
        assertEquals("Bitmap for " + taken, shownImage(profile));

        Dialog picker = tapPhoto(profile);
        // The image is queued after the picker opens, to prove that cancel does not consume it:
        // the earlier photo stays.
        RxImagePicker.setNextImage(Uri.parse("content://media/photo/3"));
        picker.findViewById(R.id.tv_cancel).performClick();
        assertFalse(picker.isShowing());
        assertEquals("Bitmap for " + taken, shownImage(profile));
        // The queued image is cleared so it cannot reach another test.
        RxImagePicker.setNextImage(null);
    }
}
