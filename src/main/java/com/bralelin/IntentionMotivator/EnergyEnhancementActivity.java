/*
 * Plays a fixed background track plus one energy track chosen from a list. Tapping a row makes it
 * the only selected one, pauses the background and plays it through playTrack. playTrack also
 * saves the resource id in BaseApp.energyTrackResId, so a later visit replays and marks that
 * track. The paused/playing pair describes only the background player. It drives the play/pause
 * icon and lets onPause/onResume leave the background alone when the user paused it. Add opens a
 * thank-you dialog naming the chosen track. Leaving clears MotivatorApp.isPremium, which decides
 * whether the back button is shown.
 */
package com.bralelin.IntentionMotivator;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.bralelin.IntentionMotivator.adapter.EnergyListAdapter;
import com.bralelin.IntentionMotivator.common.BaseApp;
import com.bralelin.IntentionMotivator.common.MotivatorApp;
import com.bralelin.IntentionMotivator.model.Track;
import com.bralelin.IntentionMotivator.utility.MediaPlayerUtil;

import java.util.ArrayList;

public class EnergyEnhancementActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    AppCompatImageView drawerButton;
    ArrayList<Track> energyItems;
    /**
     * These are always flipped together as opposites. They start as "playing", so the first
     * onResume starts the background player.
     */
    Boolean paused = false, playing = true;
    ListView listView;
    MediaPlayer backgroundPlayer, trackPlayer;
    ImageView backButton, playPauseButton;
    /**
     * This stays empty until playTrack runs, so the dialog's placeholder is filled with an empty
     * title before any track is chosen.
     */
    String selectedTitle = "";
    EnergyListAdapter adapter;
    TextView addTextView;

    /**
     * The earlier player, playing, paused or finished, is stopped and released before it is
     * replaced.
     */
    private void playTrack(int position) {
        if (trackPlayer != null) {
            trackPlayer.stop();
            trackPlayer.release();
            trackPlayer = null;
        }

        // position must be a valid index into energyItems; the id and the title are read from the
        // same entry.
        int rawResourceId = energyItems.get(position).getRawResId();
        selectedTitle = energyItems.get(position).getName();

        // Saved globally so the next onCreate can find this track in the list and replay it.
        BaseApp.energyTrackResId = energyItems.get(position).getRawResId();

        trackPlayer = MediaPlayerUtil.createPlayer(this, rawResourceId, new EnergyVideoCompletionListener(this));
        // createPlayer can return null, as this check shows. In that case nothing plays, but the
        // title and the saved id are already updated.
        if (trackPlayer != null) {
            trackPlayer.start();
        }

    }

    private void showThankYouDialog() {
        // The "***" marker in the description string is replaced with the chosen track's name.
        String DESCRIPTION = getResources().getString(
                R.string.st_dd_take_photo_dis).replace("***",selectedTitle);
        String TITLE = getResources().getString(R.string.st_dt_thank_you);
        String OK = getResources().getString(R.string.st_db_okay);

        // custom dialog
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_alert);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setDimAmount(0.5f);
        TextView title = (TextView) dialog.findViewById(R.id.tvTitle);
        title.setVisibility(View.GONE);
        // The title row is shown only when the string resource is non-empty; otherwise it stays
        // GONE.
        if (TITLE.length() > 0) {
            title.setText(TITLE);
            title.setVisibility(View.VISIBLE);
        }

        TextView message = (TextView) dialog.findViewById(R.id.tvMessage);
        message.setText(DESCRIPTION);


        TextView submit = (TextView) dialog.findViewById(R.id.tvSubmit);
        submit.setText(OK);

        // The dialog cannot be cancelled, so back presses and outside taps do not close it. The
        // submit listener receives the dialog itself.
        submit.setOnClickListener(new EnergyEnhancementDialogListener(this, dialog));

        dialog.show();

    }


    private void pauseBackground() {
        MediaPlayerUtil.pausePlayer(backgroundPlayer);
    }

    private void pauseTrack() {
        MediaPlayerUtil.pausePlayer(trackPlayer);
    }

    private void resumeBackground() {
        MediaPlayerUtil.startPlayer(backgroundPlayer);
    }

    private void resumeTrack() {
        MediaPlayerUtil.startPlayer(trackPlayer);
    }

    private void stopBackground() {
        MediaPlayerUtil.stopPlayer(backgroundPlayer);
    }

    private void stopTrack() {
        MediaPlayerUtil.stopPlayer(trackPlayer);
    }

    @Override
    public void onBackPressed() {
        // onCreate reads this flag to decide whether the back button is shown, so clearing it here
        // affects the next visit.
        if (MotivatorApp.isPremium) {
            MotivatorApp.isPremium = false;
        }
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                MotivatorApp.isPremium = false;
                finish();
                break;
            case R.id.ivDrawer:
                Intent drawerIntent = new Intent(this, CustomNavigationActivity.class);
                startActivity(drawerIntent);
                overridePendingTransition(R.anim.slide_from_right, 0);
                break;
            case R.id.ivPlayPause:
                // This toggles only the background player; a playing energy track keeps playing.
                if (playing) {
                    pauseBackground();
                    playPauseButton.setImageResource(R.drawable.ic_action_play);
                    paused = true;
                    playing = false;
                } else {
                    resumeBackground();
                    playPauseButton.setImageResource(R.drawable.ic_action_pause);
                    paused = false;
                    playing = true;
                }
                break;
            case R.id.tvAdd:
                showThankYouDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_energy_enhancement);

        backButton = (ImageView) findViewById(R.id.ivBack);
        drawerButton = (AppCompatImageView) findViewById(R.id.ivDrawer);
        backButton.setOnClickListener(this);
        drawerButton.setOnClickListener(this);

        // Back is offered only in premium mode; otherwise it is GONE.
        if (MotivatorApp.isPremium) {
            backButton.setVisibility(View.VISIBLE);
        } else {
            backButton.setVisibility(View.GONE);
        }


        playPauseButton = (ImageView) findViewById(R.id.ivPlayPause);

        playPauseButton.setOnClickListener(this);

        addTextView = (TextView) findViewById(R.id.tvAdd);
        addTextView.setOnClickListener(this);
        // The player is created but not started here. onResume starts it because paused begins
        // false.
        backgroundPlayer = MediaPlayerUtil.createPlayer(this, R.raw.im_track_six, new EnergyEnhancementTrackCompletionListener(this));

        listView = (ListView) findViewById(R.id.lvEnergyList);

        listView.setOnItemClickListener(this);

        energyItems = MotivatorApp.loadAudioTracks();

        // 0 means no track has been saved. Otherwise the matching track is played and marked
        // selected. Unlike onItemClick, this path does not pause the background, so onResume
        // starts both players. If no entry matches, nothing plays, but Add is still shown.
        if (BaseApp.energyTrackResId != 0) {

            for (int i = 0; i < energyItems.size(); i++) {
                if (energyItems.get(i).getRawResId() == BaseApp.energyTrackResId) {
                    playTrack(i);
                    energyItems.get(i).setProgress(1);
                    break;
                }
            }

            addTextView.setVisibility(View.VISIBLE);

        }

        // The adapter is built after the restore loop, so the restored item's progress of 1 is
        // already in place on first draw.
        adapter = new EnergyListAdapter(this, energyItems);

        listView.setAdapter(adapter);
    }


    @Override
    protected void onDestroy() {
        stopBackground();
        stopTrack();
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        addTextView.setVisibility(View.VISIBLE);
        // Every item is cleared first. The tapped item then reads 0 below and becomes 1, leaving
        // exactly one selected.
        for (int i = 0; i < energyItems.size(); i++) {
            energyItems.get(i).setProgress(0);
        }

        if (energyItems.get(position).getProgress() == 0) {
            energyItems.get(position).setProgress(1);
        } else {
            energyItems.get(position).setProgress(0);
        }

        // The background is paused only when it is playing, so picking a track never resumes it.
        if (playing) {
            pauseBackground();
            playPauseButton.setImageResource(R.drawable.ic_action_play);
            paused = true;
            playing = false;
        }


        adapter.notifyDataSetChanged();
        playTrack(position);

    }

    @Override
    protected void onPause() {

        // If the user already paused the background, it is not paused again. The track is always
        // paused.
        if (!paused) {
            pauseBackground();
        }

        pauseTrack();

        super.onPause();
    }

    @Override
    protected void onResume() {

        // The background resumes unless the user paused it, and the track resumes whenever a
        // player exists.
        if (!paused) {
            resumeBackground();
        }

        if (trackPlayer != null) {
            resumeTrack();
        }


        super.onResume();
    }

}
