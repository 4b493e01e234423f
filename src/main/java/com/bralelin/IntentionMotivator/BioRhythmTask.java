package com.bralelin.IntentionMotivator;

import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.bralelin.IntentionMotivator.common.ApiUrls;
import com.bralelin.IntentionMotivator.common.BaseApp;
import com.bralelin.IntentionMotivator.model.Category;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts the request body to the biorhythm endpoint and appends a summary line plus the activity's
 * status message to BaseApp.categories. It then completes the progress bar and finishes after a
 * delay.
 */
class BioRhythmTask extends AsyncTask<String, String, String> {

    final LoadingApiActivity activity;

    BioRhythmTask(LoadingApiActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... uri) {
        try {
            // buildRequestBody is called twice, once for logging and once for sending.
            Log.e("data", activity.buildRequestBody().toString());

            String json = activity.postJson(activity.buildRequestBody().toString(), ApiUrls.biorhythmUrl);
            Log.e("TAG", "Result: " + json);

            return json;
        } catch (Exception e) {
            e.printStackTrace();
            // A null result makes the JSONObject constructor throw in onPostExecute, which resets
            // the screen.
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {

        try {

            String biorhythm = "Today's BioRhythm's" + "\n\n" + "physical: " + new JSONObject(result).getJSONObject("physical").getString("percent") + " %" + "\n"
                                       + "emotional: " + new JSONObject(result).getJSONObject("emotional").getString("percent") + " %" + "\n"
                                       + "intellectual: " + new JSONObject(result).getJSONObject("intellectual").getString("percent") + " %" + "\n"
                                       + "average: " + new JSONObject(result).getJSONObject("average").getString("percent") + " %";

            // Both entries are added only if all four percent fields parse. On a JSONException
            // nothing is added and the finish runnable is never posted.
            BaseApp.categories.add(new Category(biorhythm, 0));

            BaseApp.categories.add(new Category(activity.statusMessage, 0));
            activity.progressBar.setProgressWithAnimation(100.0F);

            // The three-second delay lets the completed progress animation stay visible before
            // BioRhythmFinishRunnable runs.
            new Handler().postDelayed(new BioRhythmFinishRunnable(this), 3000);


        } catch (JSONException | NullPointerException e) {
            activity.resetState();
        }

    }
}
