/*
 * Static state the screens share for the life of the process: typefaces, cross-screen lists, the
 * photo bitmap and uri, and the chosen track id. It also holds a connectivity check, a no-internet
 * toast and a single progress dialog. showProgress dismisses any earlier dialog before it shows a
 * new non-cancelable one, and dismissProgress hides it and drops the reference.
 */
package com.bralelin.IntentionMotivator.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import com.bralelin.IntentionMotivator.model.Category;
import com.bralelin.IntentionMotivator.model.Intention;

import java.util.ArrayList;

/**
 * State shared by the screens: typefaces, the progress dialog, the connectivity check and the
 * lists and bitmaps handed from one screen to the next.
 */
public class BaseApp {
    public static Typeface regularTypeface, mediumTypeface;
    public static long splashDelayMs = 3000;
    /**
     * These static lists live as long as the process and are shared by every screen; nothing in
     * this class clears them.
     */
    public static ArrayList<Category> categories = new ArrayList<>();
    public static ArrayList<Intention> intentionList = new ArrayList<>();
    public static String lastMessage = "";
    public static String statusMessage = "";
    public static Bitmap photoBitmap;
    public static Uri imageUri;
    /**
     * Raw resource id of the energy track chosen last; 0 while none was chosen.
     */
    public static int energyTrackResId = 0;
    private static ProgressDialog progressDialog;

    /**
     * Uses the system font families by name rather than font files.
     */
    public static void loadFonts(Context context) {
        regularTypeface = Typeface.create("sans-serif", Typeface.NORMAL);
        mediumTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
    }

    /**
     * Returns false when there is no active network, since getActiveNetworkInfo then returns null.
     */
    public static boolean checkConnectivity(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showNoInternetToast(Context context) {
        Toast.makeText(context, "No internet connection", Toast.LENGTH_LONG).show();
    }

    public static void showProgress(Context context, String message) {
        // Only one dialog is tracked, so any earlier one is dismissed first; otherwise it would
        // stay on screen with no reference.
        dismissProgress();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        // Not cancelable, so the back key can't close it; only dismissProgress does.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog wasn't showing, so a second dismissProgress call does
        // nothing.
        progressDialog = null;
    }
}
