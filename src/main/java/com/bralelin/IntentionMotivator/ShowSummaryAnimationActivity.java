/*
 * Plays the summary presentation: a fractal GL view, background music and a looping pool sound run
 * under three chains of view animations. A toast chain blinks six loading messages once, then
 * hands over to a detail chain that slides the birth sentence and selected category names in
 * random directions. An image chain blinks the profile photo and the icons of completed
 * intentions. One AnimationListener serves all chains and tells them apart by animation identity;
 * after each animation ends, a timer class is started before the next step. userPaused, isPlaying
 * and soundResumePending keep the play/pause button in step with onPause and onResume.
 */
package com.bralelin.IntentionMotivator;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bralelin.IntentionMotivator.common.BaseApp;
import com.bralelin.IntentionMotivator.common.MotivatorApp;
import com.bralelin.IntentionMotivator.model.Intention;
import com.bralelin.IntentionMotivator.utility.DialogFactory;
import com.bralelin.IntentionMotivator.utility.MediaPlayerUtil;

import java.util.ArrayList;
import java.util.Random;

public class ShowSummaryAnimationActivity extends AppCompatActivity implements View.OnClickListener, Animation.AnimationListener {

    /**
     * Positions in detailMessages, summaryBitmaps and loadingMessages. onAnimationStart reads them
     * and onAnimationEnd advances them, wrapping the first two back to 0 and stopping the third at
     * its last message.
     */
    int detailIndex = 0, imageIndex = 0, loadingIndex = 0;
    /**
     * soundId is the pool sample loaded in onCreate; streamId is the stream playSoundEffect
     * started last, and pause, resume and stop use it.
     */
    int soundId, streamId;
    Dialog alertDialog;
    Animation leftCenterRightAnim, leftCenterBottomAnim, leftCenterLeftAnim,
            rightCenterRightAnim, rightCenterLeftAnim, rightCenterBottomAnim,
            bottomCenterBottomAnim, bottomCenterLeftAnim, bottomCenterRightAnim,
            imageBlinkAnim, toastBlinkAnim;
    ArrayList<Animation> slideAnimations;
    MediaPlayer musicPlayer, ambientPlayer;
    com.bralelin.IntentionMotivator.gl.FractalRenderer fractalRenderer;
    ImageView playPauseButton, backButton, selectedImageView;
    /**
     * userPaused keeps onPause/onResume from restarting audio the user stopped; soundResumePending
     * marks that the pool sound was paused.
     */
    Boolean userPaused = false, isPlaying = true, soundResumePending = false;
    TextView detailsView, toastView;
    ArrayList<String> detailMessages;
    ArrayList<String> loadingMessages;
    ArrayList<Bitmap> summaryBitmaps;
    SoundPool soundPool;
    private ArrayList<Intention> summaryItems;
    private GLSurfaceView glSurfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_summary);
        fractalRenderer = new com.bralelin.IntentionMotivator.gl.FractalRenderer(this, true);
        glSurfaceView = (GLSurfaceView) findViewById(R.id.glSurface);
        playPauseButton = (ImageView) findViewById(R.id.ivPlayPause);
        playPauseButton.setOnClickListener(this);
        backButton = (ImageView) findViewById(R.id.ivBack);
        backButton.setOnClickListener(this);
        selectedImageView = (ImageView) findViewById(R.id.selectedImage);
        detailsView = (TextView) findViewById(R.id.tvDetails);
        toastView = (TextView) findViewById(R.id.tvToast);
        toastView.setTypeface(BaseApp.mediumTypeface);
        configureAnims();
        // summaryItems must be set before loadSummaryImages, which iterates it, and every
        // animation must be loaded before onResume can start the image blink.
        summaryItems = BaseApp.intentionList;
        loadSlideAnimations();
        loadSummaryImages();
        buildDetailMessages();
        loadLoadingMessages();
        // Up to 2 streams on the music stream; the null check cannot fail after the
        // constructor.
        soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 100);
        if (soundPool != null) {
            soundId = soundPool.load(this, BaseApp.energyTrackResId, 1);
        }
        // SoundPool.load returns before the sample is ready; ShowSummarySoundLoadListener receives
        // the completion for soundId.
        soundPool.setOnLoadCompleteListener(new ShowSummarySoundLoadListener(this));
        musicPlayer = MediaPlayerUtil.createPlayer(this, R.raw.backgroundmusic, new ShowSummaryPlaybackCompletionListener(this));
        ambientPlayer = MediaPlayerUtil.createPlayer(this, BaseApp.energyTrackResId, new ShowSummarySecondaryCompletionListener(this));
        // The disclaimer is shown last, after all the lists exist; its okay button is handled by
        // ShowSummaryContinueListener.
        showSimAnimDisclaimer();
    }

    private void configureAnims() {
        // Both blink animations report to this activity, so onAnimationStart and onAnimationEnd
        // can compare against these fields.
        imageBlinkAnim = AnimationUtils.loadAnimation(this, R.anim.sum_image_blink_on_off);
        imageBlinkAnim.setAnimationListener(this);
        toastBlinkAnim = AnimationUtils.loadAnimation(this, R.anim.sum_toast_blink_on_off);
        toastBlinkAnim.setAnimationListener(this);
    }

    /**
     * nextInt(size) picks any of the 9 slide animations.
     */
    final void startRandomDetailAnimation() {
        Random random = new Random();
        int index = random.nextInt(slideAnimations.size());
        detailsView.startAnimation(slideAnimations.get(index));
    }

    /**
     * Every slide shares this activity as listener, so any animation that is neither blink field
     * is treated as a detail slide.
     */
    private void loadSlideAnimations() {
        slideAnimations = new ArrayList<>();
        leftCenterRightAnim = AnimationUtils.loadAnimation(this, R.anim.sum_left_center_right);
        leftCenterRightAnim.setAnimationListener(this);
        slideAnimations.add(leftCenterRightAnim);
        leftCenterBottomAnim = AnimationUtils.loadAnimation(this, R.anim.sum_left_center_bottom);
        leftCenterBottomAnim.setAnimationListener(this);
        slideAnimations.add(leftCenterBottomAnim);
        leftCenterLeftAnim = AnimationUtils.loadAnimation(this, R.anim.sum_left_center_left);
        leftCenterLeftAnim.setAnimationListener(this);
        slideAnimations.add(leftCenterLeftAnim);
        rightCenterRightAnim = AnimationUtils.loadAnimation(this, R.anim.sum_right_center_right);
        rightCenterRightAnim.setAnimationListener(this);
        slideAnimations.add(rightCenterRightAnim);
        rightCenterLeftAnim = AnimationUtils.loadAnimation(this, R.anim.sum_right_center_left);
        rightCenterLeftAnim.setAnimationListener(this);
        slideAnimations.add(rightCenterLeftAnim);
        rightCenterBottomAnim = AnimationUtils.loadAnimation(this, R.anim.sum_right_center_bottom);
        rightCenterBottomAnim.setAnimationListener(this);
        slideAnimations.add(rightCenterBottomAnim);
        bottomCenterBottomAnim = AnimationUtils.loadAnimation(this, R.anim.sum_bottom_center_bottom);
        bottomCenterBottomAnim.setAnimationListener(this);
        slideAnimations.add(bottomCenterBottomAnim);
        bottomCenterLeftAnim = AnimationUtils.loadAnimation(this, R.anim.sum_bottom_center_left);
        bottomCenterLeftAnim.setAnimationListener(this);
        slideAnimations.add(bottomCenterLeftAnim);
        bottomCenterRightAnim = AnimationUtils.loadAnimation(this, R.anim.sum_bottom_center_right);
        bottomCenterRightAnim.setAnimationListener(this);
        slideAnimations.add(bottomCenterRightAnim);
    }

    /**
     * Index 0 is always the profile photo from BaseApp.photoBitmap; it may be null if no photo
     * loaded. Then one icon follows for each intention with progress 1.
     */
    private void loadSummaryImages() {
        summaryBitmaps = new ArrayList<>();
        summaryBitmaps.add(BaseApp.photoBitmap);
        for (int i = 0; i < summaryItems.size(); i++) {
            // Example: four intentions, two of them with progress 1, give three bitmaps with the
            // photo first.
            if (summaryItems.get(i).getProgress() == 1) {
                Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(),
                        summaryItems.get(i).getIconResId());
                summaryBitmaps.add(bitmap);
            }
        }
    }

    private void loadLoadingMessages() {
        loadingMessages = new ArrayList<>();
        loadingMessages.add("Loading personal details");
        loadingMessages.add("Loading image");
        loadingMessages.add("Loading today personality traits");
        loadingMessages.add("Loading Brain Entrainment");
        loadingMessages.add("Loading Voice Harmonic Remedy");
        loadingMessages.add("Loading Fractals");
    }

    private void buildDetailMessages() {
        detailMessages = new ArrayList<>();
        // String concatenation writes "null" for any birth field that was never set. After this
        // sentence come only the categories with status 1 from BaseApp.categories, which
        // MyExperienceNextListener fills when the walkthrough ends.
        String nameDetail = "My name is " + MotivatorApp.birthName + " and I was born in " + MotivatorApp.birthPlace + " on the " + MotivatorApp.birthDate;
        detailMessages.add(nameDetail);
        for (int i = 0; i < BaseApp.categories.size(); i++) {
            if (BaseApp.categories.get(i).getStatus() == 1) {
                String msg = BaseApp.categories.get(i).getName();
                detailMessages.add(msg);
            }
        }
    }

    private void showSimAnimDisclaimer() {
        alertDialog = DialogFactory.createAlertDialog(ShowSummaryAnimationActivity.this, "",
                getResources().getString(R.string.st_dd_sim_anim_dis),
                getResources().getString(R.string.st_db_okay),
                new ShowSummaryContinueListener(ShowSummaryAnimationActivity.this));
        alertDialog.show();
    }

    private void pauseMusicAndSound() {
        // Pausing always marks the pool stream for resume, and clearing the image animation stops
        // the blink on the current image.
        MediaPlayerUtil.pausePlayer(musicPlayer);
        soundPool.pause(streamId);
        soundResumePending = true;
        selectedImageView.clearAnimation();
    }

    private void resumeMusicAndSound() {
        Log.e("bnsfkbndfkbvdsfn", "vsdvsdvsdv");
        MediaPlayerUtil.startPlayer(musicPlayer);
        // The pool stream resumes only if it was paused, and the flag is cleared first so a second
        // call does not resume it again. showSelectedImage then restarts the image chain at the
        // current imageIndex.
        if (soundResumePending) {
            soundResumePending = false;
            soundPool.resume(streamId);
        }

        showSelectedImage();
    }

    final void startToastAnimation() {
        toastView.startAnimation(toastBlinkAnim);
    }

    private void startDetailTimer() {
        // Detail slides are spaced by ShowSummaryDelayTimer, which runs 4000 ms with 1000 ms
        // ticks.
        ShowSummaryDelayTimer timer = new ShowSummaryDelayTimer(ShowSummaryAnimationActivity.this, 4000L, 1000L);
        timer.start();
    }

    private void startImageTimer() {
        // Images are spaced by a 5000 ms ShowSummaryCountdownTimer that ticks every 1000 ms.
        ShowSummaryCountdownTimer timer = new ShowSummaryCountdownTimer(ShowSummaryAnimationActivity.this, 5000L, 1000L);
        timer.start();
    }

    private void startToastTimer() {
        // Loading messages are spaced by a single 1000 ms ShowSummaryRecordTimer.
        ShowSummaryRecordTimer timer = new ShowSummaryRecordTimer(ShowSummaryAnimationActivity.this, 1000L, 1000L);
        timer.start();
    }

    private void stopMusicAndSound() {
        MediaPlayerUtil.stopPlayer(musicPlayer);
        soundPool.stop(streamId);
        selectedImageView.clearAnimation();
    }

    final void showSelectedImage() {
        // imageIndex must lie within summaryBitmaps; the photo at index 0 may be null, which
        // leaves the view empty for that blink.
        selectedImageView.setImageBitmap(summaryBitmaps.get(imageIndex));
        selectedImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        selectedImageView.startAnimation(imageBlinkAnim);
    }

    @Override
    protected void onDestroy() {
        // The pool stream is stopped before soundPool.release frees the pool.
        stopMusicAndSound();
        MediaPlayerUtil.stopPlayer(ambientPlayer);
        soundPool.release();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // If the user has already paused, audio is already stopped, so it is not paused again.
        if (!userPaused) {
            pauseMusicAndSound();
        }
        // This is set even when the user has paused, so whichever resume comes next, from onResume
        // or from the play button, also resumes the pool stream.
        soundResumePending = true;
        super.onPause();
    }

    @Override
    protected void onResume() {
        // This also runs right after onCreate, so the music start and the first image blink happen
        // here while the disclaimer dialog is up. soundResumePending is still false then, so the
        // pool stream is not resumed.
        if (!userPaused) {
            resumeMusicAndSound();
        }
        super.onResume();
    }

    public void playSoundEffect(int soundToPlay) {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Volume is the music stream's current level divided by its maximum; for example, 6 of 15
        // gives 0.4, and that value is used for both channels.
        float actualVolume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        float maxVolume = (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float volume = actualVolume / maxVolume;
        // loop forever
        int loop = -1;
        float rate = 1f;
        int priority = 1;
        // The returned id replaces streamId, so pause, resume and stop act on the most recent
        // play.
        streamId = soundPool.play(soundToPlay, volume, volume, priority, loop, rate);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The last toast ends at loadingIndex 5, the sixth message; that end starts the first
        // random detail slide instead of another toast, so the toast chain does not repeat.
        if (animation == toastBlinkAnim) {
            toastView.setVisibility(View.GONE);
            if (loadingIndex == loadingMessages.size() - 1) {
                startRandomDetailAnimation();
            } else {
                loadingIndex++;
                startToastTimer();
            }
        } else if (animation == imageBlinkAnim) {
            // The image chain wraps: with three bitmaps the order is 0, 1, 2, 0; with only the
            // photo it stays at 0.
            if (imageIndex == (summaryBitmaps.size() - 1)) {
                imageIndex = 0;
            } else {
                imageIndex++;
            }
            selectedImageView.setVisibility(View.GONE);
            startImageTimer();
        } else {
            // Any other animation is one of the nine slides, so the detail index advances and
            // wraps the same way.
            if (detailIndex == (detailMessages.size() - 1)) {
                detailIndex = 0;
            } else {
                detailIndex++;
            }
            detailsView.setVisibility(View.GONE);
            startDetailTimer();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Text is set when the animation starts, from the index that onAnimationEnd has already
        // advanced for this run.
        if (animation == toastBlinkAnim) {
            toastView.setText(loadingMessages.get(loadingIndex));
            toastView.setVisibility(View.VISIBLE);
        } else if (animation == imageBlinkAnim) {
            selectedImageView.setVisibility(View.VISIBLE);
        } else {
            detailsView.setText(detailMessages.get(detailIndex));
            detailsView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.ivPlayPause) {
            // isPlaying starts true, so the first tap pauses. userPaused is set after pausing and
            // cleared after resuming, so onPause and onResume leave audio alone while the user has
            // it paused, and rendering stops and restarts along with it.
            if (isPlaying) {
                pauseMusicAndSound();
                playPauseButton.setImageResource(R.drawable.ic_ok);
                userPaused = true;
                isPlaying = false;
                fractalRenderer.stopContinuousRendering();
            } else {
                resumeMusicAndSound();
                playPauseButton.setImageResource(R.drawable.ic_st);
                userPaused = false;
                isPlaying = true;
                fractalRenderer.startContinuousRendering();
            }
        }
    }
}
