/*
 * Robolectric tests of VoiceHarmonicRemedyActivity and the synth code behind it: the record
 * button, its microphone permission and 15-second take, the harmonic played through the static
 * AudioState and its service, and Next. setUp feeds ShadowAudioRecord a synthetic tone and pauses
 * the Choreographer, so counters and animations advance only as idle() steps the main looper
 * clock. waitUntil covers the recording thread, which runs on real time. One test checks
 * NoteMath's octave folding and RealFft against a direct DFT, and another checks that AudioState
 * releases each AudioTrack it stops. tearDown stops playback and recording because AudioState
 * outlives the activity.
 */
package com.bralelin.IntentionMotivator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.media.AudioTrack;
import android.os.Looper;
import android.view.View;

import com.bralelin.IntentionMotivator.common.MotivatorApp;
import com.bralelin.IntentionMotivator.synth.NoteMath;
import com.bralelin.IntentionMotivator.synth.RealFft;
import com.bralelin.IntentionMotivator.vh.AudioState;
import com.bralelin.IntentionMotivator.vh.DrawRadial;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * Recording through the microphone, the harmonic playback and Next.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceHarmonicTest {

    private VoiceHarmonicRemedyActivity activity;

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.allowMedia();
        // Frames come only as the test moves the clock: the wave's redraws do not move it on.
        ShadowChoreographer.setPaused(true);
        MotivatorApp.isPremium = false;
        MotivatorApp.isLifetimePurchased = false;
        // The microphone hears a loud 440 Hz tone (16-bit little-endian PCM at 16 kHz).
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            // Kept across calls so each buffer continues the sine where the last one ended, with
            // no phase jump.
            long sample;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Steps two bytes per sample and stops before an odd last byte: with offset 0 and
                // size 5, bytes 0 to 3 get two samples and byte 4 is left as is.
                for (int i = offset; i + 1 < offset + size; i += 2) {
                    // Amplitude 30000 stays under the 16-bit limit of 32767, and at 16000 samples
                    // a second one period of 440 Hz spans about 36.4 samples.
                    short s = (short) (30000 * Math.sin(2 * Math.PI * 440 * sample++ / 16000));
                    // Low byte first, then the high byte from s >> 8: 0x1234 is written as 0x34,
                    // 0x12.
                    data[i] = (byte) s;
                    data[i + 1] = (byte) (s >> 8);
                }
                // Reports the whole requested size as read, even when an odd last byte was not
                // filled.
                return size;
            }
        });
        activity = Robolectric.buildActivity(VoiceHarmonicRemedyActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        AudioState.stopPlayback();
        AudioState.service.stopRecording();
    }

    // In steps: one long idleFor stops early while a redraw waits for its frame.
    private void idle(long ms) {
        // Each step moves the clock 100 ms, so a length that is not a multiple rounds up:
        // idle(150) runs two steps, 200 ms.
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private String counter() {
        return activity.secondCountView.getText().toString();
    }

    @Test
    public void recordWithoutPermissionAsksForTheMicrophone() {
        activity.recordLayout.performClick();
        assertEquals(Manifest.permission.RECORD_AUDIO,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Without the permission nothing records and the play layout stays hidden.
        assertFalse(AudioState.service.recording);
        assertEquals(View.INVISIBLE, activity.recordPlayLayout.getVisibility());
        // Refused at the prompt: record and Next can be tapped again.
        activity.onRequestPermissionsResult(0, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{-1});
        assertTrue(activity.recordLayout.isClickable());
        assertTrue(activity.nextView.isClickable());
        activity.recordLayout.performClick();
        // Granted at the prompt: the answer starts the recording.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity.onRequestPermissionsResult(0, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{0});
        assertTrue(AudioState.service.recording);
    }

    @Test
    public void recordsFifteenSecondsThenPlaysTheHarmonicThenNext() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity.recordLayout.performClick();
        assertTrue(AudioState.service.recording);
        // While recording, the background track is not playing.
        assertFalse(activity.trackPlayer.isPlaying());
        // The amplitude comes from the recording thread on real time, so this waits on the wall
        // clock rather than idle().
        TestSupport.waitUntil(() -> AudioState.service.amplitude > 60);
        idle(500);
        // After half a second of frames the loud tone has driven the wave to a height of 100.
        assertEquals(100, (int) ReflectionHelpers.getField(activity.siriWaveView, "waveHeight"));
        // The counter reads 01 at 0.5 s, 10 at 9.5 s and 15 at 15.1 s of looper time; the last
        // step passes 15 s, so the take is over.
        assertEquals("01", counter());
        idle(9000);
        assertEquals("10", counter());
        idle(5600);
        assertEquals("15", counter());
        assertEquals("Re-Record", activity.recordLabelView.getText().toString());
        assertEquals(View.VISIBLE, activity.recordPlayLayout.getVisibility());
        // The recorder is released and cleared once the take ends.
        assertNull(AudioState.service.recorder);

        activity.recordPlayLayout.performClick();
        assertTrue(AudioState.isActive());
        // The strongest formant is the 440 Hz tone, folded into the octave below 1 kHz.
        assertEquals(880, AudioState.service.realPart[0], 8);
        assertEquals(DrawRadial.DrawType.voice, ReflectionHelpers.getField(activity.drawRadial, "drawType"));
        // Playback still runs 7 s in with the icon blinking, and by 15 s it has stopped with the
        // animation cleared.
        idle(7000);
        assertTrue(AudioState.isActive());
        assertSame(activity.blinkAnimationSet, activity.harmonicIconView.getAnimation());
        idle(8000);
        assertFalse(AudioState.isActive());
        assertNull(activity.harmonicIconView.getAnimation());
        // Once ended, the play layout toggles: one tap restarts the harmonic and the next stops
        // it.
        activity.recordPlayLayout.performClick();
        assertTrue(AudioState.isActive());
        activity.recordPlayLayout.performClick();
        assertFalse(AudioState.isActive());

        assertEquals(View.VISIBLE, activity.nextView.getVisibility());
        activity.nextView.performClick();
        assertEquals(EnergyEnhancementActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void formantsFoldIntoTheOctaveAndTheTransformMatchesTheDft() {
        // Between B and the next C a tone is already in the octave; the one below it doubles into it.
        assertEquals(500, NoteMath.normalizeToOctave(500, 0), 1e-9);
        assertEquals(500, NoteMath.normalizeToOctave(250, 0), 1e-9);
        int n = 16;
        // Two extra slots because the packed result holds bins 0 to n/2 as re, im pairs: 2 × (16/2
        // + 1) = 18 = n + 2 doubles.
        double[] signal = new double[n + 2];
        for (int i = 0; i < n; i++) {
            // Energy at bin 3 from the sine, half as much at bin 5 from the cosine, and the i % 3
            // pattern adds a DC term and more bins.
            signal[i] = Math.sin(2 * Math.PI * 3 * i / n) + 0.5 * Math.cos(2 * Math.PI * 5 * i / n) + i % 3;
        }
        // A copy, because transform writes its result into the array it is given and signal is
        // still needed for the direct sums.
        double[] packed = signal.clone();
        new RealFft().transform(packed, 4);
        // Only magnitudes are compared, per bin from DC to Nyquist, so the sign convention of the
        // imaginary parts does not matter.
        for (int k = 0; k <= n / 2; k++) {
            double re = 0, im = 0;
            for (int i = 0; i < n; i++) {
                re += signal[i] * Math.cos(2 * Math.PI * k * i / n);
                // Subtracting makes this the e^(-iθ) forward transform.
                im -= signal[i] * Math.sin(2 * Math.PI * k * i / n);
            }
            assertEquals("bin " + k, Math.hypot(re, im), Math.hypot(packed[2 * k], packed[2 * k + 1]), 1e-9);
        }
    }

    @Test
    public void stoppedPlaybackReleasesItsTrackAndARestartPlays() {
        // AudioState's private static player is read by reflection; each startPlayback puts a new
        // audioTrack and playbackTask in it, so they are read again after each start.
        Object player = ReflectionHelpers.getStaticField(AudioState.class, "player");
        AudioState.startPlayback(true);
        AudioTrack first = ReflectionHelpers.getField(player, "audioTrack");
        Object running = ReflectionHelpers.getField(player, "playbackTask");
        // Wait until the task has built its synth, so stop hits a task that is really running.
        TestSupport.waitUntil(() -> ReflectionHelpers.getField(running, "synth") != null);
        AudioState.stopPlayback();
        AudioState.startPlayback(true);
        AudioTrack second = ReflectionHelpers.getField(player, "audioTrack");
        // The first track reaches STATE_UNINITIALIZED, the state release leaves, even though a new
        // track has already taken its place; the wait allows the release to come later.
        TestSupport.waitUntil(() -> first.getState() == AudioTrack.STATE_UNINITIALIZED);
        Object restarted = ReflectionHelpers.getField(player, "playbackTask");
        TestSupport.waitUntil(() -> ReflectionHelpers.getField(restarted, "synth") != null);
        AudioState.stopPlayback();
        // The second track is released the same way by the final stop.
        TestSupport.waitUntil(() -> second.getState() == AudioTrack.STATE_UNINITIALIZED);
    }
}
