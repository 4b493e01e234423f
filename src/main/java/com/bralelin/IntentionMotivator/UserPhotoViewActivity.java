/*
 * Photo screen where the user can pick or take a profile photo and, in premium mode, go on to
 * analysis. It shows the shared bitmap from BaseApp if one exists and plays a background track
 * that starts playing and that the play/pause button toggles. Tapping the image opens a chooser
 * dialog whose gallery and camera listeners receive this activity, and loadBitmap turns a chosen
 * URI into a bitmap. The isPremium flag decides whether the back and begin controls are shown;
 * leaving by back or the back key clears it.
 */
package com.bralelin.IntentionMotivator;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.bralelin.IntentionMotivator.common.BaseApp;
import com.bralelin.IntentionMotivator.common.MotivatorApp;
import com.bralelin.IntentionMotivator.utility.DialogFactory;
import com.bralelin.IntentionMotivator.utility.MediaPlayerUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class UserPhotoViewActivity extends AppCompatActivity implements View.OnClickListener {
    AppCompatImageView drawerButton;
    ImageView playPauseButton, backButton;
    TextView beginView;
    TextView photoDisclaimerView;
    RoundedImageView userImageView;
    Dialog photoDialog;

    MediaPlayer trackPlayer;
    /**
     * The track starts in the playing state, so onResume starts the player unless the user has
     * paused it.
     */
    Boolean trackPaused = false, trackPlaying = true;

    /**
     * The URI is saved to BaseApp before decoding, so it is kept even when decoding fails and null
     * is returned.
     */
    Bitmap loadBitmap(Uri uri){
        BaseApp.imageUri = uri;
        try {
            return MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), uri);
        } catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    private void pauseTrack() {
        MediaPlayerUtil.pausePlayer(trackPlayer);
    }

    private void playTrack() {
        MediaPlayerUtil.startPlayer(trackPlayer);
    }

    private void releaseTrack() {
        MediaPlayerUtil.stopPlayer(trackPlayer);
    }

    @Override
    public void onBackPressed() {
        // Leaving with the back key always ends premium mode, matching the back button's handler.
        if(MotivatorApp.isPremium){
            MotivatorApp.isPremium = false;
        }
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivDrawer:
                startActivity(new Intent(this, CustomNavigationActivity.class));
                overridePendingTransition(R.anim.slide_from_right, 0);
                break;
            case R.id.ivBack:
                MotivatorApp.isPremium = false;
                finish();
                break;
            case R.id.tvBegin:
                // A playing track is paused through the play/pause button's own handler, so its
                // icon and flags stay consistent before the next screen opens and this one
                // finishes.
                if(trackPlayer.isPlaying()){
                    playPauseButton.performClick();
                }
                startActivity(new Intent(this, AnalyzingActivity.class));
                finish();
                break;
            case R.id.ivPlayPause:
                if (trackPlaying) {
                    pauseTrack();
                    playPauseButton.setImageResource(R.drawable.ic_action_play);
                    trackPaused = true;
                    trackPlaying = false;
                } else {
                    playTrack();
                    playPauseButton.setImageResource(R.drawable.ic_action_pause);
                    trackPaused = false;
                    trackPlaying = true;
                }
                break;
            case R.id.ivUserImage:
                // Each tap builds a new chooser dialog whose gallery, camera and dismiss listeners
                // get this activity.
                photoDialog = DialogFactory.createPhotoChooserDialog(this, new GalleryClickListener(this), new CameraClickListener(this), new UserPhotoDismissListener(this));
                photoDialog.show();
                break;
            default:
                return;
        }
    }

    // initialize the TextViews after the superclass has created the Activity
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_photo_view);

        beginView = (TextView) findViewById(R.id.tvBegin);
        beginView.setOnClickListener(this);
        backButton = (ImageView) findViewById(R.id.ivBack);
        drawerButton = (AppCompatImageView) findViewById(R.id.ivDrawer);
        backButton.setOnClickListener(this);
        drawerButton.setOnClickListener(this);

        // Outside premium mode the back arrow keeps its space but is hidden, while the begin
        // button is removed from the layout entirely.
        if (MotivatorApp.isPremium) {
            backButton.setVisibility(View.VISIBLE);
            beginView.setVisibility(View.VISIBLE);
        } else {
            backButton.setVisibility(View.INVISIBLE);
            beginView.setVisibility(View.GONE);
        }

        photoDisclaimerView = (TextView) findViewById(R.id.tvUserPhotoDis);
        photoDisclaimerView.setTypeface(BaseApp.mediumTypeface);

        playPauseButton = (ImageView) findViewById(R.id.ivPlayPause);
        playPauseButton.setOnClickListener(this);

        userImageView = (RoundedImageView) findViewById(R.id.ivUserImage);
        userImageView.setOnClickListener(this);

        // A photo chosen earlier is stored in BaseApp, so it shows again when this screen is
        // recreated.
        if(null != BaseApp.photoBitmap){
            userImageView.setImageBitmap(BaseApp.photoBitmap);
        }

        trackPlayer = MediaPlayerUtil.createPlayer(this, R.raw.im_track_two, new UserPhotoViewPlaybackCompletionListener(this));
    }

    @Override
    protected void onDestroy() {
        releaseTrack();
        super.onDestroy();
    }

    // pause the media player in onPause()
    @Override
    protected void onPause() {
        // Only a track that the user has not paused is paused here, so onResume can tell which one
        // to restart.
        if (!trackPaused) {
            pauseTrack();
        }

        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 0) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

            }
        }
    }

    // start up the media player in onResume()
    @Override
    protected void onResume() {
        // Restarts the track on every resume unless the user paused it, including the first resume
        // after onCreate.
        if (!trackPaused) {
            playTrack();
        }
        super.onResume();
    }
}
