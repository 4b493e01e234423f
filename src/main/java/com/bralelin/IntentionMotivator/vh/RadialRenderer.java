package com.bralelin.IntentionMotivator.vh;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Draws for DrawRadial around a ring in the middle of the canvas: toXPositions turns axis values
 * into angles and marks each with a tick on the ring; plot draws values as bars pointing outwards.
 */
class RadialRenderer {

    private Canvas canvas;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    RadialRenderer() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        paint.setColor(Color.WHITE);
    }

    void setCanvas(Canvas canvas) {
        this.canvas = canvas;
    }

    private float ringRadius() {
        // The ring uses a quarter of the shorter side. Bars in plot can then grow by another
        // quarter and still end inside the canvas.
        return Math.min(canvas.getWidth(), canvas.getHeight()) / 4f;
    }

    private void drawRay(double degrees, float from, float to) {
        float cx = canvas.getWidth() / 2f, cy = canvas.getHeight() / 2f;
        // Canvas y grows downward, so rising degrees turn clockwise on screen.
        float cos = (float) Math.cos(Math.toRadians(degrees)), sin = (float) Math.sin(Math.toRadians(degrees));
        canvas.drawLine(cx + from * cos, cy + from * sin, cx + to * cos, cy + to * sin, paint);
    }

    /**
     * Spreads the first count values over a turn (evenly spaced values get even angles, the largest
     * one step short of 360), draws the ring with a tick at each angle and returns the angles.
     */
    int[] toXPositions(double[] values, int count) {
        double max = 0;
        for (int i = 0; i < count; i++) {
            max = Math.max(max, values[i]);
        }
        // Scaling by count/(count-1) puts the largest value one step short of a full turn. For
        // values 0, 90, 180, 270 (count 4, max 270) the span is 360, so the angles are 0, 90, 180,
        // 270. With one value, or with no value above zero, the span stays 0 and every angle is 0.
        double span = count > 1 ? max * count / (count - 1) : 0;
        float r = ringRadius();
        canvas.drawCircle(canvas.getWidth() / 2f, canvas.getHeight() / 2f, r, paint);
        int[] x = new int[count];
        for (int i = 0; i < count; i++) {
            // The cast truncates toward zero, so an angle such as 89.9 becomes 89.
            x[i] = span > 0 ? (int) (values[i] * 360 / span) : 0;
            drawRay(x[i], r * 0.9f, r);
        }
        return x;
    }

    /**
     * Draws the first n values as bars evenly around the ring from the first axis angle, scaled so
     * the largest reaches the edge of the canvas.
     */
    void plot(int[] x, double[] values, int n) {
        double max = 0;
        for (int i = 0; i < n; i++) {
            max = Math.max(max, Math.abs(values[i]));
        }
        // When every value is zero, nothing is drawn, because the division by max below would
        // fail.
        if (max == 0) return;
        float r = ringRadius();
        int start = x.length > 0 ? x[0] : 0;
        for (int i = 0; i < n; i++) {
            // A bar runs from r to r + r·|v|/max. The largest value therefore ends at 2r, which is
            // half the shorter side.
            drawRay(start + 360.0 * i / n, r, r + (float) (r * Math.abs(values[i]) / max));
        }
    }
}
