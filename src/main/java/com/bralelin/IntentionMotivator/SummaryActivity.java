/*
 * Summary screen that shows the user's name and a text built from MotivatorApp fields, active
 * categories and the last message. It controls three audio sources: a main track that starts
 * playing, a brain-entrainment track, and a harmonic played through AudioState. Each audio button
 * first stops the other sources through pauseMedia, then toggles its own, so only one plays at a
 * time. Navigation buttons stop everything before leaving. The pause and resume callbacks pause
 * and restart the main track unless the user paused it.
 */
package com.bralelin.IntentionMotivator;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bralelin.IntentionMotivator.common.BaseApp;
import com.bralelin.IntentionMotivator.common.MotivatorApp;
import com.bralelin.IntentionMotivator.utility.MediaPlayerUtil;
import com.bralelin.IntentionMotivator.vh.AudioState;

public class SummaryActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView drawerButton, playPauseButton, brainButton, harmonicButton;
    TextView yesView, removeView;
    TextView userNameView, summaryView;
    /**
     * Both players are created in onCreate and released in onDestroy; the main track's flags start
     * as playing so onResume starts it.
     */
    MediaPlayer trackPlayer, brainPlayer;
    /**
     * playPausePaused means the user (or another button) paused the main track; onPause and
     * onResume read only this flag to decide whether to touch the player.
     */
    Boolean playPausePaused = false, playPausePlaying = true,
            harmonicPaused = false, harmonicPlaying = false,
            brainPaused = false, brainPlaying = false;
    String summaryText = "";

    /**
     * Each argument set to 1 selects a source to stop, and a source is stopped only while its
     * playing flag is set. The main and harmonic sources are marked paused, but brain is marked
     * not paused.
     */
    private void pauseMedia(int brain, int harmonic, int playpause) {
        if (brain == 1 && brainPlaying) {
            stopBrainTrack();
            brainButton.setImageResource(R.drawable.ic_action_play);
            brainPaused = false;
            brainPlaying = false;
        }

        if (harmonic == 1 && harmonicPlaying) {
            stopHarmonic();
            harmonicButton.setImageResource(R.drawable.ic_action_play);
            harmonicPaused = true;
            harmonicPlaying = false;
        }

        if (playpause == 1 && playPausePlaying) {
            stopTrack();
            playPauseButton.setImageResource(R.drawable.ic_action_play);
            playPausePaused = true;
            playPausePlaying = false;
        }
    }

    private String buildSummaryText() {
        summaryText = "My name is " + MotivatorApp.birthName
                + " and I was born in " + MotivatorApp.birthPlace
                + " on the " + MotivatorApp.birthDate;
        for (int i = 0; i < BaseApp.categories.size(); i++) {
            // Only categories whose status is 1 are listed, each preceded by a blank line, in list
            // order.
            if (1 == BaseApp.categories.get(i).getStatus()) {
                summaryText = summaryText + "\n\n" + BaseApp.categories.get(i).getName();
            }
        }
        summaryText = summaryText + "\n\nMy intention goal for this session is this " + BaseApp.lastMessage;
        return summaryText;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivPlayPause:
                // The other two sources are stopped first, then the main track toggles on its own
                // flags.
                pauseMedia(1, 1, 0);
                if (playPausePlaying) {
                    stopTrack();
                    playPauseButton.setImageResource(R.drawable.ic_action_play);
                    playPausePaused = true;
                    playPausePlaying = false;
                } else {
                    playTrack();
                    playPauseButton.setImageResource(R.drawable.ic_action_pause);
                    playPausePaused = false;
                    playPausePlaying = true;
                }
                break;

            case R.id.ivBrainEntrainment:
                // Stopping the main track here sets playPausePaused, so onResume will not restart
                // it once the brain track has been chosen.
                pauseMedia(0, 1, 1);
                if (brainPlaying) {
                    stopBrainTrack();
                    brainButton.setImageResource(R.drawable.ic_action_play);
                    brainPaused = false;
                    brainPlaying = false;
                } else {
                    playBrainTrack();
                    brainButton.setImageResource(R.drawable.ic_action_pause);
                    brainPaused = false;
                    brainPlaying = true;
                }
                break;

            case R.id.ivPlayHarmonic:
                pauseMedia(1, 0, 1);
                if (harmonicPlaying) {
                    stopHarmonic();
                    harmonicButton.setImageResource(R.drawable.ic_action_play);
                    harmonicPaused = true;
                    harmonicPlaying = false;
                } else {
                    startHarmonic();
                    harmonicButton.setImageResource(R.drawable.ic_action_pause);
                    harmonicPaused = false;
                    harmonicPlaying = true;
                }
                break;
            case R.id.ivDrawer:
                // All three sources are stopped before opening the drawer screen, so nothing keeps
                // playing behind it.
                pauseMedia(1, 1, 1);
                startActivity(new Intent(this, CustomNavigationActivity.class));
                overridePendingTransition(R.anim.slide_from_right, 0);
                break;
            case R.id.tvYes:
                pauseMedia(1, 1, 1);
                // The premium flag is set before opening customization; UserPhotoViewActivity
                // reads it and clears it when backed out of.
                MotivatorApp.isPremium = true;
                startActivity(new Intent(this, CustomizeExperienceActivity.class));
                break;
            case R.id.tvRemove:
                pauseMedia(1, 1, 1);
                startActivity(new Intent(this, MyExperienceActivity.class));
                break;
            default:
                break;

        }
    }

    private void stopBrainTrack() {
        MediaPlayerUtil.pausePlayer(brainPlayer);
    }

    private void stopTrack() {
        MediaPlayerUtil.pausePlayer(trackPlayer);
    }

    private void stopHarmonic() {
        AudioState.stopPlayback();
    }

    private void playBrainTrack() {
        MediaPlayerUtil.startPlayer(brainPlayer);
    }

    private void playTrack() {
        MediaPlayerUtil.startPlayer(trackPlayer);
    }

    private void startHarmonic() {
        AudioState.startPlayback(true);
    }

    // initialize the TextViews and media player after the superclass has created the Activity
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summary);

        drawerButton = (ImageView) findViewById(R.id.ivDrawer);
        drawerButton.setOnClickListener(this);
        playPauseButton = (ImageView) findViewById(R.id.ivPlayPause);
        playPauseButton.setOnClickListener(this);
        yesView = (TextView) findViewById(R.id.tvYes);
        yesView.setOnClickListener(this);
        removeView = (TextView) findViewById(R.id.tvRemove);
        removeView.setOnClickListener(this);
        brainButton = (ImageView) findViewById(R.id.ivBrainEntrainment);
        brainButton.setOnClickListener(this);
        harmonicButton = (ImageView) findViewById(R.id.ivPlayHarmonic);
        harmonicButton.setOnClickListener(this);
        userNameView = (TextView) findViewById(R.id.tvUserName);
        userNameView.setText(MotivatorApp.birthName);
        summaryView = (TextView) findViewById(R.id.tvSummaryString);
        summaryView.setText(buildSummaryText());

        // The main track and the energy track each get their own completion listener class; the
        // energy resource is chosen in BaseApp.
        trackPlayer = MediaPlayerUtil.createPlayer(this, R.raw.im_track_seven, new SummaryPlaybackCompletionListenerA(this));
        brainPlayer = MediaPlayerUtil.createPlayer(this, BaseApp.energyTrackResId, new SummaryPlaybackCompletionListenerB(this));
    }

    @Override
    protected void onDestroy() {
        // Releasing both players here means any later play call on them would use released
        // players.
        releaseTracks();
        super.onDestroy();
    }

    // pause the media player in onPause()
    @Override
    protected void onPause() {
        // The side sources are stopped but the main track's flags are left alone, so a main track
        // that was playing is only paused and onResume restarts it.
        pauseMedia(1, 1, 0);

        if (!playPausePaused) {
            stopTrack();
        }

        super.onPause();
    }

    // start up the media player in onResume()
    @Override
    protected void onResume() {
        if (!playPausePaused) {
            playTrack();
        }

        // The text is rebuilt so that changes to categories or the last message made on other
        // screens appear on return.
        summaryView.setText(buildSummaryText());
        super.onResume();
    }

    private void releaseTracks() {
        MediaPlayerUtil.stopPlayer(trackPlayer);
        MediaPlayerUtil.stopPlayer(brainPlayer);
    }
}
