// Stand-in for the app's in-app billing helper (not rebuilt here; see BillingHelper): one owned purchase.
package com.bralelin.IntentionMotivator.billing;

public class BillingPurchase {

    private final String itemType;
    private final String sku;

    BillingPurchase(String itemType, String sku) {
        this.itemType = itemType;
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    /** A subscription renews until cancelled. */
    public boolean isAutoRenewing() {
        return "subs".equals(itemType);
    }

    /** A subscription is not used up, so it stays owned. */
    public void consume() {
    }

    @Override
    public String toString() {
        return "BillingPurchase(" + itemType + "): " + sku;
    }
}
