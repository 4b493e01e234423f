/*
 * Robolectric tests of LoadingActivity's trial check, run against the StubServer started in setUp.
 * Each test sets the server's state for this device's uuid before the screen is built. It then
 * drives the main looper with TestSupport.waitUntil, because the reply arrives from the app's
 * network thread. A running trial goes straight to BirthInfoActivity, and an expired one shows a
 * purchase alert whose OK opens LoginActivity. A suspended device shows an alert whose OK only
 * closes it, and with no network a toast appears with no dialog while the mail icon still builds a
 * support mail.
 */
package com.bralelin.IntentionMotivator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.bralelin.IntentionMotivator.api.ApiEndpoints;
import com.bralelin.IntentionMotivator.common.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/**
 * The trial check of LoadingActivity against the stand-in server, and its mail icon.
 */
@RunWith(RobolectricTestRunner.class)
public class TrialCheckTest {
    private StubServer server;
    private String uuid;

    @Before
    public void setUp() {
        server = TestSupport.server();
        // The same uuid the app reports for this application, so expireTrial and suspend act on
        // the record the screen asks about.
        uuid = JsonParser.getUuid(RuntimeEnvironment.getApplication());
    }

    /** Opens the screen and waits for the alert that follows the progress dialog. */
    private LoadingActivity openUntilAlert() {
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // The latest dialog stops being a ProgressDialog once the reply has replaced it with an
        // alert; a null latest dialog would also end the wait at once.
        TestSupport.waitUntil(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        return loading;
    }

    @Test
    public void runningTrialOpensBirthInfo() {
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // getShownDialogs keeps dialogs after they are dismissed, so entry 0 is still the progress
        // dialog.
        Dialog progress = ShadowDialog.getShownDialogs().get(0); // the reply may already have closed it
        assertTrue(progress instanceof ProgressDialog);
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below
        // still returns it.
        TestSupport.waitUntil(() -> shadowOf(loading).peekNextStartedActivity() != null);
        assertEquals(BirthInfoActivity.class.getName(),
                shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
        assertTrue(loading.isFinishing());
        assertFalse(progress.isShowing());
    }

    @Test
    public void expiredTrialAsksForPurchaseAndOkOpensLogin() {
        server.expireTrial(uuid);
        LoadingActivity loading = openUntilAlert();
        Dialog alert = ShadowDialog.getLatestDialog();
        // SignUpTest.text reads the text of the view with that id inside the alert.
        assertEquals(loading.getString(R.string.purchase_required), SignUpTest.text(alert, R.id.tvTitle));
        assertEquals(loading.getString(R.string.trial_period_expired), SignUpTest.text(alert, R.id.tvMessage));
        alert.findViewById(R.id.tvSubmit).performClick();
        assertFalse(alert.isShowing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
        assertTrue(loading.isFinishing());
    }

    @Test
    public void suspendedDeviceAlertOkOnlyCloses() {
        server.expireTrial(uuid); // suspension is checked first, so it wins over an expired trial
        server.suspend(uuid);
        LoadingActivity loading = openUntilAlert();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals(loading.getString(R.string.suspend_msg), SignUpTest.text(alert, R.id.tvMessage));
        alert.findViewById(R.id.tvSubmit).performClick();
        assertFalse(alert.isShowing());
        // OK here only dismisses: no activity is queued and the loading screen stays open, unlike
        // the expired case.
        assertNull(shadowOf(loading).getNextStartedActivity());
        assertFalse(loading.isFinishing());
    }

    @Test
    public void offlineShowsToastAndMailCarriesUuidToSupport() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen treat the device as offline; the toast is checked
        // right after setup, and no progress dialog is ever shown.
        shadowOf(manager).setActiveNetworkInfo(null);
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        loading.findViewById(R.id.ivMail).performClick();
        Intent chooser = shadowOf(loading).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent is wrapped in a chooser and travels as its EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[]{ApiEndpoints.supportEmails}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The body carries the same uuid that the trial check used for this device.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains(uuid));
    }
}
