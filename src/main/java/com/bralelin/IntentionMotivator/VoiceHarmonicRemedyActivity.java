/*
 * Screen that plays a background track while the user records voice through AudioState and then
 * plays it back as a "harmonic" with a blinking speaker icon. onClick routes every control, and
 * updatePlaybackState lets a caller stop the harmonic, pause the track, or both before acting.
 * Recording and harmonic playback each run on 15000 ms timers, and the harmonic timer is kept in
 * playbackTimer so it can be cancelled. Lifecycle methods pause and resume the track and end the
 * harmonic when the screen is left.
 */
package com.bralelin.IntentionMotivator;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alex.siriwaveview.SiriWaveView;
import com.bralelin.IntentionMotivator.common.MotivatorApp;
import com.bralelin.IntentionMotivator.utility.MediaPlayerUtil;
import com.bralelin.IntentionMotivator.utility.SoundPlayerFactory;
import com.bralelin.IntentionMotivator.vh.AudioState;
import com.bralelin.IntentionMotivator.vh.DrawRadial;

public class VoiceHarmonicRemedyActivity extends AppCompatActivity implements View.OnClickListener, Animation.AnimationListener {

    MediaPlayer trackPlayer;
    int elapsedSeconds;
    /**
     * Boxed flags, each assigned in the constructor, so the unboxing in the checks below never
     * meets null.
     */
    Boolean trackPaused, trackPlaying, recordPlaying, recordPaused;
    ImageView playPauseView, backView, recordIconView, harmonicIconView;
    TextView nextView, recordLabelView, harmonicLabelView, secondCountView, secondsView;
    /**
     * Held so the harmonic countdown can be cancelled from onClick, updatePlaybackState and
     * onPause; it is assigned only in startRecordPlayback.
     */
    CountDownTimer  playbackTimer;
    SiriWaveView siriWaveView;
    DrawRadial drawRadial;
    LinearLayout recordLayout, recordPlayLayout;
    AppCompatImageView drawerView;
    Animation blinkOnAnimation, blinkOffAnimation;
    AnimationSet blinkAnimationSet;
    /**
     * Created only when MotivatorApp.isLifetimePurchased is true at onCreate, so otherwise it
     * stays null.
     */
    MediaPlayer secondPlayer;

    public VoiceHarmonicRemedyActivity() {
        this.trackPaused = false;
        // The track starts as playing and not paused, so the first onResume starts it and the
        // first play/pause tap pauses it.
        this.trackPlaying = true;
        this.recordPaused = false;
        this.recordPlaying = false;
        this.elapsedSeconds = 0;
    }

