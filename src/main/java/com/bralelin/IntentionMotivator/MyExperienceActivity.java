/*
 * Steps through BaseApp.categories one at a time while a background track plays. Yes marks the
 * shown category with status 1 and plays a scan animation; when that animation ends, index moves
 * to the next category. Remove marks the category 0, pauses the track, plays a scanner sound and
 * runs an overlay animation set; when the set ends, the track resumes unless the user paused it,
 * and a dialog is shown. Yes on the last item, or skip, moves on to IntentionActivity. The playing
 * and userPaused flags are shared with ExperienceTrackCompletionListener, which sets both when the
 * track ends.
 */
package com.bralelin.IntentionMotivator;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.bralelin.IntentionMotivator.common.BaseApp;
import com.bralelin.IntentionMotivator.common.MotivatorApp;
import com.bralelin.IntentionMotivator.model.Category;
import com.bralelin.IntentionMotivator.utility.DialogFactory;
import com.bralelin.IntentionMotivator.utility.MediaPlayerUtil;

import java.util.ArrayList;

public class MyExperienceActivity extends AppCompatActivity implements View.OnClickListener, Animation.AnimationListener{

    View backButton;
    ImageView playPauseButton;
    TextView skipButton;
    TextView welcomeText;
    TextView explorationText;
    TextView removeText;
    /**
     * initViews assigns BaseApp.categories itself, not a copy, so status changes made here also
     * apply to that list object.
     */
    ArrayList<Category> experiences;
    TextView yesButton;
    AnimationSet animationSet;
    /**
     * scanAnimation runs after yes, and slideInAnimation and slideDownAnimation are combined into
     * animationSet, which runs after remove.
     */
    Animation scanAnimation , slideInAnimation , slideDownAnimation ;
    MediaPlayer player;
    /**
     * Exists only after the first remove tap and is replaced on each later one.
     */
    MediaPlayer soundPlayer;
    Boolean userPaused = false;
    /**
     * Starts true because onResume starts the track right after onCreate.
     */
    Boolean playing = true;
    RelativeLayout blinkLayout;
    View redOverlay;
    View blackOverlay;
    Dialog removeDialog;
    /**
     * Position of the category on screen; only the end of scanAnimation moves it forward.
     */
    int index =0;
    AppCompatImageView drawerButton;

