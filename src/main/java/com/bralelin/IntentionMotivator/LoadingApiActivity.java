/*
 * Progress screen that plays a scan track and starts a chain of network work built from the birth
 * details held in MotivatorApp. onCreate creates the player, then checks connectivity and, if
 * online, sends a Volley GET to the geocode URL for the birth place, with results going to
 * LoadingApiGeocodeResponseListener and LoadingApiErrorListener. loadInitialData, loadNextData and
 * loadFinalData each start a new background task. postJson is a blocking OkHttp POST that carries
 * the authorization header. resetState zeroes the progress ring and tells the user the reading
 * failed.
 */
package com.bralelin.IntentionMotivator;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bralelin.IntentionMotivator.common.ApiUrls;
import com.bralelin.IntentionMotivator.common.BaseApp;
import com.bralelin.IntentionMotivator.common.MotivatorApp;
import com.bralelin.IntentionMotivator.utility.MediaPlayerUtil;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class LoadingApiActivity extends AppCompatActivity {

    CircularProgressBar progressBar;
    AppCompatImageView drawerButton;
    RequestQueue requestQueue;
    StringRequest apiRequest;
    MediaPlayer player;
    Boolean userPaused = false;
    Boolean playing = true;
    String statusMessage;
    OkHttpClient httpClient = new OkHttpClient();
    JSONObject requestBody;
    /**
     * Content type used for every body that postJson sends.
     */
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * Puts the progress back to the start and tells the user that the reading could not be made.
     */
    final void resetState(){
        progressBar.setProgressWithAnimation(0.0f);
        Toast.makeText(this, "Your reading could not be prepared, please check your birth place and try again", Toast.LENGTH_LONG).show();
    }

    /**
     * Every value is sent as a string; a null field ends up as the text "null".
     */
    final JSONObject buildRequestBody(){
        // Each call replaces the field with a new object, so requestBody always holds the most
        // recently built body.
        requestBody = new JSONObject();
        try {
            requestBody.put("hour", ""+ MotivatorApp.birthHour);
            requestBody.put("min", ""+ MotivatorApp.birthMinute);
            requestBody.put("day", ""+ MotivatorApp.birthDay);
            requestBody.put("month", ""+ MotivatorApp.birthMonth);
            requestBody.put("lon", ""+ MotivatorApp.longitude);
            requestBody.put("year", ""+ MotivatorApp.birthYear);
            requestBody.put("lat", ""+ MotivatorApp.latitude);
            requestBody.put("tzone", ""+ MotivatorApp.timeZone);
        } catch (JSONException e) {
            // A failed put is only logged, and the partly filled object is still returned.
            e.printStackTrace();
        }
        return requestBody;
    }

    private void requestData() {
        // The birth place is URI-encoded before being appended, so spaces and symbols survive; for
        // example, "New York" becomes "New%20York".
        apiRequest = new StringRequest(com.android.volley.Request.Method.GET, ApiUrls.geocodeUrl + Uri.encode(MotivatorApp.birthPlace),
                new LoadingApiGeocodeResponseListener(this),
                new LoadingApiErrorListener(this));
        // Caching is off, so every attempt asks the server again instead of reusing an earlier
        // geocode reply.
        apiRequest.setShouldCache(false);
        requestQueue.add(apiRequest);
    }

    private void pausePlayer(){
        MediaPlayerUtil.pausePlayer(player);
    }

    private void resumePlayer(){
        MediaPlayerUtil.startPlayer(player);
    }

    final void loadInitialData(){
        // Each call builds a new task instance, because a task object can only be executed once.
        new LoadingApiPredictionTask(this).execute();
    }

    final void loadNextData(){
        // Starts the same task type as loadFinalData, again as a fresh instance.
        new BioRhythmTask(this).execute();
    }

    final void loadFinalData(){
        new BioRhythmTask(this).execute();
    }

    private void releasePlayer(){
        MediaPlayerUtil.stopPlayer(player);
    }

    /**
     * Blocks the calling thread until the whole response arrives, so it belongs off the main
     * thread; an IOException from the call goes to the caller.
     */
    String postJson(String jsonBody, String targetUrl) throws IOException {
        RequestBody body = RequestBody.create(JSON_MEDIA_TYPE,jsonBody);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(targetUrl);
        requestBuilder.post(body);
        // The header value is the text "key=" followed by MotivatorApp.authHeader.
        requestBuilder.addHeader("Authorization","key="+ MotivatorApp.authHeader);
        requestBuilder.addHeader("Content-Type","application/json");
        Request request = requestBuilder.build();
        // execute() runs the call synchronously, and string() reads the whole response body into
        // memory.
        return httpClient.newCall(request).execute().body().string();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading_api);
        progressBar = (CircularProgressBar)findViewById(R.id.cpProgressBar);
        drawerButton = (AppCompatImageView) findViewById(R.id.ivDrawer);
        drawerButton.setOnClickListener(new LoadingApiNavigateClickListener(this));
        requestQueue = Volley.newRequestQueue(this);
        // The player exists before the request starts, so onResume can begin the track while the
        // data loads.
        player = MediaPlayerUtil.createPlayer(this, R.raw.motivator_scan_track, new LoadingApiPlaybackCompletionListener(this));
        // When offline, only a toast is shown; no request is sent and the progress ring stays
        // where it was.
        if (BaseApp.checkConnectivity(this)) {
            requestData();
        } else {
            BaseApp.showNoInternetToast(this);
        }
    }

    @Override
    protected void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // An automatic pause applies only when the user has not paused.
        if(!userPaused) {
            pausePlayer();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Resumes only when the user has not paused.
        if(!userPaused){
            resumePlayer();
        }

        super.onResume();
    }
}
