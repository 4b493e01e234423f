/*
 * Covers EnergyEnhancementActivity: the four-row track list; a row tap that marks the row, starts
 * trackPlayer, pauses backgroundPlayer and stores the track in BaseApp.energyTrackResId; the Add
 * confirmation and its OK path; and replaying a stored track on open. setUp sets energyTrackResId
 * to 0 and premium to false because both are static and would otherwise carry over between tests.
 */
package com.bralelin.IntentionMotivator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bralelin.IntentionMotivator.common.BaseApp;
import com.bralelin.IntentionMotivator.common.MotivatorApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Choosing an energy track, the thank-you dialog and replaying the stored track.
 */
@RunWith(RobolectricTestRunner.class)
public class EnergyTest {

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.allowMedia();
        MotivatorApp.isPremium = false;
        BaseApp.energyTrackResId = 0;
    }

    private EnergyEnhancementActivity open() {
        return Robolectric.buildActivity(EnergyEnhancementActivity.class).setup().get();
    }

    /**
     * Builds the row view from the adapter and passes it to performItemClick with the row as both
     * position and id, which fires the list's item listener the way a tap would.
     */
    private void choose(EnergyEnhancementActivity activity, int row) {
        ListView list = activity.findViewById(R.id.lvEnergyList);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    @Test
    public void tapMarksTheRowPlaysTheTrackAndPausesBackground() {
        EnergyEnhancementActivity activity = open();
        assertEquals(4, ((ListView) activity.findViewById(R.id.lvEnergyList)).getAdapter().getCount());
        // Add stays hidden until a track has been chosen.
        assertEquals(View.GONE, activity.findViewById(R.id.tvAdd).getVisibility());
        assertTrue(activity.backgroundPlayer.isPlaying());
        choose(activity, 1);
        assertEquals(1, activity.energyItems.get(1).getProgress());
        assertTrue(activity.trackPlayer.isPlaying());
        assertFalse(activity.backgroundPlayer.isPlaying());
        // Row 1 stores R.raw.energy_beta, the track named Beta Waves in the dialog below.
        assertEquals(R.raw.energy_beta, BaseApp.energyTrackResId);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvAdd).getVisibility());
    }

    @Test
    public void addThanksForTheTrackAndOkOpensSummaryUnlessPremium() {
        // The same flow runs once without and once with premium, each time on a new activity; the
        // dialog text is the same in both passes.
        for (boolean premium : new boolean[]{false, true}) {
            MotivatorApp.isPremium = premium;
            EnergyEnhancementActivity activity = open();
            choose(activity, 1);
            activity.findViewById(R.id.tvAdd).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("Thank you for choosing Beta Waves. It has been added to your experience.",
                    ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
            dialog.findViewById(R.id.tvSubmit).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // OK without premium opens SummaryActivity; with premium it only finishes, so next is
            // null.
            assertEquals(premium ? null : SummaryActivity.class.getName(),
                    next == null ? null : next.getComponent().getClassName());
            assertTrue(activity.isFinishing());
            // Both passes end with isPremium false, so OK leaves the flag cleared whatever it was
            // before.
            assertFalse(MotivatorApp.isPremium);
        }
    }

    @Test
    public void reopeningReplaysTheStoredTrack() {
        // With Theta preset before opening, the screen plays it at once, marks row 2 and shows Add
        // without any tap.
        BaseApp.energyTrackResId = R.raw.energy_theta;
        EnergyEnhancementActivity activity = open();
        assertTrue(activity.trackPlayer.isPlaying());
        assertEquals("Theta Waves", activity.selectedTitle);
        assertEquals(1, activity.energyItems.get(2).getProgress());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvAdd).getVisibility());
    }
}
