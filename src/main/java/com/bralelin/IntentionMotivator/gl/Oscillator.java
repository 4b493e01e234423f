/*
 * Produces a value that moves by a fixed step on each update, reverses at either end and flags the
 * update on which it reversed.
 */
package com.bralelin.IntentionMotivator.gl;

public class Oscillator {
    private float value;

    private boolean bounced = false;

    private float minValue;
    private float maxValue;

    private float direction;
    private float step;

    public Oscillator( float startValue , float endValue , float delta ) {
        value = startValue;
        minValue = startValue;
        maxValue = endValue;
        step = delta;

        direction = 1f;
    }

    private void advance() {
        value += ( direction * step );
    }

    public boolean hasBounced() {
        return bounced;
    }

    public float update() {
        bounced = false;
        advance();

        // On crossing an end the step is undone: 0.7692 + 0.0018 = 0.771 reaches 0.77, so the
        // direction flips and the value returns to about 0.7692.
        if (direction == 1 & value >= maxValue) {
            direction = -1;
            advance();
            bounced = true;
        }
        else if (direction == -1 & value <= minValue) {
            direction = 1;
            advance();
            bounced = true;
        }

        return value;
    }

}
