package com.bralelin.IntentionMotivator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bralelin.IntentionMotivator.common.BaseApp;
import com.bralelin.IntentionMotivator.common.MotivatorApp;
import com.bralelin.IntentionMotivator.model.Category;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

/**
 * The experience walk: Yes, Remove, Skip, play/pause and back.
 */
@RunWith(RobolectricTestRunner.class)
public class ExperienceTest {

    private MyExperienceActivity activity;

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.allowMedia();
        BaseApp.categories = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            BaseApp.categories.add(new Category("Line " + i, 0));
        }
        MotivatorApp.birthName = "Asha";
        MotivatorApp.isPremium = false;
        activity = Robolectric.buildActivity(MyExperienceActivity.class).setup().get();
    }

    private String shown() {
        return ((TextView) activity.findViewById(R.id.tvExplorationData)).getText().toString();
    }

    /**
     * Moves the paused main looper on by ms, running any delayed posts that fall due in that time.
     */
    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void assertOpensIntention() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntentionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void yesAndRemoveWalkTheListToIntention() {
        assertEquals("Welcome Asha", ((TextView) activity.findViewById(R.id.tvWelcome)).getText().toString());
        assertEquals("Line 0", shown());
        assertTrue(activity.player.isPlaying());
        for (int i = 0; i < 6; i++) {
            if (i == 2) {
                activity.findViewById(R.id.tvRemove).performClick();
                assertTrue(activity.soundPlayer.isPlaying());
                assertFalse(activity.player.isPlaying());
                assertEquals(View.VISIBLE, activity.findViewById(R.id.vBlackTrancRed).getVisibility());
                // After 3100 ms the overlay is hidden again and the main music is back, with the
                // confirmation dialog showing.
                idle(3100);
                assertEquals(View.GONE, activity.findViewById(R.id.vBlackTrancRed).getVisibility());
                assertTrue(activity.player.isPlaying());
                Dialog dialog = ShadowDialog.getLatestDialog();
                assertEquals(activity.getString(R.string.st_dd_remove_exp),
                        ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
                dialog.findViewById(R.id.tvSubmit).performClick();
            } else {
                activity.findViewById(R.id.tvYes).performClick();
                // 1300 ms lets the delay after Yes pass before the next line is checked.
                idle(1300);
            }
            assertEquals("Line " + (i + 1), shown());
        }
        // Yes on the seventh line, index 6, ends the walk instead of moving on.
        activity.findViewById(R.id.tvYes).performClick();
        assertOpensIntention();
        assertFalse(activity.player.isPlaying());
        for (int i = 0; i < 7; i++) {
            assertEquals(i == 2 ? 0 : 1, BaseApp.categories.get(i).getStatus());
        }
    }

    @Test
    public void skipAndOkOnTheLastItemOpenIntention() {
        // Skip on the first line opens IntentionActivity at once, with no walk.
        activity.findViewById(R.id.tvSkip).performClick();
        assertOpensIntention();

        activity = Robolectric.buildActivity(MyExperienceActivity.class).setup().get();
        // Setting index to 6 jumps to the last line, so confirming a removal there ends the walk
        // instead of moving on.
        activity.index = 6;
        activity.findViewById(R.id.tvRemove).performClick();
        idle(3100);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit).performClick();
        assertOpensIntention();
    }

    @Test
    public void playPauseTogglesMusicAndBackClearsPremium() {
        activity.findViewById(R.id.ivPlayPause).performClick();
        assertFalse(activity.player.isPlaying());
        activity.findViewById(R.id.ivPlayPause).performClick();
        assertTrue(activity.player.isPlaying());
        // Back is pressed with premium set, so the next assert shows that back clears the flag.
        MotivatorApp.isPremium = true;
        activity.onBackPressed();
        assertFalse(MotivatorApp.isPremium);
        assertTrue(activity.isFinishing());
    }
}
