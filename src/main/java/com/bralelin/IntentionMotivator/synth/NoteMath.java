package com.bralelin.IntentionMotivator.synth;

/**
 * Note / frequency math helpers.
 * All values assume standard 12-tone equal temperament with C4 = 261.6256 Hz.
 */
public class NoteMath {

    private static double SEMITONE_RATIO = 1.0594630943593;
    private static double C4_HZ = 261.62556530061;
    private static String[] NOTE_NAMES = {"C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B"};
    private static double LOG_C4 = 5.5669143414923;
    private static double LN_2 = 0.6931471805599;

    /**
     * Reduces (or raises) a frequency by octaves until it falls within one
     * octave of the given reference note/octave.
     */
    public static double normalizeToOctave(double frequency, int octave) {
        // Indices 0 and 12 bound one octave from C up to, not including, the next C. Octave is
        // counted from C4, so octave 0 spans about 261.6 to 523.3 Hz.
        double noteFreqLow = noteFrequency(0, octave);
        double noteFreqHigh = noteFrequency(12, octave);

        if (frequency > noteFreqLow) {
            while (frequency != 0.0d && frequency > noteFreqLow) {
                if (frequency >= noteFreqLow && frequency < noteFreqHigh) {
                    return frequency;
                }
                frequency /= 2.0d;
            }
            return frequency;
        }

        // Zero is returned unchanged, since doubling it would loop forever.
        while (frequency != 0.0d && frequency < noteFreqHigh) {
            if (frequency >= noteFreqLow && frequency < noteFreqHigh) {
                return frequency;
            }
            frequency *= 2.0d;
        }
        return frequency;
    }

    /**
     * C4 = 261.6256 Hz
     */
    public static double noteFrequency(int noteIndex, int octave) {
        // Each semitone multiplies by the twelfth root of 2. For example, noteIndex 9 in octave 0
        // gives 440 Hz.
        double pow = Math.pow(SEMITONE_RATIO, noteIndex + (octave * 12.0));
        return C4_HZ * pow;
    }

    public static int frequencyToNoteIndex(double frequency) {
        if (frequency <= 0.0d) {
            return 0;
        }
        // Returns whole octaves relative to C4, not a semitone index. For example, 523 Hz gives 0
        // and 130 Hz gives -2.
        return (int) Math.floor((Math.log(frequency) - LOG_C4) / LN_2);
    }
}
