/*
 * Second network step of the loading screen: posts a JSON body built by the activity to the daily
 * prediction URL off the main thread. Back on the main thread it turns the reply into five
 * categories plus a luck message. Success moves the progress ring to 50, after the geocode step's
 * 25, and calls loadFinalData; a parse problem calls resetState instead.
 */
package com.bralelin.IntentionMotivator;

import android.os.AsyncTask;

import com.bralelin.IntentionMotivator.model.Category;
import com.bralelin.IntentionMotivator.common.ApiUrls;
import com.bralelin.IntentionMotivator.common.BaseApp;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class LoadingApiPredictionTask extends AsyncTask<String, String, String> {
    final LoadingApiActivity instance;

    LoadingApiPredictionTask(LoadingApiActivity activity) {
        this.instance = activity;
    }

    /**
     * Runs on a background thread, so postJson's network work stays off the UI thread; params are
     * not read.
     */
    protected String doInBackground(String... params) {
        try {
            // Any failure returns null, and onPostExecute then resets the screen.
            return this.instance.postJson(this.instance.buildRequestBody().toString(), ApiUrls.dailyNakshatraUrl);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    protected void onPostExecute(String s) {
        try {
            // The shared list is replaced before parsing, so a failure partway through leaves it
            // holding only the entries added up to that point.
            BaseApp.categories = new ArrayList<>();
            JSONObject prediction = new JSONObject(s).getJSONObject("prediction");
            String prediction_health = prediction.getString("health");
            // The order is fixed: health, travel, profession, emotions, personal_life, each given
            // 0 as its second value.
            BaseApp.categories.add(new Category(prediction_health, 0));
            String prediction_travel = prediction.getString("travel");
            BaseApp.categories.add(new Category(prediction_travel, 0));
            String prediction_profession = prediction.getString("profession");
            BaseApp.categories.add(new Category(prediction_profession, 0));
            String prediction_emotions = prediction.getString("emotions");
            BaseApp.categories.add(new Category(prediction_emotions, 0));
            String prediction_personalLife = prediction.getString("personal_life");
            BaseApp.categories.add(new Category(prediction_personalLife, 0));
            // The luck text does not become a category; it is stored in statusMessage.
            this.instance.statusMessage = prediction.getString("luck");
            this.instance.progressBar.setProgressWithAnimation(50.0f);
            this.instance.loadFinalData();
        } catch (JSONException | NullPointerException e) {
            this.instance.resetState();
        }
    }
}
