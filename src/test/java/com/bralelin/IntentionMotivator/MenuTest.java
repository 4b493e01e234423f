/*
 * Drives the two list menus under Robolectric. For each row it checks the label, the icon, the
 * screen a tap starts, and how taps and back presses change MotivatorApp's static premium and
 * monthly flags. open builds and resumes an activity, then drains the main looper. rows finds the
 * shared list view. tap clicks one row and reports the next started activity by short class name.
 * The login state is written to preferences before each menu is built, because the side menu's row
 * set depends on it.
 */
package com.bralelin.IntentionMotivator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bralelin.IntentionMotivator.common.MotivatorApp;
import com.bralelin.IntentionMotivator.common.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The side menu (CustomNavigationActivity) and the profile menu (NavigationActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Before
    public void setUp() {
        TestSupport.server();
        // Static flags are reset before each test because assertions read isPremium after taps. A
        // value left true by an earlier test would break the assertFalse in the birth-screen test.
        MotivatorApp.isPremium = false;
        MotivatorApp.isMonthlyPurchased = false;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs whatever is queued on the main looper during setup, so list rows exist before
        // getChildAt is called.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static ListView rows(Activity menu) {
        return menu.findViewById(R.id.lvNavigation);
    }

    /** Taps a row and says which screen it opened, or null. */
    private static String tap(Activity menu, int position) {
        ListView list = rows(menu);
        // getChildAt returns only laid-out rows, so position must be a visible row. The id
        // argument simply repeats the position.
        list.performItemClick(list.getChildAt(position), position, position);
        // getNextStartedActivity removes the intent it returns, so each tap sees only the start it
        // caused.
        Intent next = shadowOf(menu).getNextStartedActivity();
        // The name is relative to the package, for example ".LoginActivity". null means the tap
        // started nothing.
        return next == null ? null : next.getComponent().getShortClassName();
    }

    @Test
    public void sideMenuRowsOpenTheirScreensAndBackSlidesOut() {
        List<String> loggedIn = Arrays.asList("Login", "My Profile", "Birth Info", "Share the Love",
                "Online Course", "Get Help", "Subscription");
        List<String> loggedInScreens = Arrays.asList(".LoginActivity", ".MyProfileActivity", ".BirthInfoActivity",
                ".ShareTheLoveActivity", ".OnlineCourseActivity", ".GetHelpActivity", ".SubscriptionActivity");
        // The same checks run logged in and logged out. The preference is saved before the menu is
        // built because the row list is fixed when the activity is created.
        for (boolean isLogin : new boolean[]{true, false}) {
            PrefUtils.saveBooleanPreference(RuntimeEnvironment.getApplication(), "isLogin", isLogin);
            List<String> titles = new ArrayList<>(loggedIn);
            List<String> screens = new ArrayList<>(loggedInScreens);
            // Logged out, the profile row is gone and every later row shifts up one. That leaves
            // six rows, with "Birth Info" at index 1 instead of 2.
            if (!isLogin) {
                titles.remove("My Profile");
                screens.remove(".MyProfileActivity");
            }
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomNavigationActivity.class);
            CustomNavigationActivity menu = open(CustomNavigationActivity.class, intent);
            assertEquals(titles.size(), rows(menu).getCount());
            for (int i = 0; i < titles.size(); i++) {
                assertEquals(titles.get(i), ((TextView) rows(menu).getChildAt(i).findViewById(R.id.tvNavigationText)).getText().toString());
                assertNotNull(((ImageView) rows(menu).getChildAt(i).findViewById(R.id.ivNavigation)).getDrawable());
                // The row title is the failure message, so a wrong screen names its row.
                assertEquals(titles.get(i), screens.get(i), tap(menu, i));
            }
            // The birth-info row asks BirthInfoActivity for its back button and closes the menu.
            assertTrue(MotivatorApp.isPremium);
            assertTrue(menu.isFinishing());
        }
        // A fresh menu is built because the loop's last menu is already finishing.
        CustomNavigationActivity menu = open(CustomNavigationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomNavigationActivity.class));
        menu.findViewById(R.id.ivBack).performClick();
        assertTrue(menu.isFinishing());
        // Back both finishes the menu and sets slide_to_right as the exit transition.
        assertEquals(R.anim.slide_to_right, shadowOf(menu).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void birthRowOpenedFromBirthScreenOnlyClosesMenu() {
        for (boolean isLogin : new boolean[]{true, false}) {
            PrefUtils.saveBooleanPreference(RuntimeEnvironment.getApplication(), "isLogin", isLogin);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomNavigationActivity.class)
                    .putExtra("is_from_birth_screen", true);
            CustomNavigationActivity menu = open(CustomNavigationActivity.class, intent);
            // This taps the birth-info row, at index 2 logged in or 1 logged out. With the
            // birth-screen extra, the tap starts nothing, finishes the menu and leaves isPremium
            // false.
            assertNull(tap(menu, isLogin ? 2 : 1));
            assertTrue(menu.isFinishing());
            assertFalse(MotivatorApp.isPremium);
        }
    }

    @Test
    public void profileMenuRowsDoWhatTheirBranchesDo() {
        List<String> titles = Arrays.asList("Birth Info", "My Experience", "My Intention", "Energy Enhancement",
                "Home", "Subscription");
        String[] screens = {".BirthInfoActivity", ".MyExperienceActivity", ".IntentionActivity",
                ".EnergyEnhancementActivity", null, ".SubscriptionActivity"};
        // These are the expected isPremium values after each tap. The first four rows set it;
        // "Home" starts no screen (null above) and, like "Subscription", leaves it false.
        boolean[] premium = {true, true, true, true, false, false};
        for (int i = 0; i < titles.size(); i++) {
            // Every tap finishes the menu, so each row gets a newly built one.
            NavigationActivity menu = open(NavigationActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class));
            assertEquals(titles.size(), rows(menu).getCount());
            assertEquals(titles.get(i), ((TextView) rows(menu).getChildAt(i).findViewById(R.id.tvNavigationText)).getText().toString());
            assertNotNull(((ImageView) rows(menu).getChildAt(i).findViewById(R.id.ivNavigation)).getDrawable());
            assertEquals(screens[i], tap(menu, i));
            assertEquals(titles.get(i), premium[i], MotivatorApp.isPremium);
            assertTrue(menu.isFinishing());
        }
    }

    @Test
    public void profileMenuBackAfterMonthlyPurchaseOpensCustomizeOnce() {
        // With a monthly purchase flagged, the first back press starts
        // CustomizeExperienceActivity. A second menu's back press starts nothing, so the redirect
        // happens only on the first back.
        MotivatorApp.isMonthlyPurchased = true;
        NavigationActivity menu = open(NavigationActivity.class, new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class));
        menu.findViewById(R.id.ivBack).performClick();
        assertEquals(".CustomizeExperienceActivity", shadowOf(menu).getNextStartedActivity().getComponent().getShortClassName());
        assertTrue(menu.isFinishing());
        assertEquals(R.anim.slide_to_right, shadowOf(menu).getPendingTransitionExitAnimationResourceId());
        NavigationActivity again = open(NavigationActivity.class, new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class));
        // This uses the system back path instead of the ivBack icon; both finish the menu.
        again.onBackPressed();
        assertNull(shadowOf(again).getNextStartedActivity());
        assertTrue(again.isFinishing());
    }
}
