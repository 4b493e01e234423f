package com.bralelin.IntentionMotivator.synth;

/**
 * One sine voice implemented as a second-order recurrence:
 *   sin(a·k) = 2·cos(a)·sin(a·(k−1)) − sin(a·(k−2))
 * Each sample needs only one multiplication and one subtraction.
 */
public class SineOscillator {

    /**
     * Scale applied to every output sample; the recurrence itself runs at unit amplitude.
     */
    double amplitude;
    double stepAngle;
    double phaseOffset;
    double sampleIndex;
    boolean active = false;
    double sinPrev2;
    double twoCosine;
    double outputValue;
    double sinPrev1;
    double sinCurrent;

    /** Compute the next output sample by advancing the recurrence one step. */
    public double next() {
        // Index advances before use, so after configure sets it to -1 the first call works on
        // index 0.
        sampleIndex += 1.0;
        outputValue = sampleIndex * stepAngle;
        // Uses the values seeded for indices -1 and -2, so the first result is sin(phase) times
        // one.
        sinCurrent = (twoCosine * sinPrev1) - sinPrev2;   // second-order recurrence
        sinPrev2 = sinPrev1;
        sinPrev1 = sinCurrent;
        return amplitude * sinCurrent;
    }

    /** Angular step (radians) between consecutive samples for a given frequency. */
    public double angularStep(double frequency, double sampleRate) {
        return frequency * 2.0 * Math.PI / sampleRate;
    }

    /** Set up the recurrence for a new target amplitude/frequency/phase. */
    public void configure(double amplitude, double frequency, double sampleRate, double phase) {
        active = true;
        this.amplitude = amplitude;
        stepAngle = angularStep(frequency, sampleRate);
        phaseOffset = phase;
        // Seeding the two previous samples makes the first output start exactly at the requested
        // phase.
        sinPrev2 = Math.sin(stepAngle * -2.0 + phaseOffset);   // sin at index -2
        sinPrev1 = Math.sin(-stepAngle + phaseOffset);          // sin at index -1
        twoCosine = Math.cos(stepAngle) * 2.0;
        // Starts at -1 so the pre-increment in next yields index 0 on the first sample.
        sampleIndex = -1.0;
        outputValue = 0.0;
    }
}
