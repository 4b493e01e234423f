/*
 * Handles the end of billing setup on the subscription screen. On success it registers a receiver
 * for purchase update broadcasts and then starts the asynchronous inventory query, whose result
 * goes to the activity's inventoryListener. On failure it shows an error that includes the result.
 */
package com.bralelin.IntentionMotivator;

import android.content.IntentFilter;
import android.util.Log;

import com.bralelin.IntentionMotivator.billing.BillingBroadcastReceiver;
import com.bralelin.IntentionMotivator.billing.BillingHelper;
import com.bralelin.IntentionMotivator.billing.BillingResult;

class SubscriptionSetupListener implements BillingHelper.OnSetupListener {
    final SubscriptionActivity instance;

    SubscriptionSetupListener(SubscriptionActivity activity) {
        this.instance = activity;
    }

    @Override
    public void onSetupFinished(BillingResult result) {
        Log.d("SubIntention", "Setup finished.");
        if (result.isSuccess()) {
            // A null helper stops the method here, before any receiver is registered.
            if (this.instance.billingHelper == null) {
                return;
            }
            this.instance.receiver = new BillingBroadcastReceiver(this.instance);
            this.instance.registerReceiver(this.instance.receiver, new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED"));
            Log.d("SubIntention", "Setup successful. Querying inventory.");
            try {
                // Only one asynchronous billing operation may run at a time; a second request
                // throws, and the error is shown to the user.
                this.instance.billingHelper.queryInventoryAsync(this.instance.inventoryListener);
            } catch (BillingHelper.BillingAsyncInProgressException e) {
                this.instance.showError("Error querying inventory. Another async operation in progress.");
            }
        } else {
            this.instance.showError("Problem setting up in-app billing: " + result);
        }
    }
}
