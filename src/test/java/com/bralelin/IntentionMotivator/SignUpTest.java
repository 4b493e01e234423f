/*
 * Checks SignUpActivity's input checks and a real registration. fill types four values into name,
 * e-mail, password and confirm, in that order, then taps sign-up. Each invalid row must raise an
 * "oops" alert whose message names the rule it breaks, and OK closes it. newEmail and register are
 * package-visible statics, so other tests in the package can create an account through the screen.
 */
package com.bralelin.IntentionMotivator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * SignUpActivity: its input checks and registering with the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    /** A password and e-mail that the form body only keeps whole when it is URL-encoded. */
    static final String PASSWORD = "Pebble&Stone99";

    static String newEmail() {
        // System.nanoTime makes each address new, so the first registration in a run is never
        // refused as a duplicate.
        return "ada+" + System.nanoTime() + "@example.org";
    }

    static void fill(SignUpActivity screen, String... values) {
        int[] ids = {R.id.et_full_name, R.id.et_email, R.id.et_password, R.id.et_confirm_password};
        // values needs at least four entries; fewer throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < ids.length; i++) {
            ((EditText) screen.findViewById(ids[i])).setText(values[i]);
        }
        screen.findViewById(R.id.tv_sign_up).performClick();
    }

    /** Registers a new user through the sign-up screen and returns the e-mail. */
    static String register(String password) {
        String email = newEmail();
        SignUpActivity screen = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        fill(screen, "Ann Lee", email, password, password);
        // This waits for the screen the registration starts; get also consumes that intent.
        TestSupport.waitUntil(() -> shadowOf(screen).getNextStartedActivity() != null);
        return email;
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void eachCheckShowsItsAlertAndOkCloses() {
        SignUpActivity screen = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // Each row breaks exactly one rule, in check order: empty name, empty e-mail, e-mail
        // without "@", empty password, empty confirm, a 7-character password and a mismatch.
        // "pass123" (7) gets the length error while "pass1234" (8) passes.
        String[][] cases = {
                {"", "ann@example.com", "pass1234", "pass1234"},
                {"Ann", "", "pass1234", "pass1234"},
                {"Ann", "ann.example.com", "pass1234", "pass1234"},
                {"Ann", "ann@example.com", "", "pass1234"},
                {"Ann", "ann@example.com", "pass1234", ""},
                {"Ann", "ann@example.com", "pass123", "pass123"},
                {"Ann", "ann@example.com", "pass1234", "pass4321"}};
        int[] messages = {R.string.error_fullname, R.string.error_email, R.string.error_valid_email,
                R.string.error_password, R.string.error_confirm_password, R.string.error_password_length,
                R.string.error_password_not_match};
        for (int i = 0; i < cases.length; i++) {
            // The same screen is reused for every row; the alert is closed each time before the
            // next fill.
            fill(screen, cases[i]);
            Dialog alert = ShadowDialog.getLatestDialog();
            assertEquals(screen.getString(R.string.error_oops), text(alert, R.id.tvTitle));
            assertEquals(screen.getString(messages[i]), text(alert, R.id.tvMessage));
            alert.findViewById(R.id.tvSubmit).performClick();
            assertFalse(alert.isShowing());
        }
        // No row got past the checks, so no screen was started.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void goodInputRegistersThenSameEmailIsRefused() {
        String email = newEmail();
        SignUpActivity screen = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        fill(screen, "Ann Lee", email, PASSWORD, PASSWORD);
        // peek leaves the intent in place for the get below.
        TestSupport.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(BirthInfoActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        fill(screen, "Ann Lee", email, PASSWORD, PASSWORD);
        // The progress dialog is latest while the request runs; the wait ends when a reply dialog
        // replaces it.
        TestSupport.waitUntil(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        Dialog message = ShadowDialog.getLatestDialog();
        // The same e-mail a second time is refused, and no screen is started.
        assertEquals(screen.getString(R.string.email_already_exist), text(message, R.id.tvMessage));
        message.findViewById(R.id.tvSubmit).performClick();
        assertFalse(message.isShowing());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }
}
