/*
 * Shows the user's profile: the name and email come from the stored "userData" JSON and the photo
 * from the stored "profile_photo" URI. Tapping the photo opens a picker dialog that cannot be
 * cancelled; its camera, gallery and cancel options are separate listener classes. The camera and
 * gallery consumers call back into loadBitmapFromUri and the public binding to update the photo.
 * The decoded photo and its URI are also kept in BaseApp statics for other screens.
 */
package com.bralelin.IntentionMotivator;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bralelin.IntentionMotivator.databinding.ImagePickerBinding;
import com.bralelin.IntentionMotivator.databinding.ProfileBinding;
import com.bralelin.IntentionMotivator.common.BaseApp;
import com.bralelin.IntentionMotivator.common.JsonParser;
import com.bralelin.IntentionMotivator.common.PrefUtils;
import com.bralelin.IntentionMotivator.api.UserRegisterResponse;

public class MyProfileActivity extends AppCompatActivity implements View.OnClickListener {

    public ProfileBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(MyProfileActivity.this, R.layout.activity_my_profile);
        setupViews();
    }

    private void setupViews() {
        binding.emailLabel.setTypeface(BaseApp.regularTypeface);
        binding.profileTitle.setTypeface(BaseApp.regularTypeface);
        binding.fullNameLabel.setTypeface(BaseApp.regularTypeface);
        binding.emailField.setTypeface(BaseApp.regularTypeface);
        binding.fullNameField.setTypeface(BaseApp.regularTypeface);
        binding.profileImage.setOnClickListener(this);
        binding.drawerIcon.setOnClickListener(this);
        UserRegisterResponse response;
        String userDataStr = PrefUtils.getStringPreference(MyProfileActivity.this, "userData");
        // Name and email are set only when the preference is non-empty and parses to a non-null
        // response; otherwise the fields keep their layout text.
        if (!TextUtils.isEmpty(userDataStr)) {
            response = JsonParser.fromJson(userDataStr, UserRegisterResponse.class);
            if (response != null) {
                String name = response.getData().getName(), email = response.getData().getEmail();
                binding.fullNameField.setText(name);
                binding.emailField.setText(email);
            }
        }
        String uriStr = PrefUtils.getStringPreference(MyProfileActivity.this, "profile_photo");
        if (!TextUtils.isEmpty(uriStr)) {
            // loadBitmapFromUri already catches exceptions and returns null. This block also
            // catches Error, so an OutOfMemoryError while decoding a large photo is only logged
            // and the screen still opens.
            try {
                Uri imageUri = Uri.parse(uriStr);
                // Also stored in BaseApp.photoBitmap, which the summary animation uses as its first
                // image.
                BaseApp.photoBitmap = loadBitmapFromUri(imageUri);
                binding.profileImage.setImageBitmap(BaseApp.photoBitmap);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Error er) {
                er.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The profile photo opens the source picker; the drawer icon only closes this screen.
        if (v.getId() == R.id.iv_profile) {
            showImagePickerDialog(MyProfileActivity.this);
        } else if (v.getId() == R.id.ivDrawer) {
            finish();
        }
    }

    private void showImagePickerDialog(Context activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This local binding belongs to the dialog layout and shadows the activity's binding
        // field.
        ImagePickerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_alert_picker, null, false);
        dialog.setContentView(binding.getRoot());
        // Because it cannot be cancelled, back presses and outside taps leave it open; the cancel
        // and camera listeners dismiss it through the dialog passed to them.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setDimAmount(0.5f);
        binding.tvCancel.setOnClickListener(new ProfileDialogDismissListener(MyProfileActivity.this, dialog));
        binding.tvCamera.setOnClickListener(new CameraOptionClickListener(MyProfileActivity.this, dialog));
        binding.tvGallery.setOnClickListener(new GalleryOptionListener(MyProfileActivity.this, dialog));
        dialog.show();
    }

    /**
     * Records the URI in BaseApp.imageUri before decoding, so it is set even when decoding fails.
     * Any exception from the content resolver is logged and null is returned, and callers pass
     * that null straight to setImageBitmap.
     */
    Bitmap loadBitmapFromUri(Uri imageUri) {
        Bitmap bitmap = null;
        BaseApp.imageUri = imageUri;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), imageUri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 0 is the request made by CameraOptionClickListener; grantResults follows its
        // permission array, so index 0 is CAMERA and index 1 is WRITE_EXTERNAL_STORAGE.
        if (requestCode == 0) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    }
                }
            }
        }
    }
}
