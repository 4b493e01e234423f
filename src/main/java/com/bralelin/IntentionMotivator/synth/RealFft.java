/*
 * Holds two separate tools. analyze treats an array as a magnitude spectrum: it records the
 * largest bin, a tonality figure and optional normalization in public fields. In smoothing mode it
 * then clears small bins and fills dips, and findPeaks keeps each run's maximum, ordered by
 * quickSortPeaks. transform is a real-input split-radix FFT of up to 2^19 points. Its sine and
 * cosine tables are rebuilt only when the size changes.
 */
package com.bralelin.IntentionMotivator.synth;

/**
 * Real-input FFT with precomputed sine/cosine tables, plus spectrum
 * analysis (peak, tonality) and peak picking.
 */
public class RealFft {

    double[][] cosTable;
    double[][] cosTripleTable;
    private int LOG2_SIZE = 19;
    private int size = 1 << this.LOG2_SIZE;
    private double TWO_PI = 6.283185307179586d;
    private double SQRT_2 = Math.sqrt(2.0d);
    /**
     * Size the twiddle tables were last built for; a call with the same size skips rebuilding
     * them.
     */
    private int lastSize = 0;
    private int lastLog2 = 0;
    double[] buffer = new double[this.size + 2];
    public double tonality;
    int peakCount;
    public double peakFrequency;
    public double peakMagnitude;
    public int peakIndex;
    double[][] sinTable;
    double[][] sinTripleTable;

    private class Peak {
        double extra;
        int index;
        double value;

        public void copyFrom(Peak obj) {
            this.index = obj.index;
            this.value = obj.value;
            this.extra = obj.extra;
        }
    }

    /**
     * Only the outer table arrays are made here, one slot per log size 0..19; transform fills
     * slots 3 and up on demand.
     */
    public RealFft() {
        int i = LOG2_SIZE;
        this.sinTable = new double[(i + 1)][];
        this.cosTable = new double[(i + 1)][];
        this.sinTripleTable = new double[(i + 1)][];
        this.cosTripleTable = new double[(i + 1)][];
    }

    /**
     * Each bin is half of sampleRate/fftLength wide: at 22050 Hz and length 1024 that is about
     * 10.77 Hz, so bin 10 is about 107.7 Hz.
     */
    public static double binFrequency(int bin, double sampleRate, int fftLength) {
        double binWidth = sampleRate / (double) fftLength;
        return (double) bin * (binWidth / 2.0d);
    }

    public int analyze(double[] data, double[] freq, int total, boolean doSmooth, boolean doLog, double normalizeTo, int widen, int top_count, double[] frequency, double[] magnitude, double[] hamming) {
        // Step between bins in the freq output; for example widen 4096 and total 1024 give 2.0.
        double freq_increment = (double) widen / (double) total / 2.0d;
        data[2] = 0.0d;
        data[1] = 0.0d;
        // The first three bins are zeroed and every loop starts at 3, so they never count toward
        // the peak, the statistics or a peak region.
        data[0] = 0.0d;
        // Double.MIN_VALUE is the smallest positive double, so if no bin exceeds it (all zero, or
        // all negative logs) peakIndex stays -1 and peakFrequency becomes -freq_increment.
        this.peakMagnitude = Double.MIN_VALUE;
        this.peakIndex = -1;
        double sum = 0.0d;
        double sum2 = 0.0d;
        for (int i = 3; i < total; i++) {
            double real = data[i];
            if (real < 0.0d) {
                real = -real;
            }
            sum += real;
            sum2 += real * real;
            if (doLog) {
                real = real != 0.0d ? Math.log(real) : 0.0d;
            }
            if (real > this.peakMagnitude) {
                this.peakMagnitude = real;
                this.peakIndex = i;
            }
            data[i] = real;
            if (freq != null) {
                freq[i] = (double) i * freq_increment;
            }
        }
        double differ_total = (double) (total - 3);
        double stdeviance = Math.sqrt((sum2 * differ_total - sum * sum) / ((differ_total - 1.0d) * differ_total));
        if (stdeviance != 0.0d) {
            // Tonality is one minus mean over deviation; for example mean 2 and deviation 8 give
            // 0.75, so a few tall bins over a low floor score near 1.
            this.tonality = 1.0d - sum / differ_total / stdeviance;
        } else {
            this.tonality = 0.0d;
        }
        this.peakFrequency = (double) this.peakIndex * freq_increment;
        if (normalizeTo != 0.0d) {
            double peak = this.peakMagnitude;
            if (peak != 0.0d) {
                // Rescales so the peak equals normalizeTo: a peak of 128 with target 32000
                // multiplies every bin from 3 up by 250.
                double scale = normalizeTo / peak;
                this.peakMagnitude = peak * scale;
                for (int i = 3; i < total; i++) {
                    data[i] *= scale;
                }
            }
        }
        if (doSmooth) {
            // After normalization to 32000 the cutoff is 1600; the last bin is skipped by both
            // this pass and the dip pass.
            double around = this.peakMagnitude * 0.05d;
            int peak_len_total = total - 1;
            // drop everything below 5% of the peak
            for (int i = 3; i < peak_len_total; i++) {
                if (data[i] < around) {
                    data[i] = 0.0d;
                }
            }
            // fill single-bin dips with the average of their neighbours
            for (int pass = 0; pass < 4; pass++) {
                for (int i = 4; i < peak_len_total; i++) {
                    // A bin lower than both neighbours takes their mean, so 10, 4, 12 becomes 10,
                    // 11, 12; a zeroed bin between nonzero bins is filled too, which merges their
                    // runs.
                    if (data[i - 1] > data[i] && data[i] < data[i + 1]) {
                        data[i] = (data[i - 1] + data[i + 1]) / 2.0d;
                    }
                }
            }
            // Peaks are picked only in smoothing mode; otherwise the requested top_count is
            // returned as is and the output arrays are left untouched.
            if (top_count != 0) {
                top_count = findPeaks(data, frequency, magnitude, hamming, total, top_count);
                for (int i = 0; i < top_count; i++) {
                    // findPeaks returns bin indices, and multiplying by freq_increment turns them
                    // into frequencies.
                    frequency[i] *= freq_increment;
                }
            }
        }
        peakCount = top_count;
        return top_count;
    }

