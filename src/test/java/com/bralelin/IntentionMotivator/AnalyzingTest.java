/*
 * Runs AnalyzingActivity under Robolectric with a drawable standing in as the photo uri and
 * bitmap. After setup it checks that the track is playing and the spectrum is ready. It then
 * advances the main looper's clock to show that the wave and the radial view keep invalidating.
 * After ANALYZING_MS more it checks that LoadingApiActivity is started and the activity is
 * finishing.
 */
package com.bralelin.IntentionMotivator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;

import com.bralelin.IntentionMotivator.common.BaseApp;
import com.bralelin.IntentionMotivator.synth.ImageSpectrum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/**
 * The analysis: track, wave and photo spectrum, then LoadingApiActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyzingTest {

    @Test
    public void analysesThePhotoThenOpensLoadingApi() {
        // Called before the activity is built, because onCreate creates the track player.
        TestSupport.allowMedia();
        ShadowChoreographer.setPaused(true); // frames follow the clock, so the wave runs while time passes
        // The uri and the bitmap are both set before setup so onCreate finds them.
        BaseApp.imageUri = Uri.parse("android.resource://com.bralelin.IntentionMotivator/drawable/ic_user");
        BaseApp.photoBitmap = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), R.drawable.ic_user);
        AnalyzingActivity activity = Robolectric.buildActivity(AnalyzingActivity.class).setup().get();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());

        assertTrue(activity.trackPlayer.isPlaying());
        assertTrue(ImageSpectrum.isReady());
        // A first 100 ms lets pending posted work run before the manual draw.
        looper.idleFor(Duration.ofMillis(100));
        // the host draws the radial view once; in image mode it keeps redrawing itself
        activity.drawRadial.draw(new Canvas(Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888)));
        // Clearing both flags makes the next checks prove that a new invalidate happened during
        // the following second, not one left over from setup.
        shadowOf(activity.waveView).clearWasInvalidated();
        shadowOf(activity.drawRadial).clearWasInvalidated();
        looper.idleFor(Duration.ofMillis(1000));
        assertTrue(shadowOf(activity.waveView).wasInvalidated());
        assertTrue(shadowOf(activity.drawRadial).wasInvalidated());

        // About 1100 ms have already passed since onCreate, so advancing by the full ANALYZING_MS
        // is sure to pass the delay.
        looper.idleFor(Duration.ofMillis(AnalyzingActivity.ANALYZING_MS));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoadingApiActivity.class.getName(), next.getComponent().getClassName());
        // finishAnalyzing calls finish right after startActivity, so both effects are visible.
        assertTrue(activity.isFinishing());
    }
}
