/*
 * Checks SubscriptionActivity against BillingHelper's recorded test purchases. setUp clears these,
 * and recordTestPurchase marks a SKU as paid before the screen opens. In these tests rlSubOne buys
 * the monthly SKU and rlSubTwo the lifetime SKU. A paid plan stores "IsSub". Online, it also
 * updates the backend and finishes; offline, it shows a toast and stays. post calls the backend
 * directly, to register a user and to confirm is_subscribed after a purchase.
 */
package com.bralelin.IntentionMotivator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;

import com.bralelin.IntentionMotivator.api.ApiEndpoints;
import com.bralelin.IntentionMotivator.api.UserRegisterResponse;
import com.bralelin.IntentionMotivator.billing.BillingHelper;
import com.bralelin.IntentionMotivator.common.JsonParser;
import com.bralelin.IntentionMotivator.common.MotivatorApp;
import com.bralelin.IntentionMotivator.common.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The subscription job: billing set-up, the two plans through the billing stand-in, the backend
 * update after a paid purchase, an owned SKU, and back.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.server();
        // No SKU is owned at the start of each test unless that test records one.
        BillingHelper.resetTestPurchases();
    }

    private static SubscriptionActivity open() {
        return Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
    }

    private static String latestMessage() {
        // String.valueOf turns the dialog's CharSequence message into a String for comparison.
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /**
     * Every shown dialog is scanned, not only the latest, so a later dialog cannot hide the
     * message.
     */
    private static boolean shown(String message) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && message.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))) {
                return true;
            }
        }
        return false;
    }

    private static String post(String endpoint, String form) throws Exception {
        // The request URL is the base URL plus the endpoint name, such as "register" or "login".
        HttpURLConnection c = (HttpURLConnection) new URL(ApiEndpoints.baseUrl + endpoint).openConnection();
        // Enabling output makes the connection send the form as a POST.
        c.setDoOutput(true);
        try (OutputStream os = c.getOutputStream()) {
            os.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the input stream sends the request and returns the whole reply body as UTF-8.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void setupRegistersReceiverAndFindsNoPurchase() {
        SubscriptionActivity screen = open();
        // setup registers the screen's receiver on the application.
        assertTrue(shadowOf((android.app.Application) app).getRegisteredReceivers().stream()
                .anyMatch(w -> w.broadcastReceiver == screen.receiver));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void unpaidPlansShowErrorAndStoreNothing() {
        for (int id : new int[]{R.id.rlSubOne, R.id.rlSubTwo}) {
            SubscriptionActivity screen = open();
            screen.findViewById(id).performClick();
            // With no recorded purchase, both plans fail with "Error: Error purchasing". IsSub
            // stays false and the screen stays open.
            assertTrue(latestMessage(), latestMessage().startsWith("Error: Error purchasing"));
            assertFalse(PrefUtils.getBooleanPreference(app, "IsSub"));
            assertFalse(screen.isFinishing());
        }
    }

    @Test
    public void paidPlanIsStoredPostedAndFinishes() throws Exception {
        String email = "sub" + System.nanoTime() + "@example.com";
        // A new backend user is stored as userData, so the post-purchase update has an account to
        // mark.
        String reply = post("register", "first_name=Sub&last_name=Scriber&email=" + email + "&password=secret1&subscription=0");
        PrefUtils.savePreference(app, "userData", JsonParser.toJson(JsonParser.fromJson(reply, UserRegisterResponse.class)));
        BillingHelper.recordTestPurchase(MotivatorApp.monthlySkuId);
        SubscriptionActivity screen = open();
        screen.findViewById(R.id.rlSubOne).performClick();
        assertTrue(PrefUtils.getBooleanPreference(app, "IsSub"));
        assertTrue(shown("Thank you for subscribing"));
        assertEquals("monthly", screen.duration);
        // Finishing waits for the backend reply, so the test polls instead of asserting at once.
        TestSupport.waitUntil(screen::isFinishing);
        // A fresh login shows the account now subscribed.
        assertTrue(post("login", "email=" + email + "&password=secret1").contains("\"is_subscribed\":\"yes\""));
    }

    @Test
    public void paidPlanOfflineKeepsFlagAndStays() {
        BillingHelper.recordTestPurchase(MotivatorApp.lifetimeSkuId);
        SubscriptionActivity screen = open();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen show the offline toast after storing the flag,
        // without finishing.
        shadowOf(manager).setActiveNetworkInfo(null);
        screen.findViewById(R.id.rlSubTwo).performClick();
        assertTrue(PrefUtils.getBooleanPreference(app, "IsSub"));
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void ownedSkuShowsAlreadySubscribed() throws Exception {
        BillingHelper.recordTestPurchase(MotivatorApp.lifetimeSkuId);
        // After one purchase flow for the recorded lifetime SKU, a new screen reports it as owned,
        // and buying it again fails.
        new BillingHelper(app, "").launchPurchaseFlow(null, MotivatorApp.lifetimeSkuId, "subs", null, 10001, (r, p) -> { }, "");
        SubscriptionActivity screen = open();
        assertEquals("Already Subscribed!", latestMessage());
        screen.findViewById(R.id.rlSubTwo).performClick();
        assertTrue(latestMessage(), latestMessage().startsWith("Error: Error purchasing"));
    }

    @Test
    public void backCloses() {
        SubscriptionActivity screen = open();
        screen.findViewById(R.id.ivBack).performClick();
        assertTrue(screen.isFinishing());
    }
}
