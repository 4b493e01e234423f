/*
 * App-wide static settings and list builders: purchase flags, birth details and their preference
 * keys, request values such as coordinates and time zone, and SKU ids. The builders return the
 * rows for the menus, the intention grid and the energy tracks. Each builder makes a new ArrayList
 * on every call, so a caller can change its copy without affecting later calls. Row order matters
 * because the click handlers read rows by position.
 */
package com.bralelin.IntentionMotivator.common;

import com.bralelin.IntentionMotivator.R;
import com.bralelin.IntentionMotivator.model.Intention;
import com.bralelin.IntentionMotivator.model.MenuItem;
import com.bralelin.IntentionMotivator.model.Track;

import java.util.ArrayList;

/**
 * Flags, birth details, request values, SKUs and the lists behind the menus, the intention grid
 * and the energy tracks.
 */
public class MotivatorApp {
    /**
     * All three purchase flags start false at each process start and change only when code sets
     * them.
     */
    public static boolean isPremium = false;
    public static boolean isMonthlyPurchased = false;
    public static boolean isLifetimePurchased = false;

    /**
     * Empty strings rather than null, so they can be shown or concatenated without null checks.
     */
    public static String birthName = "", birthPlace = "", birthDate = "", birthTime = "";
    /**
     * Keys under which the four birth fields are kept in preferences.
     */
    public static final String birthNamePrefKey = "birth_name";
    public static final String birthPlacePrefKey = "birth_place";
    public static final String birthDatePrefKey = "birth_date";
    public static final String birthTimePrefKey = "birth_time";

    /**
     * Parts of the birth time and date, sent as hour, min, day, month and year.
     */
    public static String birthHour, birthMinute, birthDay, birthMonth, birthYear;
    /**
     * Both start at 0.0 until set.
     */
    public static double latitude, longitude;
    /**
     * Sent as tzone: the time zone offset of the birth time, in hours.
     */
    public static String timeZone = "5.5";

    public static String mapsApiKey = "";
    public static String authHeader = "";
    public static String billingPublicKey = "";
    /**
     * Product ids for the two purchases tracked by isMonthlyPurchased and isLifetimePurchased.
     */
    public static final String monthlySkuId = "monthly_subscription";
    public static final String lifetimeSkuId = "lifetime_subscription";

    /**
     * Side menu rows, in the order CustomNavigationActivity.onItemClick reads them.
     */
    public static ArrayList<MenuItem> buildMenu(boolean isLoggedIn, boolean isSubscribed) {
        // Login always comes first, and My Profile is added only for a logged-in user, which moves
        // every later row down by one. For example, Birth Info is row 1 when logged out and row 2
        // when logged in.
        ArrayList<MenuItem> items = new ArrayList<>();
        items.add(new MenuItem("Login", R.drawable.ic_menu_login));
        if (isLoggedIn) {
            items.add(new MenuItem("My Profile", R.drawable.ic_menu_profile));
        }
        items.add(new MenuItem("Birth Info", R.drawable.ic_menu_birth));
        items.add(new MenuItem("Share the Love", R.drawable.ic_menu_share));
        items.add(new MenuItem("Online Course", R.drawable.ic_menu_course));
        items.add(new MenuItem("Get Help", R.drawable.ic_menu_help));
        // Always the last row: index 5 when logged out, 6 when logged in.
        items.add(new MenuItem("Subscription", R.drawable.ic_menu_subscription));
        return items;
    }

    /**
     * Profile menu rows, in the order NavigationActivity.onItemClick reads them.
     */
    public static ArrayList<MenuItem> buildProfileMenu() {
        // Six fixed rows, indices 0 (Birth Info) to 5 (Subscription), whatever the login state.
        ArrayList<MenuItem> items = new ArrayList<>();
        items.add(new MenuItem("Birth Info", R.drawable.ic_menu_birth));
        items.add(new MenuItem("My Experience", R.drawable.ic_menu_experience));
        items.add(new MenuItem("My Intention", R.drawable.ic_menu_intention));
        items.add(new MenuItem("Energy Enhancement", R.drawable.ic_menu_energy));
        items.add(new MenuItem("Home", R.drawable.ic_menu_home));
        items.add(new MenuItem("Subscription", R.drawable.ic_menu_subscription));
        return items;
    }

    /**
     * Each new Intention starts at progress 0, so a freshly loaded grid has no cell chosen.
     */
    public static ArrayList<Intention> loadIntentions() {
        ArrayList<Intention> items = new ArrayList<>();
        items.add(new Intention("Health", R.drawable.ic_intention_health));
        items.add(new Intention("Wealth", R.drawable.ic_intention_wealth));
        items.add(new Intention("Love", R.drawable.ic_intention_love));
        items.add(new Intention("Career", R.drawable.ic_intention_career));
        items.add(new Intention("Peace", R.drawable.ic_intention_peace));
        items.add(new Intention("Joy", R.drawable.ic_intention_joy));
        return items;
    }

    /**
     * Four tracks, each with its raw audio resource id; progress starts at 0, so no row is chosen.
     */
    public static ArrayList<Track> loadAudioTracks() {
        ArrayList<Track> items = new ArrayList<>();
        items.add(new Track("Alpha Waves", R.raw.energy_alpha));
        items.add(new Track("Beta Waves", R.raw.energy_beta));
        items.add(new Track("Theta Waves", R.raw.energy_theta));
        items.add(new Track("Delta Waves", R.raw.energy_delta));
        return items;
    }
}
