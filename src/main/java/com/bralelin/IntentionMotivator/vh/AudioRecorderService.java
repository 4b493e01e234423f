/*
 * Captures mono 16-bit microphone audio and keeps a running spectrum. startRecording opens the
 * AudioRecord and starts an AudioReader thread, which calls appendSamples after each read; that
 * decodes samples into a 4096-entry ring buffer, and transformWindow adds each window's FFT into
 * summedSpectrum. computeSpectrum, called from other threads, turns the sums into realPart and
 * imagPart, and it is synchronized with transformWindow. stopRecording clears the flag, joins the
 * thread and releases the recorder.
 */
package com.bralelin.IntentionMotivator.vh;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.IBinder;

import com.bralelin.IntentionMotivator.synth.NoteMath;
import com.bralelin.IntentionMotivator.synth.RealFft;

import java.util.Arrays;

public class AudioRecorderService extends Service {

    private Context context;
    /**
     * volatile because the UI thread sets it in start/stopRecording while the reader thread reads
     * and clears it.
     */
    public volatile boolean recording;
    public AudioRecord recorder = null;
    public double[] realPart, imagPart, summedSpectrum, latestSpectrum;
    public int amplitude, activeSampleRate;
    int binCount = 0, outputLength = 512, bytesRead = 0, fftOrder = 12,
            fftSize = 1 << fftOrder, writeIndex = 0, cutoffBin;
    boolean initialized = false;
    public RealFft fft;
    long maxTicks = 15, elapsedTicks;
    private double sampleBuffer[];
    byte[] audioBuffer;
    double silenceThreshold = 0.2, lowCutoff = 60.0;
    private int preferredSampleRate = 44100;
    private int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    private int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    final Handler handler = new Handler();
    int[] sampleRates = new int[]{16000, 11025, 8000, 22050, 44100};
    private Thread recordThread = null;
    int minBufferSize;
    private double[] fftBuffer;

    public AudioRecorderService() {
        recording = false;
        // Rates are tried in the listed order and the first one that AudioRecord accepts is kept,
        // so 16000 wins when it is supported; 0 means none was accepted.
        activeSampleRate = preferredSampleRate = findSupportedSampleRate();//finds a usable sample rate
        minBufferSize = AudioRecord.getMinBufferSize(preferredSampleRate, channelConfig, audioFormat);

        // Buffers and the FFT exist only when the size query succeeds; otherwise initialized stays
        // false and startRecording refuses to start.
        if (minBufferSize != AudioRecord.ERROR_BAD_VALUE) {
            audioBuffer = new byte[minBufferSize];
            summedSpectrum = new double[fftSize + 3];
            sampleBuffer = new double[fftSize + 3];
            latestSpectrum = new double[fftSize + 3];
            fft = new RealFft();
            initialized = true;
            cutoffBin = RealFft.frequencyToBin(lowCutoff, preferredSampleRate, fftSize);
        }
    }

    private void applyWeighting() {
        int i1k = NoteMath.frequencyToNoteIndex(1E3);
        for (int i = 0; i < binCount; i++) {
            realPart[i] = NoteMath.normalizeToOctave(realPart[i], i1k);
        }
    }

    /**
     * Joins two little-endian bytes into a signed 16-bit sample: lo 0x00 with hi 0x01 gives 256,
     * and lo 0xFF with hi 0xFF gives -1.
     */
    double bytesToSample(byte lo, byte hi) {
        return (short) (lo & 0xFF | ((hi & 0xFF) << 8));
    }

    @SuppressWarnings("clone")
    public synchronized int computeSpectrum(int maxFrequencyBin, boolean weighting) {
        realPart = new double[outputLength];
        imagPart = new double[outputLength];
        // analyze gets a copy, so nothing it does to its input changes the accumulated sums.
        binCount = fft.analyze(summedSpectrum.clone(), null, fftSize, true, false,
                1.0, activeSampleRate, outputLength,
                realPart, imagPart, null);
        // The returned count is capped by the caller's bin limit and by the output length: a limit
        // of 100 gives 100, and a limit of 1000 gives 512.
        binCount = Math.min(maxFrequencyBin, outputLength);
        if (weighting) applyWeighting();
        return binCount;
    }

    void appendSamples() {
        for (int i = 0; i < minBufferSize; ++i) {
            if (writeIndex >= fftSize) {//Don't buffer too much
                writeIndex = 0;
            }
            // Each pass uses two bytes and writes one sample, so a 1024-byte read adds 512
            // samples; writeIndex wraps to 0 at 4096.
            sampleBuffer[writeIndex] = bytesToSample(audioBuffer[i], audioBuffer[i + 1]);
            ++i;//Skip the high byte
            ++writeIndex;
        }
        transformWindow();
    }

    public boolean startRecording(Context context) {
        this.context = context;
        if (initialized) {
            binCount = 0;
            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, preferredSampleRate, channelConfig, audioFormat, minBufferSize);
            recorder.startRecording();//Let's Record
            recording = true;
            // The sum restarts with each session, but sampleBuffer and writeIndex keep the
            // previous session's samples until they are overwritten.
            Arrays.fill(summedSpectrum, 0);
            recordThread = new Thread(new AudioReader(this), "AudioRecorder Thread");
            recordThread.start();
        } else {
            recording = false;
        }
        return recording;
    }

    int findSupportedSampleRate() {
        for (int rate : sampleRates) {
            int bufferSize = AudioRecord.getMinBufferSize(rate, channelConfig, audioFormat);
            if (bufferSize != AudioRecord.ERROR_BAD_VALUE) {
                return rate;
            }
        }
        return 0;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public double[] getRealPart() {
        return realPart;
    }

    public double[] getImagPart() {
        return imagPart;
    }

    synchronized void transformWindow() {
        // The FFT runs in place on a copy, so sampleBuffer keeps raw samples for the next window;
        // summedSpectrum grows with every read, while latestSpectrum holds only the last one.
        fftBuffer = sampleBuffer.clone();
        fft.transform(fftBuffer, fftOrder);
        fft.normalize(fftBuffer, fftSize, 1.0);
        for (int i = 0; i < fftSize; i++) {
            summedSpectrum[i] += fftBuffer[i];
            latestSpectrum[i] = fftBuffer[i];
        }
    }

    public void stopRecording() {
        if (null != recorder) {
            // The flag is cleared and the reader thread is waited for before the recorder is
            // released, so the reader loop never reads from a released or null recorder.
            recording = false;
            recorder.stop();
            try {
                recordThread.join();
            } catch (InterruptedException e) {
                // The interrupt status is restored, and the recorder is still released below.
                Thread.currentThread().interrupt();
            }
            recorder.release();
            recorder = null;
            recordThread = null;
        }
    }
}
