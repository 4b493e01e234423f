// Stand-in for the app's in-app billing helper (not rebuilt here; see BillingHelper): the purchases owned.
package com.bralelin.IntentionMotivator.billing;

import java.util.HashMap;
import java.util.Map;

public class BillingInventory {

    private final Map<String, BillingPurchase> purchases;

    BillingInventory(Map<String, BillingPurchase> purchases) {
        this.purchases = new HashMap<>(purchases);
    }

    public BillingPurchase getPurchase(String sku) {
        return purchases.get(sku);
    }

    public boolean hasPurchase(String sku) {
        return purchases.containsKey(sku);
    }
}
