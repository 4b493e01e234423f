/*
 * Handles the result of the billing inventory query on the subscription screen. It stops if the
 * helper is gone or the query failed, and it shows an alert and stops if either the monthly or the
 * lifetime item is already owned. Otherwise it records which item, if any, is pending and whether
 * a purchase counts as in progress.
 */
package com.bralelin.IntentionMotivator;

import android.util.Log;

import com.bralelin.IntentionMotivator.billing.BillingHelper;
import com.bralelin.IntentionMotivator.billing.BillingInventory;
import com.bralelin.IntentionMotivator.billing.BillingPurchase;
import com.bralelin.IntentionMotivator.billing.BillingResult;
import com.bralelin.IntentionMotivator.common.MotivatorApp;

class SubscriptionInventoryListener implements BillingHelper.OnInventoryQueryListener {
    final SubscriptionActivity instance;

    SubscriptionInventoryListener(SubscriptionActivity activity) {
        this.instance = activity;
    }

    @Override
    public void onInventoryQueried(BillingResult result, BillingInventory inv) {
        Log.d("SubIntention", "Query inventory finished.");
        // With no helper on the activity, the result is dropped without any message.
        if (this.instance.billingHelper == null) {
            return;
        }
        if (result.isFailure()) {
            this.instance.showError("Failed to query inventory: " + result);
            return;
        }
        Log.d("SubIntention", "Query inventory was successful.");
        BillingPurchase premiumPurchase = inv.getPurchase(MotivatorApp.monthlySkuId);
        BillingPurchase lifetimePurchase = inv.getPurchase(MotivatorApp.lifetimeSkuId);
        boolean hasMonthly = inv.hasPurchase(MotivatorApp.monthlySkuId);
        boolean hasLifetime = inv.hasPurchase(MotivatorApp.lifetimeSkuId);
        // The ownership checks run before the pending state is set below, so an owned item never
        // reaches that code.
        if (hasMonthly || hasLifetime) {
            this.instance.showAlert("Already Subscribed!");
            return;
        }
        // Trace: with no monthly and no lifetime purchase, pendingSku becomes an empty string and
        // purchaseInProgress false; a monthly purchase that auto-renews gives the monthly id and
        // true.
        if (premiumPurchase == null || !premiumPurchase.isAutoRenewing()) {
            SubscriptionActivity subscriptionActivity = this.instance;
            String str = (lifetimePurchase == null) ? "" : MotivatorApp.lifetimeSkuId;
            subscriptionActivity.pendingSku = str;
            this.instance.purchaseInProgress = false;
        } else {
            this.instance.pendingSku = MotivatorApp.monthlySkuId;
            this.instance.purchaseInProgress = true;
        }
        Log.d("SubIntention", "Initial inventory query finished; enabling main UI.");
    }
}