    /**
     * Back and Next break out to finish() at the end; every other case returns first, so only
     * those two close the screen.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                MotivatorApp.isPremium = false;
                break;
            case R.id.ivDrawer:
                startActivity(new Intent(this, CustomNavigationActivity.class));
                overridePendingTransition(R.anim.slide_from_right, 0);
                return;
            case R.id.llRecord:
                // Stops any harmonic and pauses the track before recording; the three controls
                // locked below come back on a refused permission, and endHarmonicPlayback restores
                // the two layouts.
                updatePlaybackState(1, 1);
                recordLayout.setClickable(false);
                recordPlayLayout.setClickable(false);
                nextView.setClickable(false);
                recordIconView.setImageResource(R.drawable.ic_mice_black);
                recordLabelView.setTextColor(Color.parseColor("#000000"));
                // Without the permission, recording starts from onRequestPermissionsResult with
                // request code 0.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
                    return;
                } else {
                    updatePlaybackState(1, 1);
                    startRecording();
                    return;
                }
            case R.id.llRecordPlay:
                // Pauses only the track; the harmonic is toggled below, so a tap while it plays
                // stops it and otherwise starts it.
                updatePlaybackState(0, 1);
                if (recordPlaying) {
                    recordPaused = true;
                    recordPlaying = false;
                    playbackTimer.cancel();
                    endHarmonicPlayback();
                    return;
                }
                // recordPlaying becomes true in the same call where startRecordPlayback assigns
                // playbackTimer, so later cancel calls find a timer.
                recordPaused = false;
                recordPlaying = true;
                startRecordPlayback();
                return;
            case R.id.tvNext:
                // Pausing through the play/pause view runs the ivPlayPause case, so the icon and
                // flags change along with the player.
                if (this.trackPlayer.isPlaying()) {
                    this.playPauseView.performClick();
                }
                endHarmonicPlayback();
                startActivity(new Intent(this, EnergyEnhancementActivity.class));
                break;
            case R.id.ivPlayPause:
                // Touches only the harmonic; the track itself is toggled below according to
                // trackPlaying.
                updatePlaybackState(1, 0);
                if (trackPlaying) {
                    stopTrack();
                    playPauseView.setImageResource(R.drawable.ic_action_play);
                    trackPaused = true;
                    trackPlaying = false;
                    return;
                }
                playTrack();
                playPauseView.setImageResource(R.drawable.ic_action_pause);
                trackPaused = false;
                trackPlaying = true;
                return;
            default:
                return;
        }
        finish();
    }

    // A flag of 1 stops the running harmonic playback or pauses the playing track respectively.
    private void updatePlaybackState(int pausePlayer, int pauseTrack) {
        // recordPlaying is true only after the llRecordPlay case has created playbackTimer.
        // Example: updatePlaybackState(1, 0) while both play ends only the harmonic and leaves the
        // track running.
        if (recordPlaying && pausePlayer == 1) {
            recordPaused = true;
            recordPlaying = false;
            playbackTimer.cancel();
            endHarmonicPlayback();
        }
        if (trackPlaying && pauseTrack == 1) {
            stopTrack();
            playPauseView.setImageResource(R.drawable.ic_action_play);
            trackPaused = true;
            trackPlaying = false;
        }
    }

    private void initViews() {
        this.siriWaveView = (SiriWaveView) findViewById(R.id.siriWaveView);
        // The wave stays still until prepareRecording starts it.
        this.siriWaveView.stopAnimation();
        this.drawRadial = (DrawRadial) findViewById(R.id.drawRadial);
        this.playPauseView = (ImageView) findViewById(R.id.ivPlayPause);
        this.playPauseView.setOnClickListener(this);
        this.recordLayout = (LinearLayout) findViewById(R.id.llRecord);
        this.recordLayout.setOnClickListener(this);
        this.recordPlayLayout = (LinearLayout) findViewById(R.id.llRecordPlay);
        // Hidden here; onCreate shows both for premium users, and endHarmonicPlayback shows Next.
        this.recordPlayLayout.setVisibility(View.INVISIBLE);
        this.recordPlayLayout.setOnClickListener(this);
        this.nextView = (TextView) findViewById(R.id.tvNext);
        this.nextView.setVisibility(View.INVISIBLE);
        this.nextView.setOnClickListener(this);
        this.secondCountView = (TextView) findViewById(R.id.tvSecondCount);
        this.secondsView = (TextView) findViewById(R.id.tvSecond);
        this.recordLabelView = (TextView) findViewById(R.id.tvRecord);
        this.recordIconView = (ImageView) findViewById(R.id.ivRecord);
        this.harmonicLabelView = (TextView) findViewById(R.id.tvPlayHarmonic);
        this.harmonicIconView = (ImageView) findViewById(R.id.ivPlayHarmonic);
        this.blinkOffAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_blink_off);
        this.blinkOnAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_blink_on);
        // The on-blink begins 500 ms into the set, so the icon fades off first and then comes back
        // on.
        this.blinkOnAnimation.setStartOffset(500);
        // false: each child animation keeps its own interpolator instead of sharing one from the
        // set.
        this.blinkAnimationSet = new AnimationSet(false);
        this.blinkAnimationSet.addAnimation(this.blinkOffAnimation);
        this.blinkAnimationSet.addAnimation(this.blinkOnAnimation);
        // With this activity as listener, onAnimationEnd restarts the set every time it ends,
        // which makes the blink repeat until the listener is removed.
        this.blinkAnimationSet.setAnimationListener(this);
    }

    private void stopTrack() {
        MediaPlayerUtil.pausePlayer(this.trackPlayer);
    }

    private void playTrack() {
        MediaPlayerUtil.startPlayer(this.trackPlayer);
    }

    private void beginHarmonicPlayback() {
        this.recordLayout.setClickable(false);
        // Re-attached because endHarmonicPlayback sets it to null; without it the blink would play
        // only once.
        this.blinkAnimationSet.setAnimationListener(this);
        this.harmonicIconView.setImageResource(R.drawable.ic_speeker_red);
        startBlinkAnimation();
        this.harmonicLabelView.setTextColor(Color.parseColor("#ffffff"));
        AudioState.startPlayback(true);
        this.drawRadial.setDrawType(DrawRadial.DrawType.voice);
    }

    final void endHarmonicPlayback() {
        this.recordLayout.setClickable(true);
        this.recordPlayLayout.setClickable(true);
        this.nextView.setVisibility(View.VISIBLE);
        // The listener is removed before clearAnimation, since clearing can end the animation and
        // onAnimationEnd would otherwise start it again.
        this.blinkAnimationSet.setAnimationListener(null);
        this.harmonicIconView.clearAnimation();
        this.harmonicIconView.setImageResource(R.drawable.ic_speeker_white);
        this.harmonicLabelView.setTextColor(Color.parseColor("#ffffff"));
        AudioState.stopPlayback();
    }

    private void startBlinkAnimation() {
        this.harmonicIconView.startAnimation(this.blinkAnimationSet);
    }

    private void startRecording() {
        prepareRecording();
        this.elapsedSeconds = 0;
        // 15000 ms in 1000 ms steps gives about 15 one-second ticks; elapsedSeconds is reset to 0
        // before that timer starts.
        new CountdownResetTimer(this, 15000, 1000).start();
    }

    private void startWaveTimer() {
        // Same 15000 ms span as the recording countdown, but with a 1 ms interval, so ticks come
        // as often as the main thread's message loop allows.
        new AmplitudeWaveTimer(this, 15000, 1).start();
    }

    private void startRecordPlayback() {
        beginHarmonicPlayback();
        this.elapsedSeconds = 0;
        // Stored in the field, unlike the recording timers, so it can be cancelled when the
        // harmonic is stopped or the screen pauses.
        this.playbackTimer = new VoiceRepeatCountdownTimer(this, 15000, 1000);
        this.playbackTimer.start();
    }

    private void prepareRecording() {
        AudioState.startRecording(this);
        this.drawRadial.setDrawType(DrawRadial.DrawType.voice);
        this.siriWaveView.startAnimation();
        startWaveTimer();
    }

    private void releaseTrack() {
        // Both players are stopped when the screen is destroyed; secondPlayer is null when the
        // lifetime purchase flag was false at creation.
        MediaPlayerUtil.stopPlayer(this.trackPlayer);
        MediaPlayerUtil.stopPlayer(this.secondPlayer);
    }

    /**
     * Ends a recording: the wave stops, the record label becomes "Re-Record", and AudioState's
     * service stops recording, in that order.
     */
    final void onRecordingFinished() {
        this.siriWaveView.stopAnimation();
        this.recordLabelView.setText("Re-Record");
        AudioState.service.stopRecording();
    }

