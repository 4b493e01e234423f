/*
 * Gson model of the trial check reply, read as getData() and then the status string and the
 * trial_expired flag.
 */
package com.bralelin.IntentionMotivator.api;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the trial check: {"data":{"status":"0|1","trial_expired":false}}.
 */
public class VerifyTrialResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String status;
        /**
         * A missing trial_expired leaves the primitive at false, so an absent flag reads as not
         * expired.
         */
        @SerializedName("trial_expired")
        private boolean trialExpired;

        public String getStatus() {
            return status;
        }

        public boolean isTrialExpired() {
            return trialExpired;
        }
    }
}
