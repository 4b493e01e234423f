/*
 * Subscription purchase screen. On creation it starts a BillingHelper with the public key. Tapping
 * either plan stores its SKU in selectedSku and launches a "subs" purchase flow; the flow's result
 * returns through onActivityResult to the helper and on to the purchase listener. subscribeUser
 * posts subscription=1 with the user id read from stored preferences, and registerDevice posts
 * only the device uuid; both use the update-uuid endpoint. A billing broadcast triggers an
 * inventory query, and onDestroy unregisters the receiver and disposes of the helper.
 */
package com.bralelin.IntentionMotivator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bralelin.IntentionMotivator.api.ApiEndpoints;
import com.bralelin.IntentionMotivator.api.UserRegisterResponse;
import com.bralelin.IntentionMotivator.billing.BillingBroadcastReceiver;
import com.bralelin.IntentionMotivator.billing.BillingHelper;
import com.bralelin.IntentionMotivator.billing.BillingPurchase;
import com.bralelin.IntentionMotivator.common.BaseApp;
import com.bralelin.IntentionMotivator.common.JsonParser;
import com.bralelin.IntentionMotivator.common.MotivatorApp;
import com.bralelin.IntentionMotivator.common.PrefUtils;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionActivity extends Activity
        implements BillingBroadcastReceiver.Listener, View.OnClickListener {

    RelativeLayout subscriptionOneLayout;
    RelativeLayout subscriptionTwoLayout;
    ImageView backButton;
    /**
     * Shared state read and written by the listener classes and startPurchase; the String fields
     * start empty rather than null, so TextUtils.isEmpty and equals can be used on them directly.
     */
    boolean inventoryQueried = false, purchaseInProgress = false;
    String pendingSku = "", pendingPayload = "", pendingExtra = "";
    String selectedSku = "", duration = "";
    BillingHelper billingHelper;
    BillingBroadcastReceiver receiver;
    /**
     * Both listeners are created once with this activity and reused for every query and purchase
     * flow.
     */
    BillingHelper.OnInventoryQueryListener inventoryListener = new SubscriptionInventoryListener(this);
    BillingHelper.OnPurchaseListener purchaseListener = new SubscriptionPurchaseListener(this);

    /**
     * Posts the subscription to the server using the current duration field and the user id from
     * the stored "userData" JSON.
     */
    final void subscribeUser() {
        BaseApp.showProgress(this, "Please wait...");
        RequestQueue queue = Volley.newRequestQueue(this);

        String data = PrefUtils.getStringPreference(this, "userData");
        String userId = "";
        // If the stored user data is missing, the progress indicator is hidden here and the
        // request still goes out with an empty user_id.
        if (!TextUtils.isEmpty(data)) {
            UserRegisterResponse userRegisterResponse = JsonParser.fromJson(data, UserRegisterResponse.class);
            if (userRegisterResponse != null) {
                userId = userRegisterResponse.getData().getUserId();
            }
        } else {
            BaseApp.dismissProgress();
        }

        // With duration "" and user id "42", for example, the body becomes
        // "subscription=1&duration=&user_id=42&uuid=<device uuid>".
        String postData = "subscription=" + 1 +
                "&duration=" + duration +
                "&user_id=" + userId +
                "&uuid=" + JsonParser.getUuid(getApplicationContext());

        SubscriptionFormRequest request = new SubscriptionFormRequest(
                this, Request.Method.POST,
                ApiEndpoints.baseUrl + ApiEndpoints.updateUuidEndpoint,
                new SubscriptionVolleySuccessListener(this),
                new SubscriptionVolleyErrorListener(this), postData);
        queue.add(request);
    }

    /**
     * Sends only the device uuid to the same endpoint, with a different request class and with
     * listeners that finish or log.
     */
    final void registerDevice() {
        RequestQueue queue = Volley.newRequestQueue(this);
        String postData =  "uuid="+ JsonParser.getUuid(getApplicationContext());
        SubscriptionFormRequestVariant request = new SubscriptionFormRequestVariant(
                this, Request.Method.POST,
                ApiEndpoints.baseUrl + ApiEndpoints.updateUuidEndpoint,
                new SubscriptionFinishResponseListener(this),
                new SubscriptionErrorLogListener(this), postData);
        queue.add(request);
    }

    @Override
    public void onBroadcastReceived() {
        Log.d("SubIntention", "Received broadcast notification. Querying inventory.");

        try {
            // The helper runs one async operation at a time; if another is still running, the
            // query is skipped and an error is shown instead.
            billingHelper.queryInventoryAsync(inventoryListener);
        } catch (BillingHelper.BillingAsyncInProgressException e) {
            showError("Error querying inventory. Another async operation in progress.");
        }
    }

    void showAlert(String message) {
        AlertDialog.Builder bld = new AlertDialog.Builder(this);
        bld.setMessage(message);
        bld.setNeutralButton("OK", null);
        Log.d("SubIntention", "Showing alert dialog: " + message);
        bld.create().show();
    }

    /**
     * Consumes the purchase and always reports it as handled.
     */
    boolean handlePurchase(BillingPurchase purchase) {
        purchase.consume();
        return true;
    }

    public void startPurchase() {

        // Without subscription support no flow is started, and the selection fields keep their
        // values.
        if (!billingHelper.isSubscriptionSupported()) {
            showError("Subscriptions not supported on your device yet. Sorry!");
            return;
        }
        List<String> oldSkus = null;
        // A previously pending SKU that differs from the new choice is passed as the SKU being
        // replaced. For example, pendingSku monthly with selectedSku lifetime gives oldSkus
        // [monthly]; equal or empty values give null.
        if (!TextUtils.isEmpty(pendingSku) && !pendingSku.equals(selectedSku)) {
            oldSkus = new ArrayList<String>();
            oldSkus.add(pendingSku);
        }

        try {
            // Request code 10001 ties the purchase activity's result to this flow;
            // onActivityResult hands every result to the helper, which decides whether it is its
            // own.
            billingHelper.launchPurchaseFlow(this, selectedSku, "subs", oldSkus, 10001, purchaseListener, "");
        } catch (BillingHelper.BillingAsyncInProgressException e) {
            showError("Error launching purchase flow. Another async operation in progress.");
        }

        // The selection and payload fields are cleared whether or not the launch threw.
        selectedSku = "";
        pendingPayload = "";
        pendingExtra = "";
    }

    void showError(String message) {
        showAlert("Error: " + message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("SubIntention", "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        // After onDestroy has nulled the helper, results are ignored here without reaching super.
        if (billingHelper == null) return;

        // pass on the activity result to the helper for handling
        if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            Log.d("SubIntention", "onActivityResult handled by IABUtil.");
        }
    }

    @Override
    public void onClick(View view) {
        // Back finishes and returns before any purchase; unknown ids return too, so only the two
        // plan layouts reach startPurchase.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                return;
            case R.id.rlSubOne:
                selectedSku = MotivatorApp.monthlySkuId;
                break;
            case R.id.rlSubTwo:
                selectedSku = MotivatorApp.lifetimeSkuId;
                break;
            default:
                return;
        }
        startPurchase();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);

        subscriptionOneLayout = (RelativeLayout) findViewById(R.id.rlSubOne);
        subscriptionOneLayout.setOnClickListener(this);
        subscriptionTwoLayout = (RelativeLayout) findViewById(R.id.rlSubTwo);
        subscriptionTwoLayout.setOnClickListener(this);
        backButton = (ImageView) findViewById(R.id.ivBack);
        backButton.setOnClickListener(this);

        // Create the helper, passing it our context and the public key to verify signatures with
        Log.d("SubIntention", "Creating IAB helper.");
        // Signatures of purchase data are checked against the public key passed to the helper.
        billingHelper = new BillingHelper(this, MotivatorApp.billingPublicKey);

        // start setup
        Log.d("SubIntention", "Starting setup.");
        // Setup is asynchronous; SubscriptionSetupListener is told when it completes.
        billingHelper.startSetup(new SubscriptionSetupListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each cleanup step has its own try block, so a failed unregister cannot stop the helper
        // from being disposed.
        try{
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        Log.d("SubIntention", "Destroying helper.");
        try{
            if (billingHelper != null) {
                billingHelper.dispose();
                // Nulling the helper makes later onActivityResult calls return early.
                billingHelper = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
