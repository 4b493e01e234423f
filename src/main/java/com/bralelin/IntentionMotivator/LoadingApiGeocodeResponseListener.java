/*
 * First network step of the loading screen: parses a geocoding reply, stores the coordinates
 * app-wide, advances the progress ring and starts the next load.
 */
package com.bralelin.IntentionMotivator;

import com.android.volley.Response;

import com.bralelin.IntentionMotivator.common.MotivatorApp;

import org.json.JSONException;
import org.json.JSONObject;

class LoadingApiGeocodeResponseListener implements Response.Listener<String> {
    final LoadingApiActivity instance;

    LoadingApiGeocodeResponseListener(LoadingApiActivity activity) {
        this.instance = activity;
    }

    public void onResponse(String response) {
        try {
            // Only the first entry of results is used; an empty array or a missing geometry or
            // location key throws JSONException, which leads to resetState.
            JSONObject location = new JSONObject(response).getJSONArray("results").getJSONObject(0).getJSONObject("geometry").getJSONObject("location");
            MotivatorApp.latitude = location.getDouble("lat");
            MotivatorApp.longitude = location.getDouble("lng");
            // The coordinates are stored before loadInitialData runs, and the ring animates to 25
            // over 1000 ms.
            this.instance.progressBar.setProgressWithAnimation(25.0f, 1000);
            this.instance.loadInitialData();
        } catch (JSONException e) {
            this.instance.resetState();
        }
    }
}
