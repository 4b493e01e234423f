/*
 * Mixes a bank of sine oscillators into 16-bit samples, either mono or interleaved stereo. The
 * constructor resets the fields, then records the channel count and sample rate. setDetune must
 * come before configure, because configure reads detune only while building the two banks.
 * configure creates one oscillator per voice in bank A and in bank B, and each fill call advances
 * them to produce the next block.
 */
package com.bralelin.IntentionMotivator.synth;

/**
 * Sums a bank of sine oscillators into mono or stereo 16-bit samples; the
 * second channel's oscillators are shifted by the detune amount.
 */
public class ToneSynth {

    public double scale;
    SineOscillator[] oscillatorsA;
    SineOscillator[] oscillatorsB;

    double detune;
    double[] amplitudes;
    double[] currentPhases;
    public int voiceCount;
    double[] phases;
    public double slope;
    int channels;
    public double phaseOffset;
    double[] frequencies;
    double[] angularSteps;
    double sampleRate;

    /**
     * The channelCount argument sets the channel count, and reset has to run first or it would clear
     * channels.
     */
    public ToneSynth(int channelCount, double sampleRate) {
        reset();
        channels = channelCount;
        this.sampleRate = sampleRate;
    }

    void reset() {
        voiceCount = 0;
        channels = 0;
        detune = 0.0;
        slope = -0.2;
        scale = 5.0;
        phaseOffset = 0.0;
    }

    public void setDetune(double detune) {
        this.detune = detune;
    }

    public void configure(double[] frequencies, double[] amplitudes, double[] phases, int voiceCount) {
        this.voiceCount = voiceCount;
        // The arrays are kept by reference, but the oscillators take their values once here, so
        // later edits to the arrays do not change the sound.
        this.frequencies = frequencies;
        this.amplitudes = amplitudes;
        this.phases = phases;
        oscillatorsA = new SineOscillator[voiceCount];
        oscillatorsB = new SineOscillator[voiceCount];
        angularSteps = new double[voiceCount];
        currentPhases = new double[voiceCount];
        phaseOffset = 0.0;
        for (int i = 0; i < voiceCount; i++) {
            oscillatorsA[i] = new SineOscillator();
            oscillatorsB[i] = new SineOscillator();
            oscillatorsA[i].configure(frequencies[i], amplitudes[i], sampleRate, phases != null ? phases[i] : 0.0d);
            // Bank B differs from bank A only by detune added to the second configure argument, so
            // a detune of 0 gives identical channels.
            oscillatorsB[i].configure(frequencies[i], amplitudes[i] + detune, sampleRate, phases != null ? phases[i] : 0.0d);
            angularSteps[i] = (6.283185307179586d / sampleRate) * 1.0d;
            currentPhases[i] = 0.0d;
        }
    }

    public void fill(short[] buffer) {
        int size = buffer.length;
        int channelCount = channels;
        // Channel counts other than 1 and 2 leave the buffer unchanged.
        if (channelCount == 1) {
            for (int i = 0; i < size; i++) {
                double value = 0.0d;
                for (int j = 0; j < voiceCount; j++) {
                    value += oscillatorsA[j].next();
                }
                // Voices are averaged; with voiceCount 0 the division is 0/0, which is NaN, and
                // the int cast turns it into 0.
                buffer[i] = (short) ((int) (value / ((double) voiceCount)));
            }
        } else if (channelCount == 2) {
            // Each step writes one frame, bank A and then bank B, so an 8-short buffer holds 4
            // frames and advances every oscillator 4 times.
            for (int i = 0; i < size; i += 2) {
                double valueA = 0.0d;
                double valueB = 0.0d;
                for (int j = 0; j < voiceCount; j++) {
                    valueA += oscillatorsA[j].next();
                    valueB += oscillatorsB[j].next();
                }
                buffer[i + 0] = (short) ((int) (valueA / ((double) voiceCount)));
                buffer[i + 1] = (short) ((int) (valueB / ((double) voiceCount)));
            }
        }
    }
}
