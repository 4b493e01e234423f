/*
 * Runnable for AnalyzingActivity that stops the wave animation and only then calls
 * finishAnalyzing.
 */
package com.bralelin.IntentionMotivator;

class AnalyzingRunnable implements Runnable {

    final AnalyzingActivity activity;

    AnalyzingRunnable(AnalyzingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.waveView.stopAnimation();
        activity.finishAnalyzing();
    }
}
