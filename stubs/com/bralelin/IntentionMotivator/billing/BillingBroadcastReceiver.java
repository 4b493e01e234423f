// Stand-in for the app's in-app billing helper (not rebuilt here; see BillingHelper): passes the store's
// purchases-updated broadcast to its listener.
package com.bralelin.IntentionMotivator.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BillingBroadcastReceiver extends BroadcastReceiver {

    public interface Listener {
        void onBroadcastReceived();
    }

    private final Listener listener;

    public BillingBroadcastReceiver(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onBroadcastReceived();
        }
    }
}
