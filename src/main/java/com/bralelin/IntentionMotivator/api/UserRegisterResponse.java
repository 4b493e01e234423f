/*
 * Gson model of the login and sign-up reply: top-level error and error_msg strings plus a nested
 * data object with the user's id, name, email and subscription flag, all read through getters.
 */
package com.bralelin.IntentionMotivator.api;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of login and sign-up: error "1" with the user's data, or "2" with a message.
 */
public class UserRegisterResponse {
    private String error;
    /**
     * Maps the JSON key error_msg; without the annotation Gson would look for errorMsg.
     */
    @SerializedName("error_msg")
    private String errorMsg;
    private Data data;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Every Data field is a string, is_subscribed included, and any field missing from the
         * JSON stays null.
         */
        @SerializedName("user_id")
        private String userId;
        private String name;
        private String email;
        @SerializedName("is_subscribed")
        private String isSubscribed;

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getIsSubscribed() {
            return isSubscribed;
        }
    }
}
