/*
 * Checks that IntentionActivity greets with MotivatorApp.birthName followed by st_self_intention,
 * fills the field from BaseApp.lastMessage and plays music, and that Add writes the edited text
 * back to lastMessage, stops the music and opens VoiceHarmonicRemedyActivity. setUp sets the
 * statics the screen reads, since they carry over between tests.
 */
package com.bralelin.IntentionMotivator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.bralelin.IntentionMotivator.common.BaseApp;
import com.bralelin.IntentionMotivator.common.MotivatorApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The intention screen: name, last intention, and Add.
 */
@RunWith(RobolectricTestRunner.class)
public class IntentionTest {

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.allowMedia();
        MotivatorApp.isPremium = false;
        MotivatorApp.birthName = "Asha";
    }

    @Test
    public void addStoresTheIntentionAndOpensVoiceHarmonic() {
        // lastMessage is set before the activity is built, so the field is already filled when
        // setup() returns.
        BaseApp.lastMessage = "Sleep well";
        IntentionActivity activity = Robolectric.buildActivity(IntentionActivity.class).setup().get();
        assertEquals("Asha" + activity.getString(R.string.st_self_intention),
                ((TextView) activity.findViewById(R.id.tvSelfIntention)).getText().toString());
        EditText input = activity.findViewById(R.id.etvIntention);
        assertEquals("Sleep well", input.getText().toString());
        assertTrue(activity.player.isPlaying());

        // New text replaces the prefilled one, so the check on lastMessage shows Add stored the
        // edited value and not the old one.
        input.setText("Be calm at work");
        activity.findViewById(R.id.tvAdd).performClick();
        assertEquals("Be calm at work", BaseApp.lastMessage);
        assertFalse(activity.player.isPlaying());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VoiceHarmonicRemedyActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
