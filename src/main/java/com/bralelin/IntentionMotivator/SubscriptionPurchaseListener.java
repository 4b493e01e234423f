/*
 * Handles the end of a purchase flow on the subscription screen. Failed results, and purchases
 * that fail handlePurchase, show errors. A verified monthly or lifetime purchase is saved as a
 * subscription flag, copied into the activity's state and then sent to the server through
 * subscribeUser when the device is online.
 */
package com.bralelin.IntentionMotivator;

import android.util.Log;

import com.bralelin.IntentionMotivator.billing.BillingHelper;
import com.bralelin.IntentionMotivator.billing.BillingPurchase;
import com.bralelin.IntentionMotivator.billing.BillingResult;
import com.bralelin.IntentionMotivator.common.BaseApp;
import com.bralelin.IntentionMotivator.common.MotivatorApp;
import com.bralelin.IntentionMotivator.common.PrefUtils;

class SubscriptionPurchaseListener implements BillingHelper.OnPurchaseListener {
    final SubscriptionActivity instance;

    SubscriptionPurchaseListener(SubscriptionActivity activity) {
        this.instance = activity;
    }

    @Override
    public void onPurchaseFinished(BillingResult result, BillingPurchase purchase) {
        Log.d("SubIntention", "Purchase finished: " + result + ", purchase: " + purchase);
        if (this.instance.billingHelper == null) {
            return;
        }
        if (result.isFailure()) {
            this.instance.showError("Error purchasing: " + result);
            return;
        }
        // handlePurchase runs before the item check, so an item other than the two known ones must
        // also pass it, and it then gets no further handling.
        if (!this.instance.handlePurchase(purchase)) {
            this.instance.showError("Error purchasing. Authenticity verification failed.");
        } else if (purchase.getSku().equals(MotivatorApp.monthlySkuId) || purchase.getSku().equals(MotivatorApp.lifetimeSkuId)) {
            PrefUtils.saveBooleanPreference(this.instance, "IsSub", true);
            // A verified item that reaches this branch and is not the monthly one is the lifetime
            // one, so duration becomes "lifetime".
            this.instance.duration = purchase.getSku().equals(MotivatorApp.monthlySkuId) ? "monthly" : "lifetime";
            this.instance.showAlert("Thank you for subscribing");
            this.instance.inventoryQueried = true;
            this.instance.purchaseInProgress = purchase.isAutoRenewing();
            this.instance.pendingSku = purchase.getSku();
            // The IsSub preference is already saved by this point, so going offline only skips the
            // server call and shows a toast.
            if (BaseApp.checkConnectivity(this.instance)) {
                this.instance.subscribeUser();
            } else {
                BaseApp.showNoInternetToast(this.instance);
            }
        }
    }
}
