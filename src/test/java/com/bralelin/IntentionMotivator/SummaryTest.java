/*
 * Robolectric tests of SummaryActivity, which builds its text and players from static state in
 * MotivatorApp and BaseApp. setUp fills those statics before the activity is built, and the
 * expected summary comes from them. One test walks the track, brain and harmonic sources: starting
 * one stops the others, and a second tap stops the one tapped. The other test checks the summary
 * text and where Yes and Remove lead. tearDown stops the static AudioState playback so no harmonic
 * runs on into the next test.
 */
package com.bralelin.IntentionMotivator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.bralelin.IntentionMotivator.common.BaseApp;
import com.bralelin.IntentionMotivator.common.MotivatorApp;
import com.bralelin.IntentionMotivator.model.Category;
import com.bralelin.IntentionMotivator.vh.AudioState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The summary: what it says, its three players, Yes and Remove.
 */
@RunWith(RobolectricTestRunner.class)
public class SummaryTest {

    private SummaryActivity activity;

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.allowMedia();
        // Reset so the later assertion that Yes sets the flag cannot pass on a value left by
        // another test.
        MotivatorApp.isPremium = false;
        MotivatorApp.birthName = "Asha";
        MotivatorApp.birthPlace = "Pune";
        MotivatorApp.birthDate = "12/03/1990";
        BaseApp.categories = new ArrayList<>();
        BaseApp.categories.add(new Category("Calm mind", 1));
        // Its second argument is 0, and the expected summary leaves it out, while both categories
        // with 1 appear in list order.
        BaseApp.categories.add(new Category("Restless days", 0));
        BaseApp.categories.add(new Category("Good luck", 1));
        BaseApp.lastMessage = "Be calm";
        BaseApp.energyTrackResId = R.raw.energy_alpha;
        // setup() takes the activity through create, start and resume, and the track player is
        // already playing when it returns.
        activity = Robolectric.buildActivity(SummaryActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        AudioState.stopPlayback();
    }

    @Test
    public void theThreePlayersPlayOneAtATime() {
        assertTrue(activity.trackPlayer.isPlaying());
        activity.brainButton.performClick();
        assertTrue(activity.brainPlayer.isPlaying());
        assertFalse(activity.trackPlayer.isPlaying());
        activity.harmonicButton.performClick();
        assertTrue(AudioState.isActive());
        assertFalse(activity.brainPlayer.isPlaying());
        // Play/pause brings the track back and ends the harmonic, the same way the other two
        // buttons take over from each other.
        activity.playPauseButton.performClick();
        assertTrue(activity.trackPlayer.isPlaying());
        assertFalse(AudioState.isActive());
        activity.playPauseButton.performClick();
        assertFalse(activity.trackPlayer.isPlaying());
        // Two taps on the same button: the first starts its player and the second stops it again.
        activity.brainButton.performClick();
        activity.brainButton.performClick();
        assertFalse(activity.brainPlayer.isPlaying());
        activity.harmonicButton.performClick();
        activity.harmonicButton.performClick();
        assertFalse(AudioState.isActive());
    }

    @Test
    public void showsTheSummaryYesOpensCustomizeAsPremiumRemoveOpensExperience() {
        assertEquals("Asha", ((TextView) activity.findViewById(R.id.tvUserName)).getText().toString());
        // The expected text is name, place and date in one sentence, then each kept category and
        // the last message, with a blank line between the parts.
        assertEquals("My name is Asha and I was born in Pune on the 12/03/1990\n\nCalm mind\n\nGood luck"
                        + "\n\nMy intention goal for this session is this Be calm",
                ((TextView) activity.findViewById(R.id.tvSummaryString)).getText().toString());
        activity.yesView.performClick();
        assertEquals(CustomizeExperienceActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(MotivatorApp.isPremium);
        // getNextStartedActivity removes the intent it returns, so the next call sees Remove's
        // intent rather than the Customize one again.
        activity.removeView.performClick();
        assertEquals(MyExperienceActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
