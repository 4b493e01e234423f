// Stand-in for the app's in-app billing helper (not rebuilt here; see BillingHelper): the outcome of a billing call.
package com.bralelin.IntentionMotivator.billing;

public class BillingResult {

    public static final int OK = 0;
    public static final int ERROR = 6;
    public static final int ITEM_ALREADY_OWNED = 7;

    private final int response;
    private final String message;

    public BillingResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return message + " (response: " + response + ")";
    }
}