    public static int frequencyToBin(double frequency, double sampleRate, int fftLength) {
        // Inverse of binFrequency, truncated toward zero: 107.7 Hz at 22050 Hz and length 1024
        // gives about 10.003, so bin 10.
        return (int) (frequency / (sampleRate / (double) fftLength / 2.0d));
    }

    int findPeaks(double[] data, double[] frequency, double[] magnitude, double[] hamming, int total, int max_peak_count) {
        if (max_peak_count == 0) {
            return 0;
        }
        Peak[] temp = new Peak[max_peak_count];
        for (int j = 0; j < max_peak_count; j++) {
            temp[j] = new Peak();
        }
        int top_count = 0;
        // Scans zero-separated runs of nonzero bins and keeps the largest value of each run; data
        // 0, 3, 7, 2, 0, 5, 0 yields peaks 7 and 5. Bins from total-3 on are never recorded.
        for (int i = 3; i < total; i++) {
            while (data[i] == 0.0d && i < total - 3) {
                i++;
            }
            double max = Double.MIN_VALUE;
            int max_mag_index = -1;
            while (data[i] != 0.0d && i < total - 3) {
                if (data[i] > max) {
                    max = data[i];
                    max_mag_index = i;
                }
                i++;
            }
            if (max_mag_index != -1) {
                temp[top_count].index = max_mag_index;
                temp[top_count].value = max;
                if (hamming != null) {
                    temp[top_count].extra = hamming[max_mag_index];
                }
                top_count++;
                // Once the array is full the count is held at max_peak_count-1, so each later run
                // overwrites the last slot and at most max_peak_count-1 peaks are returned.
                if (top_count >= max_peak_count) {
                    top_count--;
                }
            }
        }
        // The whole array is sorted, unused slots included; their value is 0, below any recorded
        // maximum, so they sort to the end.
        quickSortPeaks(temp, 0, temp.length - 1);
        if (top_count >= max_peak_count) {
            top_count = max_peak_count;
        }
        for (int pk = 0; pk < top_count; pk++) {
            frequency[pk] = (double) temp[pk].index;
            magnitude[pk] = temp[pk].value;
            if (hamming != null) {
                hamming[pk] = temp[pk].extra;
            }
        }
        return top_count;
    }