    final void showExplorationData(int i){
        // i must be a valid position in experiences; onCreate calls this with 0, so the list must
        // hold at least one category.
        explorationText.setText(experiences.get(i).getName());
    }
    private void initViews(){
        experiences = BaseApp.categories;
        // Every status is reset to 0 on entry, so marks from an earlier visit do not carry over.
        for(int i =0;i<experiences.size();i++){
            experiences.get(i).setStatus(0);
        }
        backButton = (ImageView) findViewById(R.id.ivBack);
        drawerButton = (AppCompatImageView)findViewById(R.id.ivDrawer);
        backButton.setOnClickListener(this);
        drawerButton.setOnClickListener(this);
        if(MotivatorApp.isPremium){
            backButton.setVisibility(View.VISIBLE);
        }
        else {
            backButton.setVisibility(View.GONE);
        }

        playPauseButton = (ImageView)findViewById(R.id.ivPlayPause);
        playPauseButton.setOnClickListener(this);
        removeText = (TextView)findViewById(R.id.tvRemove);
        removeText.setOnClickListener(this);
        yesButton = (TextView)findViewById(R.id.tvYes);
        yesButton.setOnClickListener(this);
        skipButton = (TextView)findViewById(R.id.tvSkip);
        skipButton.setOnClickListener(this);
        welcomeText = (TextView)findViewById(R.id.tvWelcome);
        welcomeText.setTypeface(BaseApp.mediumTypeface);
        blackOverlay = findViewById(R.id.vBlackTranc);
        redOverlay = findViewById(R.id.vBlackTrancRed);
        blinkLayout = (RelativeLayout)findViewById(R.id.rlViewBlink);
        scanAnimation = AnimationUtils.loadAnimation(this,R.anim.image_scan);
        scanAnimation.setAnimationListener(this);
        slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_up);
        slideDownAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_down);
        // The slide-down part waits 2500 ms from the start of the set, so the overlay slides in
        // first and only then slides down.
        slideDownAnimation.setStartOffset(2500);
        // false means each child animation keeps its own interpolator instead of sharing the
        // set's.
        animationSet = new AnimationSet(false);
        animationSet.addAnimation(slideInAnimation);
        animationSet.addAnimation(slideDownAnimation);
        // This activity listens to both scanAnimation and animationSet, so onAnimationEnd tells
        // them apart by identity.
        animationSet.setAnimationListener(this);
    }
    private void showRemoveDialog(){
        // The dialog's okay button goes to MyExperienceNextListener.
        removeDialog = DialogFactory.createAlertDialog(this,"",getResources().getString(R.string.st_dd_remove_exp),getResources().getString(R.string.st_db_okay), new MyExperienceNextListener(this));
        removeDialog.show();
    }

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
    public void onAnimationEnd(Animation animation) {
        // Reference comparison separates the end of the remove overlay set from the end of the yes
        // scan.
        if(animation == animationSet){
            // True only when the remove handler paused the track (playing false, userPaused
            // false); if the user paused it, userPaused is true and the track stays paused. Both
            // operands are always evaluated, which does not change the result.
            if(!playing & !userPaused){
                resumeMusic();
                playPauseButton.setImageResource(R.drawable.ic_action_pause);
                playing = true;
            }
            // The scanner sound is paused, not released; the next remove or onDestroy releases it.
            MediaPlayerUtil.pausePlayer(soundPlayer);
            blackOverlay.setVisibility(View.GONE);
            redOverlay.setVisibility(View.GONE);
            showRemoveDialog();
        }
        else {
            // The scan only starts when yes is pressed on an item that is not the last, so index +
            // 1 stays in range. For example, with 3 items, yes at index 1 scans and moves to 2,
            // while yes at index 2 leaves the screen.
            index++;
            showExplorationData(index);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onBackPressed() {
        if(MotivatorApp.isPremium){
            MotivatorApp.isPremium = false;
        }

        // BaseApp.categories is reassigned only if the user has moved past the first category.
        if(index !=0){
            BaseApp.categories = experiences;
        }
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        Intent intent;
        switch (id){
            case R.id.ivDrawer:
                startActivity(new Intent(this,CustomNavigationActivity.class));
                overridePendingTransition(R.anim.slide_from_right, 0);
                break;
            case R.id.ivPlayPause:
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
            case R.id.ivBack:
                if(index !=0){
                    BaseApp.categories = experiences;
                }
                MotivatorApp.isPremium = false;
                finish();
                break;
            case R.id.tvYes:
                experiences.get(index).setStatus(1);
                // Yes on the last category leaves the screen instead of scanning.
                if(experiences.size()-1 == index){
                    // A simulated tap pauses the track through the normal toggle, so the flags and
                    // icon match before the screen finishes.
                    if(player.isPlaying()){
                        playPauseButton.performClick();
                    }
                    BaseApp.categories = experiences;
                    intent = new Intent(this,IntentionActivity.class);
                    startActivity(intent);
                    finish();
                }else {
                    blinkLayout.startAnimation(scanAnimation);
                }
                break;
            case R.id.tvRemove:
                experiences.get(index).setStatus(0);
                // Pauses the track without setting userPaused, so the end of the overlay set can
                // resume it.
                if(playing & !userPaused){
                    pauseMusic();
                    playPauseButton.setImageResource(R.drawable.ic_action_play);
                    playing = false;
                }
                // A new sound player is created on every remove, and the earlier one is released.
                MediaPlayerUtil.stopPlayer(soundPlayer);
                // EmptyCompletionListener means nothing happens when the scanner sound ends.
                soundPlayer = MediaPlayerUtil.createPlayer(this,R.raw.scaner_sound,new EmptyCompletionListener(this));
                MediaPlayerUtil.startPlayer(soundPlayer);
                blackOverlay.setVisibility(View.VISIBLE);
                redOverlay.setVisibility(View.VISIBLE);
                // When this set ends, onAnimationEnd takes its first branch and shows the remove
                // dialog.
                redOverlay.startAnimation(animationSet);
                break;
            // This is the last case, so falling off the end without a break has the same effect as
            // breaking.
            case R.id.tvSkip:
                if(player.isPlaying()){
                    playPauseButton.performClick();
                }
                if(index !=0){
                    BaseApp.categories = experiences;
                }
                intent = new Intent(this,IntentionActivity.class);
                startActivity(intent);
                finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_experience);
        initViews();
        welcomeText.setText(getResources().getString(R.string.st_welcome)+" "+MotivatorApp.birthName);
        // Looked up after initViews and before the first showExplorationData call, which writes
        // into it.
        explorationText = (TextView)findViewById(R.id.tvExplorationData);
        showExplorationData(index);
        // The track is created last; onResume starts it because userPaused begins false.
        player = MediaPlayerUtil.createPlayer(this,R.raw.im_track_three,new ExperienceTrackCompletionListener(this));
    }

    @Override
    protected void onDestroy() {
        releaseMusic();
        // soundPlayer is still null here if remove was never tapped.
        MediaPlayerUtil.stopPlayer(soundPlayer);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // An automatic pause applies only when the user has not paused.
        if(!userPaused){
            pauseMusic();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Resumes only when the user has not paused, so a user pause survives leaving the screen.
        if(!userPaused){
            resumeMusic();
        }
        super.onResume();
    }
}
