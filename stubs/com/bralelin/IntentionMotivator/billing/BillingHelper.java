// Stand-in for the app's in-app billing helper (the Play billing service, not rebuilt here): set-up succeeds, nothing
// is owned, and a purchase flow answers unpaid, unless a test's own call to recordTestPurchase paid for that SKU.
package com.bralelin.IntentionMotivator.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BillingHelper {

    public interface OnSetupListener {
        void onSetupFinished(BillingResult result);
    }

    public interface OnInventoryQueryListener {
        void onInventoryQueried(BillingResult result, BillingInventory inv);
    }

    public interface OnPurchaseListener {
        void onPurchaseFinished(BillingResult result, BillingPurchase purchase);
    }

    public static class BillingAsyncInProgressException extends Exception {
        public BillingAsyncInProgressException(String message) {
            super(message);
        }
    }

    /** SKUs a test has paid for; the next purchase flow of each succeeds. */
    private static final Set<String> paidSkus = new HashSet<>();
    /** Purchases made here, kept while the process runs. */
    private static final Map<String, BillingPurchase> owned = new HashMap<>();

    public BillingHelper(Context context, String base64PublicKey) {
    }

    /** Test hook, called only by tests: the next purchase flow for sku is paid. */
    public static synchronized void recordTestPurchase(String sku) {
        paidSkus.add(sku);
    }

    /** Test hook, called only by tests: forgets recorded and owned purchases. */
    public static synchronized void resetTestPurchases() {
        paidSkus.clear();
        owned.clear();
    }

    public void startSetup(OnSetupListener listener) {
        listener.onSetupFinished(new BillingResult(BillingResult.OK, "Setup successful."));
    }

    public boolean isSubscriptionSupported() {
        return true;
    }

    public void queryInventoryAsync(OnInventoryQueryListener listener) throws BillingAsyncInProgressException {
        BillingInventory inventory;
        synchronized (BillingHelper.class) {
            inventory = new BillingInventory(owned);
        }
        listener.onInventoryQueried(new BillingResult(BillingResult.OK, "Inventory refresh successful."), inventory);
    }

    public void launchPurchaseFlow(Activity activity, String sku, String itemType, List<String> oldSkus,
            int requestCode, OnPurchaseListener listener, String extraData) throws BillingAsyncInProgressException {
        BillingResult result;
        BillingPurchase purchase = null;
        synchronized (BillingHelper.class) {
            if (owned.containsKey(sku)) {
                result = new BillingResult(BillingResult.ITEM_ALREADY_OWNED, "Item Already Owned");
            } else if (paidSkus.remove(sku)) {
                purchase = new BillingPurchase(itemType, sku);
                owned.put(sku, purchase);
                result = new BillingResult(BillingResult.OK, "Success");
            } else {
                result = new BillingResult(BillingResult.ERROR, "Not paid");
            }
        }
        listener.onPurchaseFinished(result, purchase);
    }

    /** No store activity is started here, so no result is the helper's to handle. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void dispose() {
    }
}
