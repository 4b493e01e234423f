/*
 * Drives BirthInfoActivity through what a user sees: the intro dialog, place suggestions, the date
 * and time pickers, the Next button that copies the fields into MotivatorApp statics and
 * preferences, refilling a new instance from them, the music toggle and the drawer. Static state
 * carries over between activities in one test, which the restore test depends on, and setUp resets
 * MotivatorApp.isPremium because one test changes it. Dialogs are read back through
 * ShadowDialog.getLatestDialog().
 */
package com.bralelin.IntentionMotivator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.bralelin.IntentionMotivator.common.MotivatorApp;
import com.bralelin.IntentionMotivator.common.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Birth details: intro dialog, place search, pickers, Next, restore, music and drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class BirthInfoTest {

    @Before
    public void setUp() {
        TestSupport.server();
        // Media is allowed before any activity is built, because the screen's player is expected
        // to be playing straight after setup.
        TestSupport.allowMedia();
        MotivatorApp.isPremium = false;
    }

    /**
     * Each call builds a new activity through the full lifecycle; tests only use the instance it
     * returns.
     */
    private BirthInfoActivity open() {
        return Robolectric.buildActivity(BirthInfoActivity.class).setup().get();
    }

    /**
     * Reads the tvMessage view of the app's custom dialog layout; a dialog without that view makes
     * findViewById return null and the call throws NullPointerException.
     */
    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString();
    }

    @Test
    public void beforeYouBeginDialogOnlyOnNormalOpen() {
        open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(message(dialog).startsWith("Before you begin"));
        dialog.findViewById(R.id.tvSubmit).performClick();
        assertFalse(dialog.isShowing());

        // Clearing the recorded dialog means the null check below can only pass if the premium
        // open shows no dialog at all.
        ShadowDialog.reset();
        // Premium is true only while the second instance is created and is reset on the next line,
        // so the assert and later tests see false again.
        MotivatorApp.isPremium = true;
        open();
        MotivatorApp.isPremium = false;
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void typingPlaceShowsSuggestionsAndChoosingFillsDescription() {
        BirthInfoActivity activity = open();
        activity.placeInput.requestFocus();
        activity.placeInput.setText("Par");
        // Suggestions arrive asynchronously, so the test waits until the adapter exists and holds
        // at least one row before opening the dropdown.
        TestSupport.waitUntil(() -> activity.placeInput.getAdapter() != null
                && activity.placeInput.getAdapter().getCount() > 0);
        activity.placeInput.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.placeInput.isPopupShowing());
        // Selecting row 0 and completing replaces the typed "Par" with that row's text, expected
        // to be "Paris, France".
        activity.placeInput.setListSelection(0);
        activity.placeInput.performCompletion();
        assertEquals("Paris, France", activity.placeInput.getText().toString());
    }

    @Test
    public void pickersWriteDateAndTime() {
        BirthInfoActivity activity = open();
        activity.birthDateView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so (1990, 6, 5) is 5 July 1990; the field shows
        // it as "1990-05-07", year then day then month.
        date.updateDate(1990, 6, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1990-05-07", activity.birthDateView.getText().toString());

        activity.birthTimeView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.TimePickerDialog time = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        // Hour 9 and minute 4 are written zero-padded, giving "09:04".
        time.updateTime(9, 4);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("09:04", activity.birthTimeView.getText().toString());
    }

    @Test
    public void nextSavesOpensPhotoAndReopeningRestores() {
        BirthInfoActivity activity = open();
        // The fields are set directly rather than through the pickers, so Next reads these exact
        // strings.
        activity.nameInput.setText("Ann");
        activity.placeInput.setText("Paris, France");
        activity.birthDateView.setText("1990-05-07");
        activity.birthTimeView.setText("09:04");
        activity.nextButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserPhotoViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Paris, France", MotivatorApp.birthPlace);
        // the parts LoadingApiActivity sends as hour, min, day, month and year
        assertEquals("09 04 05 07 1990", String.join(" ", MotivatorApp.birthHour, MotivatorApp.birthMinute,
                MotivatorApp.birthDay, MotivatorApp.birthMonth, MotivatorApp.birthYear));
        // The date is also stored under birthDatePrefKey, and that stored value is what the next
        // instance shows.
        assertEquals("1990-05-07", PrefUtils.getStringPreference(activity, MotivatorApp.birthDatePrefKey));

        // A second instance in the same test must come up with all four fields filled from what
        // Next saved.
        BirthInfoActivity again = open();
        assertEquals("Ann", again.nameInput.getText().toString());
        assertEquals("Paris, France", again.placeInput.getText().toString());
        assertEquals("1990-05-07", again.birthDateView.getText().toString());
        assertEquals("09:04", again.birthTimeView.getText().toString());
    }

    @Test
    public void nextWithAMissingFieldShowsWeRequire() {
        BirthInfoActivity activity = open();
        activity.nameInput.setText("Ann");
        activity.placeInput.setText("Paris, France");
        activity.birthDateView.setText("1990-05-07");
        // The time field is left empty, so Next shows the "We require" dialog and starts no
        // screen.
        activity.nextButton.performClick();
        assertTrue(message(ShadowDialog.getLatestDialog()).startsWith("We require"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void playPauseTogglesMusicAndIcon() {
        BirthInfoActivity activity = open();
        assertTrue(activity.player.isPlaying());
        activity.playPauseButton.performClick();
        assertFalse(activity.player.isPlaying());
        // getCreatedFromResId tells which drawable resource the button holds: the play icon while
        // the music is paused, the pause icon while it plays.
        assertEquals(R.drawable.ic_action_play, shadowOf(activity.playPauseButton.getDrawable()).getCreatedFromResId());
        activity.playPauseButton.performClick();
        assertTrue(activity.player.isPlaying());
        assertEquals(R.drawable.ic_action_pause, shadowOf(activity.playPauseButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void drawerOpensMenuMarkedFromBirthScreen() {
        BirthInfoActivity activity = open();
        activity.drawerButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomNavigationActivity.class.getName(), next.getComponent().getClassName());
        // The drawer intent carries is_from_birth_screen set to true; the default of false passed
        // here would make the assert fail if the extra were missing.
        assertTrue(next.getBooleanExtra("is_from_birth_screen", false));
    }
}
