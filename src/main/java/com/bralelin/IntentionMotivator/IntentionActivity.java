/*
 * Screen where the user types an intention while a background track plays. The play/pause button,
 * the lifecycle callbacks and the add button all work through two flags: playing is the current
 * state, and userPaused records an explicit pause, so onPause and onResume only pause or resume
 * the track when the user has not. Adding stores the typed text in BaseApp.lastMessage and moves
 * on to VoiceHarmonicRemedyActivity. Both ways back clear MotivatorApp.isPremium, the flag that
 * onCreate uses to decide whether the back button is shown.
 */
package com.bralelin.IntentionMotivator;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.bralelin.IntentionMotivator.common.BaseApp;
import com.bralelin.IntentionMotivator.common.MotivatorApp;
import com.bralelin.IntentionMotivator.utility.MediaPlayerUtil;

public class IntentionActivity extends AppCompatActivity implements View.OnClickListener{

    TextView selfIntentionText;
    ImageView backButton, playPauseButton;
    TextView addButton;
    AppCompatImageView drawerButton;
    EditText intentionInput;
    MediaPlayer player;
    /**
     * True once the user has paused the track; while true, onPause and onResume leave the player
     * alone.
     */
    Boolean userPaused = false;
    /**
     * Starts true because onResume runs after onCreate and, with userPaused false, starts the
     * track.
     */
    Boolean playing = true;

    private void pauseMusic(){
        MediaPlayerUtil.pausePlayer(player);
    }

    private void resumeMusic(){
        MediaPlayerUtil.startPlayer(player);
    }

    private void releaseMusic(){
        MediaPlayerUtil.stopPlayer(player);
    }

    @Override
    public void onBackPressed() {
        // Clearing the premium flag means the next time this screen is created, its back button is
        // hidden.
        if(MotivatorApp.isPremium){
            MotivatorApp.isPremium = false;
        }
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id){
            case R.id.ivDrawer:
                startActivity(new Intent(this,CustomNavigationActivity.class));
                overridePendingTransition(R.anim.slide_from_right, 0);
                break;
            case R.id.ivBack:
                MotivatorApp.isPremium = false;
                finish();
                break;
            case R.id.ivPlayPause:
                // Toggles both flags and the icon together, so the lifecycle callbacks respect a
                // user pause and the next tap reverses it.
                if(playing){
                    pauseMusic();
                    playPauseButton.setImageResource(R.drawable.ic_action_play);
                    userPaused = true;
                    playing = false;
                }else {
                    resumeMusic();
                    playPauseButton.setImageResource(R.drawable.ic_action_pause);
                    userPaused = false;
                    playing =true;
                }
                break;
            case R.id.tvAdd:
                // Pausing through a simulated tap runs the same branch as the button, so the flags
                // and the icon stay consistent with the player before this screen leaves.
                if(player.isPlaying()){
                    playPauseButton.performClick();
                }
                // onCreate refills the input from this value, so coming back to this screen shows
                // the last text entered.
                BaseApp.lastMessage = intentionInput.getText().toString();
                Intent harmonicIntent = new Intent(this,VoiceHarmonicRemedyActivity.class);
                startActivity(harmonicIntent);
                // Finishing removes this screen from the back stack, so going back from the remedy
                // screen does not return here.
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_intention);
        backButton = (ImageView)findViewById(R.id.ivBack);
        drawerButton = (AppCompatImageView)findViewById(R.id.ivDrawer);
        drawerButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        if(MotivatorApp.isPremium){
            backButton.setVisibility(View.VISIBLE);
        }
        else {
            backButton.setVisibility(View.GONE);
        }

        playPauseButton = (ImageView)findViewById(R.id.ivPlayPause);

        playPauseButton.setOnClickListener(this);
        addButton = (TextView)findViewById(R.id.tvAdd);
        addButton.setOnClickListener(this);
        selfIntentionText = (TextView)findViewById(R.id.tvSelfIntention);
        selfIntentionText.setText(MotivatorApp.birthName+getResources().getString(R.string.st_self_intention));
        intentionInput = (EditText)findViewById(R.id.etvIntention);
        // Only a non-empty stored message replaces the field's text.
        if(BaseApp.lastMessage.length()!=0){
            intentionInput.setText(BaseApp.lastMessage);
        }
        // The player is only created here; onResume, which follows onCreate, is what starts it.
        player = MediaPlayerUtil.createPlayer(this,R.raw.im_track_four,new IntentionPlaybackCompletionListener(this));
    }

    @Override
    protected void onDestroy() {
        releaseMusic();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Resumes only when the user has not paused, so an explicit pause survives leaving and
        // returning.
        if(!userPaused){
            resumeMusic();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Mirrors onResume: an automatic pause only applies while the user has not paused.
        if(!userPaused){
            pauseMusic();
        }
        super.onPause();
    }
}
