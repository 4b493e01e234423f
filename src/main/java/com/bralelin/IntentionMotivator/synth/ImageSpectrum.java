/*
 * Turns the shared photo into a colour histogram and derives tone frequencies from it. setImageUri
 * stores the URI and calls loadImage, which takes the bitmap from BaseApp. Only when both are
 * present does it build the histogram and run detectPeaks. detectPeaks passes a copy of the
 * histogram to RealFft.analyze and snaps each peak position to the nearest Solfeggio value. All
 * state is static, so every caller shares one histogram, peakCount and note list.
 */
package com.bralelin.IntentionMotivator.synth;

import android.graphics.Bitmap;
import android.net.Uri;

import com.bralelin.IntentionMotivator.common.BaseApp;

import java.util.Arrays;

/**
 * Builds a colour histogram from the current bitmap, analyses it as a spectrum
 * and snaps the detected peaks to Solfeggio frequencies.
 */
public class ImageSpectrum {

    static Bitmap bitmap;
    public static double[] histogram;
    public static int peakCount;
    static double[] peakValues;
    static double[] noteFrequencies;
    static double[] histogramCopy;
    static double[] peakBins;

    static Uri imageUri;
    static boolean ready;

    public static int BIN_BITS = 12;
    public static int BIN_COUNT = 1 << BIN_BITS;
    static RealFft transform;
    static double[] peakFrequencies;
    public static int WINDOW_SIZE;

    static {
        histogram = new double[BIN_COUNT];
        peakCount = 0;
        WINDOW_SIZE = 512;
        peakFrequencies = new double[WINDOW_SIZE];
        peakValues = new double[WINDOW_SIZE];
        noteFrequencies = new double[WINDOW_SIZE];
        histogramCopy = new double[BIN_COUNT];
        peakBins = new double[BIN_COUNT];
        transform = new RealFft();
        ready = false;
    }

    static void detectPeaks() {
        // analyze rewrites its input in place, so working on a clone leaves histogram holding the
        // raw counts.
        histogramCopy = histogram.clone();
        // With total 4096 and widen 8192 the frequency step is 8192/4096/2 = 1, so peak
        // frequencies are bin indices; 32000 is the normalization target, and a peak limit of 512
        // yields at most 511 peaks.
        peakCount = transform.analyze(histogramCopy, peakBins, BIN_COUNT, true, false, 32000.0, BIN_COUNT * 2, WINDOW_SIZE, peakFrequencies, peakValues, null);
        for (int i = 0; i < peakCount; i++) {
            noteFrequencies[i] = SolfeggioTuner.snapToSolfeggio(peakFrequencies[i]);
        }
    }

    public static void setImageUri(Uri imageUri) {
        ImageSpectrum.imageUri = imageUri;
        loadImage();
    }

    public static double[] getHistogram() {
        return histogram;
    }

    static void buildHistogram() {
        Arrays.fill(histogram, 0.0);
        // Only the top-left block of width/8 by height/8 pixels is counted, one count per pixel.
        for (int x = 0; x < bitmap.getWidth() / 8; x++) {
            for (int y = 0; y < bitmap.getHeight() / 8; y++) {
                int pixel = bitmap.getPixel(x, y) & 16777215;
                // Dropping alpha and shifting right by 12 keeps the top 12 colour bits; pixel
                // 0xFF8040 lands in bin 0xFF8 = 4088.
                histogram[pixel >> (24 - BIN_BITS)] += 1.0;
            }
        }
    }

    public static boolean isReady() {
        return ready;
    }

    static void loadImage() {
        bitmap = BaseApp.photoBitmap;
        ready = (imageUri != null) & (bitmap != null);
        if (ready) {
            buildHistogram();
            detectPeaks();
        }
    }

    /** Rounds a frequency to the nearest value of the Solfeggio scale, shifting it by octaves first. */
    static class SolfeggioTuner {
        static final double[] solfeggioFrequencies = {396.0, 417.0, 528.0, 639.0, 741.0, 852.0};

        public static double snapToSolfeggio(double frequency) {
            double[] scale = solfeggioFrequencies;
            double highest = scale[scale.length - 1];
            double lowest = scale[0];
            // Zero maps straight to 396, since doubling zero would never reach the scale.
            if (frequency != 0.0d) {
                // Folding by octaves first brings the value into 396..852; for example 2000 halves
                // to 1000 and then 500, which snaps to 528.
                while (frequency < lowest) {
                    frequency *= 2.0d;
                }
                while (frequency > highest) {
                    frequency /= 2.0d;
                }
                int i = 0;
                double bestDistance = Double.MAX_VALUE;
                int bestIndex = 0;
                while (true) {
                    if (i >= scale.length) {
                        return scale[bestIndex];
                    }
                    double distance = Math.abs(scale[i] - frequency);
                    if (distance < bestDistance) {
                        bestIndex = i;
                    } else {
                        distance = bestDistance;
                    }
                    i++;
                    bestDistance = distance;
                }
            } else {
                return lowest;
            }
        }
    }
}
