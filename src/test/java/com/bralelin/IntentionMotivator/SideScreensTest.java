/*
 * Checks that three information screens each hand the right intent to the system and close from
 * the drawer icon. chosen taps a view, asserts that the started activity is a chooser and unwraps
 * the intent it carries. Each use of chosen consumes the started intent, so calls in a loop do not
 * see each other's starts.
 */
package com.bralelin.IntentionMotivator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bralelin.IntentionMotivator.api.ApiEndpoints;
import com.bralelin.IntentionMotivator.common.ApiUrls;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Share the love, online course and get help.
 */
@RunWith(RobolectricTestRunner.class)
public class SideScreensTest {

    /**
     * The expected share text: the app's store page for its own package id.
     */
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.bralelin.IntentionMotivator";

    @Before
    public void setUp() {
        TestSupport.server();
    }

    /** Taps a view and returns the intent the chooser it opened offers. */
    private static Intent chosen(Activity screen, int viewId) {
        screen.findViewById(viewId).performClick();
        // This consumes the started intent, so the next tap's chooser is read fresh.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A chooser carries the real intent in EXTRA_INTENT; that inner intent is what gets
        // checked.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void shareTheLoveSharesStoreLinkAndCloses() {
        ShareTheLoveActivity share = Robolectric.buildActivity(ShareTheLoveActivity.class).setup().get();
        // Both share icons must produce the same plain-text send with the store link and an empty
        // subject.
        for (int icon : new int[]{R.id.iv_fb, R.id.iv_twitter}) {
            Intent shared = chosen(share, icon);
            assertEquals(Intent.ACTION_SEND, shared.getAction());
            assertEquals("text/plain", shared.getType());
            assertEquals(STORE_LINK, shared.getStringExtra(Intent.EXTRA_TEXT));
            assertEquals("", shared.getStringExtra(Intent.EXTRA_SUBJECT));
        }
        share.findViewById(R.id.ivDrawer).performClick();
        assertTrue(share.isFinishing());
    }

    @Test
    public void onlineCourseLearnMoreOpensCoursePageAndCloses() {
        OnlineCourseActivity course = Robolectric.buildActivity(OnlineCourseActivity.class).setup().get();
        course.findViewById(R.id.tv_learn_more).performClick();
        Intent page = shadowOf(course).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The learn-more link opens ApiUrls.onlineCourseUrl as a view intent.
        assertEquals(ApiUrls.onlineCourseUrl, page.getDataString());
        course.findViewById(R.id.ivDrawer).performClick();
        assertTrue(course.isFinishing());
    }

    @Test
    public void getHelpEmailsAdminsWithFeedbackSubjectAndCloses() {
        GetHelpActivity help = Robolectric.buildActivity(GetHelpActivity.class).setup().get();
        Intent mail = chosen(help, R.id.btn_email_us);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Android offers a SENDTO with a bare mailto: address only to e-mail apps; the recipients
        // come from the extra.
        assertEquals("mailto:", mail.getDataString());
        // The comma-separated adminEmails string becomes the recipient array. For example,
        // "a@x,b@x" yields two entries.
        assertArrayEquals(ApiEndpoints.adminEmails.split(","), mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(ApiEndpoints.feedbackSubject, mail.getStringExtra(Intent.EXTRA_SUBJECT));
        help.findViewById(R.id.ivDrawer).performClick();
        assertTrue(help.isFinishing());
    }
}
