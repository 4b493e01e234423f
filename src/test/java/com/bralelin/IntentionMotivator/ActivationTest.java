/*
 * Robolectric test of a refused key. It types a key and taps activate, then checks that a progress
 * dialog shows, the toast "Invalid Activation Key" appears, the dialog closes, no other screen
 * opens and isLogin stays false. setUp starts the test server through TestSupport before each
 * test.
 */
package com.bralelin.IntentionMotivator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.EditText;

import com.bralelin.IntentionMotivator.common.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * ActivationActivity: the licence stand-in refuses every key.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivationTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void refusedKeyShowsToastAndClosesProgress() {
        ActivationActivity screen = Robolectric.buildActivity(ActivationActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.etActivationKey)).setText("ABCD-1234");
        screen.findViewById(R.id.tvActivate).performClick();
        // Read right after the click, while the request is still pending, so the dialog is
        // expected to be showing.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        // Waits for the toast because the reply comes back asynchronously; only after it can the
        // dialog's closing be checked.
        TestSupport.waitUntil(() -> "Invalid Activation Key".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(progress.isShowing());
        // Null means the refused key opened no other screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(PrefUtils.getBooleanPreference(screen, "isLogin"));
    }
}
