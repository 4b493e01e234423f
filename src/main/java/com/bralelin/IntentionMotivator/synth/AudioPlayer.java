/*
 * Plays a continuous tone from a signal stored by setSignal, which copies the sample count,
 * amplitudes and phases. start launches a fresh background task. Its onPreExecute opens and starts
 * a stereo 16-bit streaming AudioTrack. Its doInBackground builds a two-channel ToneSynth from the
 * stored arrays and keeps writing synthesized buffers. stop clears playing and cancels the task,
 * which ends the loop so the task stops and releases its track. setSignal has to run before start,
 * because the task reads the stored fields when it begins.
 */
package com.bralelin.IntentionMotivator.synth;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.AsyncTask;

/**
 * Plays back a synthesized tone using Android's AudioTrack.
 */
public class AudioPlayer {

    int sampleCount;
    public boolean playing = false;
    double[] amplitudes;
    double[] phases;
    int SAMPLE_RATE = 22050;
    AudioTrack audioTrack;
    /**
     * start replaces this instance every time, because an AsyncTask instance can execute only
     * once.
     */
    PlaybackTask playbackTask = new PlaybackTask();

    private class PlaybackTask extends AsyncTask<Void, Void, Void> {
        int bufferSize;
        ToneSynth synth;
        AudioTrack track;

        @Override
        protected Void doInBackground(Void... voids) {
            synth = new ToneSynth(2, SAMPLE_RATE);
            int sampleCount = AudioPlayer.this.sampleCount;
            double[] samples = new double[sampleCount];
            for (int i = 0; i < sampleCount; i++) {
                // Scales unit-range values to the 16-bit range; for example 0.5 becomes 16383.5.
                samples[i] = amplitudes[i] * 32767.0d;
            }
            synth.setDetune(1.61803d);
            synth.configure(samples, AudioPlayer.this.phases, null, sampleCount);
            short[] buffer = new short[bufferSize];
            // Runs until stop cancels this task. Each write blocks in MODE_STREAM, which paces the
            // loop to real time.
            while (playing && !isCancelled()) {
                synth.fill(buffer);
                track.write(buffer, 0, bufferSize);
            }
            track.stop();
            track.release();
            return null;
        }

        @Override
        protected void onPreExecute() {
            // The same value sizes the track here and, in doInBackground, the short buffer written
            // on each pass.
            bufferSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT);
            track = audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
            audioTrack.play();
        }
    }

    public void start() {
        playing = true;
        playbackTask = new PlaybackTask();
        playbackTask.execute();
    }

    public void setSignal(int sampleCount, double[] amplitudes, double[] phases) {
        this.sampleCount = sampleCount;
        this.amplitudes = amplitudes.clone();
        this.phases = phases.clone();
    }

    public void stop() {
        playing = false;
        if (playbackTask != null) {
            playbackTask.cancel(true);
        }
        playbackTask = null;
    }
}
