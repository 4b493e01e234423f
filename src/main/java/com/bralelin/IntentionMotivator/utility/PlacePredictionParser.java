package com.bralelin.IntentionMotivator.utility;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlacePredictionParser {

    public PlacePredictionParser() {
    }

    /**
     * Parses each prediction of the array and collects the non-empty ones
     * @return List<HashMap<String, String>>
     */
    private List<HashMap<String, String>> parsePredictionList(JSONArray jsonArray) {
        // A null array, as passed when "predictions" is missing, yields an empty list instead of
        // failing.
        int count = jsonArray == null ? 0 : jsonArray.length();
        List<HashMap<String, String>> predictionList = new ArrayList<>();
        HashMap<String, String> place;
        for (int i = 0; i < count; i++) {
            // A bad element is logged and skipped so one malformed prediction does not drop the
            // rest.
            try {
                place = parsePrediction((JSONObject) jsonArray.get(i));
                // Empty maps mark predictions lacking a usable description, id or reference and
                // are left out.
                if (place.size() > 0) {
                    predictionList.add(place);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return predictionList;
    }

    /**
     * Reads description, id and reference of one prediction;
     * the map stays empty if any of them is missing or empty
     * @return HashMap<String, String>
     */
    private HashMap<String, String> parsePrediction(JSONObject prediction) {
        HashMap<String, String> hm = new HashMap<>();
        try {
            if (prediction.has("description") && prediction.has("id") && prediction.has("reference")) {
                String description = prediction.getString("description");
                String id = prediction.getString("id");
                String reference = prediction.getString("reference");

                // All three values must be non-empty; otherwise the map is returned empty and the
                // caller discards it.
                if (!(TextUtils.isEmpty(description) || TextUtils.isEmpty(id) || TextUtils.isEmpty(reference))) {
                    hm.put("description", description);
                    // The id is stored under "_id", so readers must use that key rather than "id".
                    hm.put("_id", id);
                    hm.put("reference", reference);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hm;
    }

    /**
     * Receives the json response and parses the place predictions
     * of its "predictions" array
     * @return List<HashMap<String, String>>
     */
    public List<HashMap<String, String>> parseResponse(JSONObject prediction) {
        List<HashMap<String, String>> predictionList;
        JSONArray jsonArray = null;
        try {
            /** Getting the array from the "predictions" JSONObject */
            jsonArray = prediction.getJSONArray("predictions");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        /** at last parsing the json data into List<HashMap<String,String>> format using parsePredictionList() */
        predictionList = parsePredictionList(jsonArray);
        return predictionList;
    }
}
