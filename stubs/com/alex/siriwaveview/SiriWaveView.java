// Stand-in for com.alex.siriwaveview's SiriWaveView (not served here): a View drawing a sine wave that moves while animated.
package com.alex.siriwaveview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class SiriWaveView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private ValueAnimator animator;
    private float phase;
    private int waveHeight = 30;

    public SiriWaveView(Context context) {
        this(context, null);
    }

    public SiriWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.WHITE);
    }

    public void setWaveHeight(int waveHeight) {
        this.waveHeight = waveHeight;
        invalidate();
    }

    /** Starts moving the wave. */
    public void startAnimation() {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI));
            animator.setDuration(1000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(a -> {
                phase = (float) a.getAnimatedValue();
                invalidate();
            });
        }
        animator.start();
    }

    /** Stops the wave where it is. */
    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        float mid = getHeight() / 2f;
        path.reset();
        path.moveTo(0, mid);
        for (int x = 0; x <= width; x += 4) {
            path.lineTo(x, mid + waveHeight * (float) Math.sin(phase + x * 4 * Math.PI / Math.max(width, 1)));
        }
        canvas.drawPath(path, paint);
    }
}
