package com.bralelin.IntentionMotivator.vh;

import android.content.Context;

import com.bralelin.IntentionMotivator.synth.AudioPlayer;

/**
 * Recording and harmonic playback shared by the voice and summary screens and DrawRadial: one
 * recorder (an AudioRecorderService used as a plain object) and one player.
 */
public class AudioState {

    /** How many of the recording's strongest peaks are played and listed as formants. */
    public static int formantCount = 5;
    /**
     * resetRecording replaces this object, so read it through AudioState each time; a kept
     * reference would point at the stopped recorder.
     */
    public static AudioRecorderService service = new AudioRecorderService();
    static AudioPlayer player = new AudioPlayer();

    public static boolean startRecording(Context context) {
        return service.startRecording(context);
    }

    /** Drops the last recording: a fresh recorder with an empty spectrum. */
    public static void resetRecording() {
        // Stopped first, because once replaced nothing here refers to the old recorder any more.
        service.stopRecording();
        service = new AudioRecorderService();
    }

    /** Plays the recording's spectrum peaks as tones; weighting folds them into one octave. */
    public static void startPlayback(boolean weighting) {
        int count = service.computeSpectrum(formantCount, weighting);
        // setSignal takes the magnitudes, then the frequencies (its "phases" slot)
        player.setSignal(count, service.imagPart, service.realPart);
        player.start();
    }

    public static void stopPlayback() {
        player.stop();
    }

    /**
     * True while the recorder records or the player plays.
     */
    public static boolean isActive() {
        return service.recording || player.playing;
    }
}
