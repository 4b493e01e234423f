/*
 * Tests LoadingApiActivity, which geocodes MotivatorApp.birthPlace and then runs two background
 * tasks whose results fill BaseApp.categories and move the progress bar, opening
 * MyExperienceActivity once a later delay passes. Each failure case shows a toast, leaves progress
 * at 0 and the categories empty, and starts nothing. setUp sets the birth parts as saved from the
 * birth screen and an empty category list.
 */
package com.bralelin.IntentionMotivator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bralelin.IntentionMotivator.common.ApiUrls;
import com.bralelin.IntentionMotivator.common.BaseApp;
import com.bralelin.IntentionMotivator.common.MotivatorApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The predictions: geocode, prediction and biorhythm calls, then MyExperienceActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadingApiTest {

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.allowMedia();
        // as BirthInfoActivity.saveAndContinue leaves them for "1990-05-07" (yyyy-dd-MM) at 09:04
        MotivatorApp.birthHour = "09";
        MotivatorApp.birthMinute = "04";
        MotivatorApp.birthDay = "05";
        MotivatorApp.birthMonth = "07";
        MotivatorApp.birthYear = "1990";
        BaseApp.categories = new ArrayList<>();
    }

    @Test
    public void knownPlaceFillsCategoriesThenOpensMyExperience() {
        // the two astrology tasks wait here, so each step's progress can be seen
        LinkedBlockingQueue<Runnable> tasks = new LinkedBlockingQueue<>();
        // Sending ShadowPausedAsyncTask work into this queue means a task runs only when the test
        // polls it, so the progress after each step can be read.
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        MotivatorApp.birthPlace = "Paris, France";
        LoadingApiActivity activity = Robolectric.buildActivity(LoadingApiActivity.class).setup().get();
        // The test waits until a task has been queued, then idles the main looper so posted UI
        // updates land before the asserts.
        TestSupport.waitUntil(() -> !tasks.isEmpty());
        looper.idle();
        assertEquals(48.8566, MotivatorApp.latitude, 1e-6);
        // Progress goes 25 after geocoding, 50 after the first task and 100 after the second.
        assertEquals(25f, activity.progressBar.getProgress(), 0.01f);

        tasks.poll().run();
        looper.idle();
        assertEquals(50f, activity.progressBar.getProgress(), 0.01f);
        tasks.poll().run();
        looper.idle();
        assertEquals(100f, activity.progressBar.getProgress(), 0.01f);
        // Seven entries: five Moon lines at 0 to 4, the biorhythm line at 5, and statusMessage at
        // 6.
        assertEquals(7, BaseApp.categories.size());
        for (int i = 0; i < 5; i++) {
            assertTrue(BaseApp.categories.get(i).getName().startsWith("With the Moon in "));
        }
        assertTrue(BaseApp.categories.get(5).getName().startsWith("Today's BioRhythm's\n\nphysical: "));
        assertEquals(activity.statusMessage, BaseApp.categories.get(6).getName());
        assertTrue(activity.statusMessage.startsWith("With the Moon in "));
        // At full progress nothing has been started yet; the next screen waits for the delay.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Three more seconds on the looper are enough for MyExperienceActivity to be started and
        // the loader to finish.
        looper.idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyExperienceActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownPlaceUnreachableGeocoderOrFailedPredictionResetsWithAToast() {
        // The URL is saved and put back in finally, so a failing assert does not leave later tests
        // aimed at the unreachable address.
        String geocodeUrl = ApiUrls.geocodeUrl;
        try {
            // Three failures, each on a new activity: an unknown place, an unreachable geocoder,
            // and a prediction call refused because the day is "null".
            for (String place : new String[]{"Atlantis", "Paris, France", "Paris"}) {
                ShadowToast.reset();
                MotivatorApp.birthPlace = place;
                if (place.equals("Paris, France")) {
                    ApiUrls.geocodeUrl = "http://127.0.0.1:1/geocode/json?address="; // nothing listens there
                } else if (place.equals("Paris")) {
                    // The real URL comes back for the third case, so only the prediction step
                    // fails there.
                    ApiUrls.geocodeUrl = geocodeUrl;
                    MotivatorApp.birthDay = "null"; // the prediction service refuses the day
                }
                LoadingApiActivity activity = Robolectric.buildActivity(LoadingApiActivity.class).setup().get();
                TestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null);
                assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Your reading could not be prepared"));
                assertEquals(0f, activity.progressBar.getProgress(), 0.01f);
                assertTrue(BaseApp.categories.isEmpty());
                // Five seconds is longer than the three that success needed, so a null intent here
                // shows no screen is ever started.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
                assertNull(shadowOf(activity).getNextStartedActivity());
            }
        } finally {
            ApiUrls.geocodeUrl = geocodeUrl;
        }
    }
}
