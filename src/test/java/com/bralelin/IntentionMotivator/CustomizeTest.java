/*
 * Tests the intention grid on CustomizeExperienceActivity, where tapping a cell toggles its
 * overlay; Begin hands the toggles to BaseApp.intentionList as progress values; the drawer and
 * back buttons; and the timing of the hint's blink. Pausing the choreographer in setUp makes
 * animation frames follow the looper clock, which TestSupport.runFor moves on in milliseconds.
 * screen and grid are rebuilt for every test.
 */
package com.bralelin.IntentionMotivator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralelin.IntentionMotivator.common.BaseApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;


/**
 * Customize experience: the intention grid, its toggles, the blinking hint, Begin, back and the drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomizeTest {

    private CustomizeExperienceActivity screen;
    private GridView grid;

    @Before
    public void setUp() {
        TestSupport.server();
        // Frames follow the clock, so the blink takes its own time.
        ShadowChoreographer.setPaused(true);
        screen = Robolectric.buildActivity(CustomizeExperienceActivity.class).setup().get();
        grid = screen.findViewById(R.id.mGridView);
        // The hint test counts from here, so 100 ms have already passed when it starts.
        TestSupport.runFor(100);
    }

    /**
     * getChildAt counts only the views on screen, so the adapter position is shifted by
     * getFirstVisiblePosition; with all six cells visible that shift is 0.
     */
    private View cell(int position) {
        return grid.getChildAt(position - grid.getFirstVisiblePosition());
    }

    @Test
    public void gridTogglesAndBeginHandsListToShow() {
        assertEquals(6, grid.getCount());
        String[] names = {"Health", "Wealth", "Love", "Career", "Peace", "Joy"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) cell(i).findViewById(R.id.tvExpName)).getText().toString());
            assertNotNull(((ImageView) cell(i).findViewById(R.id.ivExp)).getDrawable());
            assertEquals(View.INVISIBLE, cell(i).findViewById(R.id.ivExpOver).getVisibility());
        }
        // Three taps on cell 2 ("Love") show, hide and show its overlay again, so it ends
        // selected.
        for (int expected : new int[]{View.VISIBLE, View.INVISIBLE, View.VISIBLE}) {
            grid.performItemClick(cell(2), 2, 2);
            TestSupport.runFor(100);
            assertEquals(expected, cell(2).findViewById(R.id.ivExpOver).getVisibility());
        }

        screen.findViewById(R.id.tvBegin).performClick();
        assertEquals(ShowSummaryAnimationActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(6, BaseApp.intentionList.size());
        // After those three taps Love holds progress 1 while untouched Health holds 0, which shows
        // Begin copied the toggle state.
        assertEquals(1, BaseApp.intentionList.get(2).getProgress());
        assertEquals(0, BaseApp.intentionList.get(0).getProgress());

        screen.findViewById(R.id.ivDrawer).performClick();
        assertEquals(CustomNavigationActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.ivBack).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void hintBlinksAfterFourSecondsThenHides() {
        View hint = screen.findViewById(R.id.tvToast);
        // With the 100 ms from setUp the clock reaches 3950 ms here, and the hint is still visible
        // with no animation on it.
        TestSupport.runFor(3850);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertNull(hint.getAnimation());
        TestSupport.runFor(200);
        // At 4150 ms the hint carries screen.blinkAnimation, so the blink starts somewhere between
        // 3950 and 4150 ms.
        assertSame(screen.blinkAnimation, hint.getAnimation());
        assertEquals(View.VISIBLE, hint.getVisibility());
        // By 9150 ms the hint has been set to GONE.
        TestSupport.runFor(5000);
        assertEquals(View.GONE, hint.getVisibility());
    }
}
