/*
 * Click handler for a dialog in EnergyEnhancementActivity that first pauses the background track,
 * then branches on the premium flag, and finally closes both the dialog and the activity.
 */
package com.bralelin.IntentionMotivator;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.bralelin.IntentionMotivator.common.MotivatorApp;

class EnergyEnhancementDialogListener implements View.OnClickListener {
    final EnergyEnhancementActivity activity;
    final Dialog dialog;

    EnergyEnhancementDialogListener(EnergyEnhancementActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (activity.backgroundPlayer.isPlaying()) {
            // Pausing goes through the play/pause button's own click handling rather than the
            // player directly.
            activity.playPauseButton.performClick();
        }
        // Premium: the flag is cleared and the activity just finishes; otherwise SummaryActivity
        // is started before finishing.
        if (MotivatorApp.isPremium) {
            MotivatorApp.isPremium = false;
        } else {
            Intent intent = new Intent(activity, SummaryActivity.class);
            activity.startActivity(intent);
        }
        dialog.dismiss();
        activity.finish();
    }
}