    /**
     * coefficient must hold at least 2^log_size + 2 values, since the packed output reaches index
     * 2^log_size + 1; a log_size above 19 returns with coefficient unchanged.
     */
    public void transform(double[] coefficient, int log_size) {
        int sampleSize = 1 << log_size;
        if (sampleSize <= this.size && log_size <= this.LOG2_SIZE) {
            if (sampleSize != this.lastSize) {
                int tableDim = 4;
                // At each level tableDim is 2^log and entry j, for j from 2 to 2^log/8, holds cos
                // and sin of (j-1)·2π/2^log and of triple that; log 4 stores only j = 2.
                for (int log = 3; log <= log_size; log++) {
                    tableDim <<= 1;
                    int table_size = tableDim >> 3;
                    double delta = this.TWO_PI / (double) tableDim;
                    this.sinTable[log] = new double[table_size + 1];
                    this.sinTripleTable[log] = new double[table_size + 1];
                    this.cosTable[log] = new double[table_size + 1];
                    this.cosTripleTable[log] = new double[table_size + 1];
                    if (this.sinTable[log] == null || this.sinTripleTable[log] == null
                            || this.cosTable[log] == null || this.cosTripleTable[log] == null) {
                        return;
                    }
                    double angle = delta;
                    for (int j = 2; j <= table_size; j++) {
                        double ctrm = angle + angle + angle;
                        this.cosTable[log][j] = Math.cos(angle);
                        this.sinTable[log][j] = Math.sin(angle);
                        this.cosTripleTable[log][j] = Math.cos(ctrm);
                        this.sinTripleTable[log][j] = Math.sin(ctrm);
                        angle += delta;
                    }
                }
                this.lastSize = sampleSize;
                this.lastLog2 = log_size;
            }
            // The passes below work on a clone, and the result is written back into coefficient at
            // the end.
            this.buffer = coefficient.clone();
            double[] buf = this.buffer;

            // bit-reversal permutation (1-based indices)
            int j2 = 1;
            // Swapping only when i3 < j2 exchanges each pair once; for 8 points, 0-based positions
            // 1 and 4 trade places, and so do 3 and 6.
            for (int i3 = 1; i3 <= sampleSize - 1; i3++) {
                if (i3 < j2) {
                    double k = buf[j2 - 1];
                    buf[j2 - 1] = buf[i3 - 1];
                    buf[i3 - 1] = k;
                }
                int m = sampleSize >> 1;
                while (m < j2) {
                    j2 -= m;
                    m >>= 1;
                }
                j2 += m;
            }

            // length-2 butterflies
            int is = 1;
            int id = 4;
            do {
                // The first pass pairs (0,1), (4,5), (8,9) and so on; the next starts at i0 = 7,
                // pairing (6,7), (22,23), following the split-radix index pattern.
                for (int i0 = is; i0 <= sampleSize; i0 += id) {
                    double t = buf[i0 - 1];
                    buf[i0 - 1] = buf[i0] + t;
                    buf[i0] = t - buf[i0];
                }
                is = (id << 1) - 1;
                id <<= 2;
            } while (is < sampleSize);

            // split-radix stages
            int log = 2;
            int dim = 2;
            // Each level works on blocks of dim = 2^log. The first inner loop does the
            // twiddle-free butterflies and the 1/√2 rotation. The second applies table twiddles
            // for j = 2..dim/8.
            while (log <= log_size) {
                dim <<= 1;
                int dim4 = dim >> 2;
                int dim8 = dim >> 3;
                int firstId = dim << 1;
                is = 0;
                id = firstId;
                do {
                    for (int i0 = is; i0 < sampleSize; i0 += id) {
                        int i1 = i0 + 1;
                        int i2 = i1 + dim4;
                        int i3 = i2 + dim4;
                        int i4 = i3 + dim4;
                        double t1 = buf[i4 - 1] + buf[i3 - 1];
                        buf[i4 - 1] -= buf[i3 - 1];
                        buf[i3 - 1] = buf[i1 - 1] - t1;
                        buf[i1 - 1] += t1;
                        if (dim4 != 1) {
                            int e3 = i3 + dim8 - 1;
                            int e4 = i4 + dim8 - 1;
                            double data0e = (buf[e3] + buf[e4]) / this.SQRT_2;
                            double dataNe = (buf[e3] - buf[e4]) / this.SQRT_2;
                            int e2 = i2 + dim8 - 1;
                            buf[e4] = buf[e2] - data0e;
                            buf[e3] = -buf[e2] - data0e;
                            int e1 = i1 + dim8 - 1;
                            buf[e2] = buf[e1] - dataNe;
                            buf[e1] += dataNe;
                        }
                    }
                    is = (id << 1) - dim;
                    id <<= 2;
                } while (is < sampleSize);

                for (int j = 2; j <= dim8; j++) {
                    double cc1 = this.cosTable[log][j];
                    double ss1 = this.sinTable[log][j];
                    double cc3 = this.cosTripleTable[log][j];
                    double ss3 = this.sinTripleTable[log][j];
                    is = 0;
                    id = firstId;
                    do {
                        for (int i0 = is; i0 < sampleSize; i0 += id) {
                            int i1 = i0 + j;
                            int i2 = i1 + dim4;
                            int i3 = i2 + dim4;
                            int i4 = i3 + dim4;
                            int i5 = i0 + dim4 - j + 2;
                            int i6 = i5 + dim4;
                            int i7 = i6 + dim4;
                            int i8 = i7 + dim4;
                            double r1 = buf[i3 - 1] * cc1 + buf[i7 - 1] * ss1;
                            double q1 = buf[i7 - 1] * cc1 - buf[i3 - 1] * ss1;
                            double r3 = buf[i4 - 1] * cc3 + buf[i8 - 1] * ss3;
                            double q3 = buf[i8 - 1] * cc3 - buf[i4 - 1] * ss3;
                            double sumR = r1 + r3;
                            double sumQ = q1 + q3;
                            double diffR = r1 - r3;
                            double diffQ = q1 - q3;
                            double x6 = buf[i6 - 1] + sumQ;
                            buf[i3 - 1] = sumQ - buf[i6 - 1];
                            buf[i8 - 1] = x6;
                            double x2 = buf[i2 - 1] - diffR;
                            buf[i7 - 1] = -buf[i2 - 1] - diffR;
                            buf[i4 - 1] = x2;
                            double x1 = buf[i1 - 1] + sumR;
                            buf[i6 - 1] = buf[i1 - 1] - sumR;
                            buf[i1 - 1] = x1;
                            double x5 = buf[i5 - 1] + diffQ;
                            buf[i5 - 1] -= diffQ;
                            buf[i2 - 1] = x5;
                        }
                        is = (id << 1) - dim;
                        id <<= 2;
                    } while (is < sampleSize);
                }
                log++;
            }

            // pack as interleaved real/imaginary pairs
            int Nd2 = sampleSize >> 1;
            // DC goes to slot 0 and the middle term to slot sampleSize, each with a zero partner,
            // while bin k pairs buf[k] with buf[sampleSize-k]; for 8 points slots 2 and 3 get
            // buf[1] and buf[7].
            coefficient[0] = buf[0];
            coefficient[1] = 0.0d;
            coefficient[sampleSize] = buf[Nd2];
            coefficient[sampleSize + 1] = 0.0d;
            int k2 = 1;
            int out = 2;
            while (k2 < Nd2) {
                coefficient[out] = buf[k2];
                coefficient[out + 1] = buf[sampleSize - k2];
                k2++;
                out += 2;
            }
        }
    }