    public void onAnimationEnd(Animation animation) {
        // Restarts whichever animation ended, which is how the blink set keeps looping while this
        // activity is its listener.
        this.harmonicIconView.startAnimation(animation);
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_harmonic_remedy);
        initViews();
        this.backView = (ImageView) findViewById(R.id.ivBack);
        this.drawerView = (AppCompatImageView) findViewById(R.id.ivDrawer);
        this.backView.setOnClickListener(this);
        this.drawerView.setOnClickListener(this);
        // Premium users get Back, Next and recording playback at once; others lose Back and start
        // with AudioState's recording reset.
        if (MotivatorApp.isPremium) {
            this.backView.setVisibility(View.VISIBLE);
            this.nextView.setVisibility(View.VISIBLE);
            this.recordPlayLayout.setVisibility(View.VISIBLE);
        } else {
            this.backView.setVisibility(View.GONE);
            AudioState.resetRecording();
        }
        // VoicePlaybackCompletionListener receives this activity so it can react when the track
        // ends.
        this.trackPlayer = MediaPlayerUtil.createPlayer(this, R.raw.im_track_five, new VoicePlaybackCompletionListener(this));
        // secondPlayer exists only for lifetime purchasers; releaseTrack stops it alongside the
        // track.
        if (MotivatorApp.isLifetimePurchased) {
            this.secondPlayer = SoundPlayerFactory.createSoundPlayer(this, new VoiceRepeatCompletionListener(this));
        }
    }

    protected void onResume() {
        // trackPaused starts false, so the first resume plays the track; after a user pause the
        // track stays silent on return.
        if (!this.trackPaused) {
            playTrack();
        }
        super.onResume();
    }

    protected void onDestroy() {
        releaseTrack();
        super.onDestroy();
    }

    protected void onPause() {
        // Only a track the user has not paused is paused here, so onResume can start it again on
        // return.
        if (!this.trackPaused) {
            stopTrack();
        }
        // Leaving the screen ends harmonic playback and cancels its timer.
        if (this.recordPlaying) {
            this.recordPaused = true;
            this.recordPlaying = false;
            this.playbackTimer.cancel();
            endHarmonicPlayback();
        }
        super.onPause();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 0 matches the one sent from llRecord.
        if (requestCode == 0 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // The controls locked by the record tap stay locked while recording runs.
            startRecording();
        } else if (requestCode == 0) {
            // Refused: the controls that the record tap locked are given back for another try.
            this.recordLayout.setClickable(true);
            this.recordPlayLayout.setClickable(true);
            this.nextView.setClickable(true);
            this.recordIconView.setImageResource(R.drawable.ic_mice_white);
            this.recordLabelView.setTextColor(Color.parseColor("#ffffff"));
        }
    }
}
