/*
 * Shows an analysis screen for the photo in BaseApp.imageUri. onCreate starts the wave animation,
 * hands the uri to ImageSpectrum, switches the radial view to image drawing and creates the scan
 * track player. It then posts an AnalyzingRunnable on the main handler to fire after ANALYZING_MS,
 * and finishAnalyzing opens LoadingApiActivity and closes this screen. While trackPaused is false,
 * onPause and onResume pause and restart the track, and onDestroy releases it.
 */
package com.bralelin.IntentionMotivator;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.alex.siriwaveview.SiriWaveView;
import com.bralelin.IntentionMotivator.common.BaseApp;
import com.bralelin.IntentionMotivator.synth.ImageSpectrum;
import com.bralelin.IntentionMotivator.utility.MediaPlayerUtil;
import com.bralelin.IntentionMotivator.vh.DrawRadial;

/**
 * Analyses the chosen photo: the scan track plays and the wave runs while the photo's colour
 * spectrum is drawn; after ANALYZING_MS it moves on to LoadingApiActivity.
 */
public class AnalyzingActivity extends AppCompatActivity {

    /**
     * Ten seconds; AnalyzingTest advances its clock by this value to reach the next screen.
     */
    static final long ANALYZING_MS = 10000;

    SiriWaveView waveView;
    DrawRadial drawRadial;
    Dialog dialog;
    MediaPlayer trackPlayer;
    Boolean trackPaused = false, trackPlaying = true;
    /**
     * Created with the activity on the main thread, so the posted runnable runs on the UI thread.
     */
    final Handler handler = new Handler();

    final void finishAnalyzing() {
        startActivity(new Intent(this, LoadingApiActivity.class));
        finish();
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analyzing);

        waveView = (SiriWaveView) findViewById(R.id.siriWaveView);
        waveView.startAnimation();

        // Set before the radial view is put in image mode; the test checks ImageSpectrum.isReady()
        // right after setup.
        ImageSpectrum.setImageUri(BaseApp.imageUri);
        drawRadial = (DrawRadial) findViewById(R.id.drawRadial);
        drawRadial.setDrawType(DrawRadial.DrawType.image);

        trackPlayer = MediaPlayerUtil.createPlayer(this, R.raw.motivator_scan_track, new AnalyzingTrackCompletionListener(this));
        // One-shot timer counted from onCreate; the runnable leads to finishAnalyzing once
        // ANALYZING_MS has passed.
        handler.postDelayed(new AnalyzingRunnable(this), ANALYZING_MS);
    }

    @Override
    protected void onDestroy() {
        // Releases the track player before the superclass tears the activity down.
        releaseTrack();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Paused so the track doesn't keep playing while the screen is hidden.
        if (!trackPaused) {
            pauseTrack();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // onResume also follows onCreate on first launch, so playTrack runs then as well.
        if (!trackPaused) {
            playTrack();
        }
        super.onResume();
    }
}
