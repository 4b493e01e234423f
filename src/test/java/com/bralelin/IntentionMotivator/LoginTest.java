/*
 * Drives the LoginActivity form: each validation alert, a login that stores the user in
 * preferences and opens BirthInfoActivity, a subscribed user's login, a wrong password, the three
 * links and back, and back on ForgotPasswordActivity. Accounts are made inside each test, through
 * SignUpTest.register or a direct HTTP POST to ApiEndpoints, with the email that call returns or
 * that SignUpTest.newEmail supplies. Login results arrive asynchronously, so tests wait for a
 * started activity or for the progress dialog to be replaced before they assert.
 */
package com.bralelin.IntentionMotivator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.EditText;

import com.bralelin.IntentionMotivator.api.ApiEndpoints;
import com.bralelin.IntentionMotivator.api.UserRegisterResponse;
import com.bralelin.IntentionMotivator.common.JsonParser;
import com.bralelin.IntentionMotivator.common.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * LoginActivity against the stand-in server, its links, and the forgot-password screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    /**
     * Builds a new LoginActivity, fills both fields and taps login; it returns at once without
     * waiting for any reply.
     */
    private static LoginActivity logIn(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_email)).setText(email);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        return login;
    }

    /**
     * Waits with peekNextStartedActivity, which does not consume the intent, then consumes it with
     * getNextStartedActivity, so a later call sees the next intent.
     */
    private static void assertOpened(LoginActivity login, Class<?> screen) {
        TestSupport.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(screen.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachCheckShowsItsAlertAndOkCloses() {
        // Cases by index: an empty email, an email with no '@', and an empty password, paired with
        // the messages on the next line; every alert carries the error_oops title.
        String[][] cases = {{"", "pass1234"}, {"ann.example.com", "pass1234"}, {"ann@example.com", ""}};
        int[] messages = {R.string.error_email, R.string.error_valid_email, R.string.error_password};
        for (int i = 0; i < cases.length; i++) {
            LoginActivity login = logIn(cases[i][0], cases[i][1]);
            Dialog alert = ShadowDialog.getLatestDialog();
            assertEquals(login.getString(R.string.error_oops), SignUpTest.text(alert, R.id.tvTitle));
            assertEquals(login.getString(messages[i]), SignUpTest.text(alert, R.id.tvMessage));
            alert.findViewById(R.id.tvSubmit).performClick();
            assertFalse(alert.isShowing());
        }
    }

    @Test
    public void rightPasswordStoresUserAndOpensBirthInfo() {
        String email = SignUpTest.register(SignUpTest.PASSWORD);
        LoginActivity login = logIn(email, SignUpTest.PASSWORD);
        assertOpened(login, BirthInfoActivity.class);
        assertTrue(login.isFinishing());
        // userData holds the user as JSON, parsed back here; "Ann Lee" is the name
        // SignUpTest.register signs up with.
        UserRegisterResponse.Data user = JsonParser.fromJson(PrefUtils.getStringPreference(login, "userData"), UserRegisterResponse.class).getData();
        assertEquals("Ann Lee", user.getName());
        assertEquals(email, user.getEmail());
        assertTrue(PrefUtils.getBooleanPreference(login, "isLogin"));
        // An account made through the app's sign-up stores IsSub as false.
        assertFalse(PrefUtils.getBooleanPreference(login, "IsSub"));
    }

    @Test
    public void subscribedUserRegistersDeviceThenOpensBirthInfo() throws Exception {
        // The app's sign-up never sends a subscription, so this user is registered over HTTP.
        String email = SignUpTest.newEmail();
        HttpURLConnection post = (HttpURLConnection) new URL(ApiEndpoints.baseUrl + ApiEndpoints.userRegisterEndpoint).openConnection();
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            // The email is form-encoded into the body, and subscription=1 registers this user as
            // subscribed.
            out.write(("first_name=Sam&email=" + URLEncoder.encode(email, StandardCharsets.UTF_8) + "&password=pass1234&subscription=1").getBytes(StandardCharsets.UTF_8));
        }
        // A 200 reply confirms the account exists before the app logs in with it.
        assertEquals(200, post.getResponseCode());

        LoginActivity login = logIn(email, "pass1234");
        assertOpened(login, BirthInfoActivity.class);
        assertTrue(login.isFinishing());
        assertTrue(PrefUtils.getBooleanPreference(login, "IsSub"));
        assertTrue(PrefUtils.getBooleanPreference(login, "isLogin"));
    }

    @Test
    public void cutOffPasswordShowsServerMessageAndOkCloses() {
        String email = SignUpTest.register(SignUpTest.PASSWORD);
        LoginActivity login = logIn(email, "Pebble");
        // The latest dialog stays a ProgressDialog until the reply arrives, so the test waits for
        // it to be replaced by the message dialog.
        TestSupport.waitUntil(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("Invalid email or password", SignUpTest.text(info, R.id.tvMessage));
        info.findViewById(R.id.tvSubmit).performClick();
        assertFalse(info.isShowing());
        // After a rejected login no screen opens and isLogin stays false.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(PrefUtils.getBooleanPreference(login, "isLogin"));
    }

    @Test
    public void linksOpenTheirScreensAndBackCloses() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        int[] links = {R.id.tv_sign_up, R.id.tv_forgot_password, R.id.tv_already_purchased};
        Class<?>[] screens = {SignUpActivity.class, ForgotPasswordActivity.class, SubscriptionActivity.class};
        // Each link's intent is consumed before the next click, so every pass checks only the
        // screen its own link opened.
        for (int i = 0; i < links.length; i++) {
            login.findViewById(links[i]).performClick();
            assertOpened(login, screens[i]);
        }
        login.findViewById(R.id.ivBack).performClick();
        assertTrue(login.isFinishing());
    }

    @Test
    public void forgotPasswordBackCloses() {
        // ForgotPasswordActivity is built on its own, and its back button must finish it.
        ForgotPasswordActivity screen = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        screen.findViewById(R.id.ivBack).performClick();
        assertTrue(screen.isFinishing());
    }
}
