/*
 * Counts recording seconds upward on the activity's shared elapsedSeconds and shows them as two
 * digits. On finish it resets the display to "15" and reports the end of recording to the
 * activity. It then makes the record, play and next controls clickable again, shows the play
 * layout and restores the white mic icon and label. elapsedSeconds is only ever incremented here,
 * never reset.
 */
package com.bralelin.IntentionMotivator;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;

class CountdownResetTimer extends CountDownTimer {

    private final VoiceHarmonicRemedyActivity activity;

    CountdownResetTimer(VoiceHarmonicRemedyActivity activity,long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {

        this.activity.secondCountView.setText("15");
        this.activity.onRecordingFinished();
        this.activity.recordLayout.setClickable(true);
        this.activity.recordPlayLayout.setClickable(true);
        this.activity.nextView.setClickable(true);
        this.activity.recordPlayLayout.setVisibility(View.VISIBLE);
        this.activity.recordIconView.setImageResource(R.drawable.ic_mice_white);
        this.activity.recordLabelView.setTextColor(Color.parseColor("#ffffff"));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The counter goes up one per tick. For example, 7 is shown as "07" and 12 as "12".
        activity.elapsedSeconds++;
        if (this.activity.elapsedSeconds >= 10)
            this.activity.secondCountView.setText("" + this.activity.elapsedSeconds);
        else
            this.activity.secondCountView.setText("0" + this.activity.elapsedSeconds);
    }


}
