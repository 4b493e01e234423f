/*
 * Image view that plots audio or image data through a RadialRenderer according to the current
 * DrawType. In onDraw, voice draws the recorder's summed spectrum and formant values while
 * AudioState is active, image draws random noise and then the image histogram, imageSt draws only
 * the histogram, and nothing draws an idle axis. Animated cases repaint themselves with
 * postInvalidateDelayed(frameDelay). Data series are shrunk with downsampleMinMax before plotting.
 */
package com.bralelin.IntentionMotivator.vh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bralelin.IntentionMotivator.synth.ImageSpectrum;
import com.bralelin.IntentionMotivator.synth.RealFft;

public class DrawRadial extends AppCompatImageView {

    /**
     * One renderer is shared by every draw method, and each method hands it the current canvas
     * first.
     */
    RadialRenderer radialRenderer = new RadialRenderer();
    /**
     * Static, so pausing one view's rendering changes the frame delay for every DrawRadial until a
     * draw type is set again.
     */
    static int frameDelay = 600;
    Paint paint = new Paint();
    private DrawType drawType;

    public enum DrawType {
        nothing, voice, image, imageSt,
    }

    public DrawRadial(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawType = DrawType.nothing;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
    }

    private int measureTextHeight(String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }

    private int measureTextWidth(String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.width();
    }

    private void drawFormantText(Canvas canvas) {
        float oldTextSize = paint.getTextSize();
        // The old text size is restored at the end so the other plots keep the paint's size.
        paint.setTextSize(18f);
        paint.setColor(Color.WHITE);
        int lineHeight = measureTextHeight("0") + 3;
        int textWidth = measureTextWidth("0000");
        // n is capped by binCount, so only bins that computeSpectrum filled are printed; the
        // heading sits on row 6 and the values start on row 8.
        int n = Math.min(AudioState.formantCount, AudioState.service.binCount);
        for (int i = 0; i < n; i++) {
            if (i == 0) canvas.drawText("Formants (hz)", textWidth, lineHeight * 6, paint);
            canvas.drawText(String.format("%8.2f", AudioState.service.realPart[i]), textWidth, lineHeight * (i + 8), paint);
        }
        paint.setTextSize(oldTextSize);
    }

    private void drawBars(Canvas canvas) {
        radialRenderer.setCanvas(canvas);
        final int m = 20;
        int n = 200;
        double[] transientXValues = new double[m];
        double[] transientValues = ImageSpectrum.getHistogram();
        // The histogram is shrunk to 200 values (100 min/max pairs), while only the 20 x indices 0
        // to 19 are converted.
        transientValues = downsampleMinMax(transientValues, n);

        for (int i = 0; i < m; i++) {
            transientXValues[i] = i;
        }
        int[] transientX = radialRenderer.toXPositions(transientXValues, transientXValues.length);
        radialRenderer.plot(transientX, transientValues, n);
    }

    private void drawIdleWave(Canvas canvas) {
        final int m = 18;
        radialRenderer.setCanvas(canvas);
        double[] x = new double[m];
        for (int i = 0; i < m; i++) {x[i] = i * 20;}
        radialRenderer.toXPositions(x, x.length);
    }

    private void drawNoise(Canvas canvas) {
        radialRenderer.setCanvas(canvas);
        final int m = 1;
        double[] xNoiseValues = new double[m];
        int len = 8192;
        final int n = 256;
        double[] noise = new double[len];
        for (int i = 0; i < noise.length; i++) {noise[i] = Math.random();}
        // the reduced copy is not used; the full noise array is drawn
        downsampleMinMax(noise, n);
        // Calculate x noise values
        for (int i = 0; i < xNoiseValues.length; i++) {
            // Integer math; with m = 1 only i = 0 runs, giving 0 (i = 1 would give 44100 / 16 =
            // 2756).
            xNoiseValues[i] = (2048 * i * 44100 / 2048) / 16;
        }
        int[] xNoise = radialRenderer.toXPositions(xNoiseValues, xNoiseValues.length);
        radialRenderer.plot(xNoise, noise, n);

    }

    public void pauseRendering() {
        // 900000000 ms is about ten days, so a case that reschedules from the draw posted here
        // waits that long for its next frame.
        frameDelay = 900000000;
        postInvalidate();
    }

    void drawSpectrum(Canvas canvas) {
        radialRenderer.setCanvas(canvas);
        final int len = AudioState.service.fftSize;
        // With fftSize 4096, the spectrum becomes 512 values and the 36 x marks sit at bins 0,
        // 113, ..., 3955, since 4096 / 36 = 113 in integer division.
        int n = len / 8;
        int m = 36;
        double[] xw = new double[m];
        double[] rValues = AudioState.service.summedSpectrum;
        rValues = downsampleMinMax(rValues, n);
        for (int i = 0; i < m; i++) {
            xw[i] = RealFft.binFrequency((len / m) * i, AudioState.service.activeSampleRate, len);
        }
        int[] x = radialRenderer.toXPositions(xw, xw.length);
        radialRenderer.plot(x, rValues, n);
    }

    // Reduces the input to minLength values: the minimum and maximum of each bucket
    double[] downsampleMinMax(double[] input, final int minLength) {
        double[] output = new double[minLength];
        final int width2 = minLength / 2;
        int len = input.length;
        // Worked case: 4096 values into 512 gives 256 buckets of 16, and each bucket writes its
        // min and then its max into slots 2b and 2b + 1. A non-empty input shorter than minLength
        // / 2 gives bucketSize 0, which leaves every slot at the Float sentinels; a minLength
        // below 2 makes this division throw ArithmeticException.
        int bucketSize = len / width2;

        for (int bucket = 0, bucketStart = 0; bucketStart < len && bucket < width2; bucket++, bucketStart = bucket * bucketSize) {

            double minValue = Float.MAX_VALUE;
            double maxValue = -Float.MAX_VALUE;
            //process each bucket
            for (int i = 0; i < bucketSize && i + bucketStart < len; i++) {
                if (input[i + bucketStart] > maxValue) {
                    maxValue = input[i + bucketStart];
                }
                if (input[i + bucketStart] < minValue) {
                    minValue = input[i + bucketStart];
                }
            }
            // A trailing partial bucket past the width2 full ones is left out, so none wraps onto
            // the start.
            output[(bucket * 2 + 0) % minLength] = minValue;
            output[(bucket * 2 + 1) % minLength] = maxValue;
        }
        return output;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        switch (drawType) {
            case voice:
                if (AudioState.isActive()) {
                    drawSpectrum(canvas);
                    drawFormantText(canvas);
                    // Repainting is only rescheduled while AudioState is active, so an inactive
                    // voice view draws the idle wave once and stops.
                    postInvalidateDelayed(frameDelay);
                    break;
                }
                // not active: falls through to the idle wave
            case nothing:
                drawIdleWave(canvas);
                break;
            case image:
                drawNoise(canvas);
                // image redraws its noise every frameDelay and, by falling through, adds the
                // histogram once it is ready; imageSt draws it once per invalidate.
                postInvalidateDelayed(frameDelay);
                // falls through
            case imageSt:
                if (ImageSpectrum.isReady()) {
                    drawBars(canvas);
                }
                break;
            default:
                break;
        }
    }

    public void setDrawType(DrawType drawType) {
        this.drawType = drawType;
        // frameDelay is static, so this undoes pauseRendering for every view; postInvalidate may
        // be called from any thread.
        frameDelay = 600;
        postInvalidate();//redraw it!

    }
}
