/*
 * Splash screen that loads the shared fonts on creation. Once the device is online, it schedules a
 * SplashNavigationTask to run after BaseApp.splashDelayMs; while offline it shows a no-internet
 * toast on every resume.
 */
package com.bralelin.IntentionMotivator;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.bralelin.IntentionMotivator.common.BaseApp;

public class SplashActivity extends AppCompatActivity {
    Boolean launched = false;



    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);
        BaseApp.loadFonts(this);
    }

    @Override
    protected void onResume() {
        if(BaseApp.checkConnectivity(this)){
            // The launched flag stops later resumes, such as returning from a dialog, from
            // scheduling a second navigation task.
            if(!launched){
                launched = true;
                Handler handler = new Handler();
                handler.postDelayed(new SplashNavigationTask(this), BaseApp.splashDelayMs);
            }
        }else{
            BaseApp.showNoInternetToast(this);
        }
        super.onResume();
    }
}
