/*
 * Robolectric tests of the launch path: SplashActivity with and without an active network, then
 * the Begin view on WellcomeActivity. Each test builds an activity through its lifecycle with
 * setup(), moves the main looper on by BaseApp.splashDelayMs so the delayed step runs, and reads
 * the next started intent from the activity's shadow. TestSupport.server() runs before every test.
 */
package com.bralelin.IntentionMotivator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.bralelin.IntentionMotivator.common.BaseApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The launch job: splash, welcome and Begin. Also the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void launchWithNetworkReachesWelcome() {
        // setup() drives create, start and resume, so the typeface check on the next lines sees
        // whatever the splash set up during that lifecycle.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        assertTrue(BaseApp.regularTypeface != null);
        // Idling the main looper for exactly the splash delay lets the posted step run; without
        // this idle no activity would have been started yet and next would be null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BaseApp.splashDelayMs));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WellcomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launchWithoutNetworkShowsToastAndStays() {
        // Clearing the active network info makes the splash see the device as offline for this
        // test only.
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BaseApp.splashDelayMs));
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        // A null intent shows the offline branch stops at the toast and never moves on, unlike the
        // test above.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void beginOpensLoading() {
        WellcomeActivity welcome = Robolectric.buildActivity(WellcomeActivity.class).setup().get();
        // performClick runs the listener at once, so the started intent is already recorded when
        // the shadow is read.
        welcome.findViewById(R.id.tvBegin).performClick();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }
}
