package com.bralelin.IntentionMotivator.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.UUID;

/**
 * Gson mapping, the device uuid, and the e-mail and share intents.
 */
public class JsonParser {
    private static final Gson gson = new Gson();

    /**
     * One uuid per install: made on first use and kept in preferences.
     */
    public static String getUuid(Context context) {
        String uuid = PrefUtils.getStringPreference(context, "uuid");
        // isEmpty covers the "" default from PrefUtils, so the first call on a new install makes
        // and stores the uuid.
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            // apply() writes to disk in the background, but later reads in the same process see
            // the value at once.
            PrefUtils.savePreference(context, "uuid", uuid);
        }
        return uuid;
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * Opens a mail app; to may hold several addresses separated by commas.
     */
    public static void sendEmail(Context context, String to, String subject, String body) {
        // ACTION_SENDTO with mailto: data keeps the chooser to mail apps; the addresses go in
        // EXTRA_EMAIL as an array.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        // "a,b" becomes two recipients. A space after a comma stays part of the next address.
        intent.putExtra(Intent.EXTRA_EMAIL, to.split(","));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        context.startActivity(Intent.createChooser(intent, "Send email"));
    }

    public static void share(Context context, String subject, String text) {
        // A null extra key means no extra is added.
        shareWithExtras(context, subject, text, null, null);
    }

    /**
     * Shares the text; a non-empty extra key and value are added to the intent as well.
     */
    public static void shareWithExtras(Context context, String subject, String text, String extraKey, String extraValue) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (!TextUtils.isEmpty(extraKey)) {
            intent.putExtra(extraKey, extraValue);
        }
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
