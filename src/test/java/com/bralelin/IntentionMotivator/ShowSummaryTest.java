/*
 * Runs the summary show with fixed birth data, three categories, a tiny photo, an energy track and
 * a stored subscription. The choreographer is paused so that TestSupport.runFor, not real time,
 * moves animations. One test records the text and images in order after the disclaimer is
 * accepted. Another feeds the fractal renderer a GL10 proxy that records calls, then checks that
 * music, the energy sound and the render mode pause and resume together. A third times the
 * subscription redirect. Every flow starts from the disclaimer dialog that setup leaves showing.
 */
package com.bralelin.IntentionMotivator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.opengl.GLSurfaceView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralelin.IntentionMotivator.common.BaseApp;
import com.bralelin.IntentionMotivator.common.MotivatorApp;
import com.bralelin.IntentionMotivator.common.PrefUtils;
import com.bralelin.IntentionMotivator.gl.TextureCycler;
import com.bralelin.IntentionMotivator.model.Category;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * The summary show: disclaimer, loading messages, detail lines, blinking images, renderer, music,
 * energy track, play/pause, the subscription redirect and back.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowSummaryTest {

    private ActivityController<ShowSummaryAnimationActivity> controller;
    private ShowSummaryAnimationActivity show;

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.allowMedia();
        // Frames follow the clock, so animations take their own time.
        ShadowChoreographer.setPaused(true);
        MotivatorApp.birthName = "Ana";
        MotivatorApp.birthPlace = "Lisbon";
        MotivatorApp.birthDate = "1 May 1990";
        // Only categories whose second value is 1 become detail lines. "Travel is slow" has 0 and
        // never appears in the expected list.
        BaseApp.categories = new ArrayList<>(Arrays.asList(new Category("Health is good", 1),
                new Category("Travel is slow", 0), new Category("Luck is high", 1)));
        BaseApp.intentionList = MotivatorApp.loadIntentions();
        // One intention is given progress; the image checks expect exactly one intention icon
        // alternating with the photo.
        BaseApp.intentionList.get(1).setProgress(1);
        // A 4x4 bitmap whose identity assertSame checks later in the image sequence.
        BaseApp.photoBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        BaseApp.energyTrackResId = R.raw.energy_alpha;
        // Stored as a subscriber so the 45-second redirect does not fire here. Only the redirect
        // test clears this flag.
        PrefUtils.saveBooleanPreference(RuntimeEnvironment.getApplication(), "IsSub", true);
        // setup() runs create, start and resume, so the disclaimer dialog is already showing when
        // tests begin.
        controller = Robolectric.buildActivity(ShowSummaryAnimationActivity.class).setup();
        show = controller.get();
    }

    private Dialog okDisclaimer() {
        Dialog disclaimer = ShadowDialog.getLatestDialog();
        // Accepting the disclaimer is what starts the messages, the timers and the continuous
        // rendering.
        disclaimer.findViewById(R.id.tvSubmit).performClick();
        return disclaimer;
    }

    @Test
    public void disclaimerFirstThenMessagesLinesAndImagesInTurnAndBackCloses() {
        TextView toast = show.findViewById(R.id.tvToast);
        TextView details = show.findViewById(R.id.tvDetails);
        ImageView image = show.findViewById(R.id.selectedImage);
        List<String> shown = new ArrayList<>();
        // One recorder on both views keeps messages and detail lines in a single list, in the
        // order they were set.
        TextWatcher recorder = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) { }
            public void onTextChanged(CharSequence s, int a, int b, int c) { }
            public void afterTextChanged(Editable s) { shown.add(s.toString()); }
        };
        toast.addTextChangedListener(recorder);
        details.addTextChangedListener(recorder);
        Dialog disclaimer = ShadowDialog.getLatestDialog();
        assertTrue(disclaimer.isShowing());
        assertEquals(show.getString(R.string.st_dd_sim_anim_dis),
                ((TextView) disclaimer.findViewById(R.id.tvMessage)).getText().toString());
        // For five seconds with the disclaimer still up, nothing is written to either view.
        TestSupport.runFor(5000);
        assertTrue(shown.isEmpty());

        okDisclaimer();
        assertFalse(disclaimer.isShowing());
        List<Bitmap> images = new ArrayList<>();
        // Ninety seconds in 50 ms steps is 1800 samples. A bitmap is kept only while the image is
        // visible and is a different object from the last one kept.
        for (int t = 0; t < 90000; t += 50) {
            TestSupport.runFor(50);
            Bitmap current = ((BitmapDrawable) image.getDrawable()).getBitmap();
            // The comparison is by reference, so setting the same bitmap again is not counted as a
            // new image.
            if (image.getVisibility() == View.VISIBLE && (images.isEmpty() || images.get(images.size() - 1) != current)) {
                images.add(current);
            }
        }
        String birthLine = "My name is Ana and I was born in Lisbon on the 1 May 1990";
        // The six loading messages come first, then the birth line, the two categories flagged 1
        // and the birth line again.
        assertEquals(Arrays.asList("Loading personal details", "Loading image", "Loading today personality traits",
                "Loading Brain Entrainment", "Loading Voice Harmonic Remedy", "Loading Fractals",
                birthLine, "Health is good", "Luck is high", birthLine), shown.subList(0, 10));
        // The profile photo and the one chosen intention's icon take turns.
        int photo = images.indexOf(BaseApp.photoBitmap);
        // decodeResource makes a new object, so the icon is compared by pixels with sameAs. The
        // photo is matched by identity.
        assertTrue(images.get(photo + 1).sameAs(BitmapFactory.decodeResource(show.getResources(), R.drawable.ic_intention_wealth)));
        assertSame(BaseApp.photoBitmap, images.get(photo + 2));
        assertTrue(images.get(photo + 3).sameAs(images.get(photo + 1)));

        show.findViewById(R.id.ivBack).performClick();
        assertTrue(show.isFinishing());
    }

    @Test
    public void rendererMusicAndEnergyTrackPlayAndPauseTogether() throws Exception {
        GLSurfaceView surface = show.findViewById(R.id.glSurface);
        assertSame(surface, show.fractalRenderer.surfaceView);
        // The GL thread's calls, on a GL that records them: every fractal asset becomes a texture.
        List<String> calls = new ArrayList<>();
        // Every call returns null and its method name is logged. For glGenTextures the first
        // argument, the texture count, is appended, so "glGenTextures5" would mean five textures.
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
                (proxy, method, args) -> {
                    calls.add(method.getName() + (method.getName().equals("glGenTextures") ? args[0] : ""));
                    return null;
                });
        // The renderer callbacks are called directly on the test thread; no GL thread runs.
        show.fractalRenderer.onSurfaceCreated(gl, null);
        show.fractalRenderer.onSurfaceChanged(gl, 320, 480);
        show.fractalRenderer.onDrawFrame(gl);
        // One texture is expected per file listed in the fractals asset folder.
        assertTrue(calls.contains("glGenTextures" + show.getAssets().list("fractals").length));
        assertTrue(calls.contains("glDrawArrays"));
        // A texture folder with no files leaves nothing to bind, and binding does not fail.
        TextureCycler empty = new TextureCycler(show.fractalRenderer);
        empty.loadTextures(gl, "no_such_folder");
        empty.bindCurrent(gl);
        assertTrue(show.musicPlayer.isPlaying());
        // This marks the energy track as loaded. A loop value of -1 is SoundPool's setting to
        // repeat forever.
        shadowOf(show.soundPool).notifyResourceLoaded(R.raw.energy_alpha, true);
        assertEquals(-1, shadowOf(show.soundPool).getResourcePlaybacks(R.raw.energy_alpha).get(0).loop);
        okDisclaimer();
        // After the disclaimer is accepted, the surface renders continuously.
        assertEquals(GLSurfaceView.RENDERMODE_CONTINUOUSLY, surface.getRenderMode());

        // A single play/pause tap stops the music and switches the surface to render only on
        // request.
        show.findViewById(R.id.ivPlayPause).performClick();
        assertFalse(show.musicPlayer.isPlaying());
        assertEquals(GLSurfaceView.RENDERMODE_WHEN_DIRTY, surface.getRenderMode());
        // Leaving and coming back does not undo the user's pause.
        controller.pause().resume();
        assertFalse(show.musicPlayer.isPlaying());

        show.findViewById(R.id.ivPlayPause).performClick();
        assertTrue(show.musicPlayer.isPlaying());
        assertEquals(GLSurfaceView.RENDERMODE_CONTINUOUSLY, surface.getRenderMode());
    }

    @Test
    public void onlyNonSubscriberIsSentToSubscription45sAfterDisclaimer() {
        okDisclaimer();
        // A subscriber is still not redirected 46 seconds after accepting.
        TestSupport.runFor(46000);
        assertNull(shadowOf(show).getNextStartedActivity());

        // The flag is cleared before a second show is built. okDisclaimer then acts on that show's
        // dialog, because it takes the latest one.
        PrefUtils.saveBooleanPreference(show, "IsSub", false);
        ShowSummaryAnimationActivity second = Robolectric.buildActivity(ShowSummaryAnimationActivity.class).setup().get();
        okDisclaimer();
        // Nothing at 44 s and a redirect by 45.5 s puts the non-subscriber's jump between those
        // times after acceptance.
        TestSupport.runFor(44000);
        assertNull(shadowOf(second).getNextStartedActivity());
        TestSupport.runFor(1500);
        assertEquals(SubscriptionActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.isFinishing());
    }
}