    public void quickSortPeaks(Peak[] peak, int lo0, int hi0) {
        int lo = lo0;
        int hi = hi0;
        // Sorts by descending value: lo stops at the first value not above the pivot, hi at the
        // first not below, and swaps copy fields so Peak objects stay in their slots.
        double mid = peak[(lo0 + hi0) / 2].value;
        while (lo < hi) {
            while (peak[lo].value > mid) {
                lo++;
            }
            while (peak[hi].value < mid) {
                hi--;
            }
            if (hi >= lo) {
                Peak p = new Peak();
                p.copyFrom(peak[lo]);
                peak[lo].copyFrom(peak[hi]);
                peak[hi].copyFrom(p);
                lo++;
                hi--;
            }
        }
        if (lo0 < hi) {
            quickSortPeaks(peak, lo0, hi);
        }
        if (lo < hi0) {
            quickSortPeaks(peak, lo, hi0);
        }
    }

    /**
     * Clamps negatives to zero, scales the first count entries so the largest becomes max, and
     * returns that largest value: [-2, 1, 4] with max 100 becomes [0, 25, 100] and returns 4.
     * Input with no positive entry stays zero and returns 1.
     */
    public double normalize(double[] coefficients, int count, double max) {
        double max_element = 0.0d;
        for (int i = 0; i < count; i++) {
            double temp = coefficients[i] < 0.0d ? 0.0d : coefficients[i];
            if (temp > max_element) {
                max_element = temp;
            }
            coefficients[i] = temp;
        }
        if (max_element == 0.0d) {
            return 1.0d;
        }
        for (int i = 0; i < count; i++) {
            coefficients[i] = (coefficients[i] * max) / max_element;
        }
        return max_element;
    }
}
