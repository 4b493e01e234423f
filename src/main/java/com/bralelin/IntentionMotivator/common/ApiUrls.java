package com.bralelin.IntentionMotivator.common;

/**
 * Addresses of the place search, geocoder and astrology services. They point at the stand-in
 * server (stubs/server) on this machine: this is the setting.
 */
public class ApiUrls {
    public static String host = "http://127.0.0.1:8089/";
    /**
     * These URLs are built from host when the class loads, so changing host later does not change
     * them.
     */
    public static String placeAutocompleteUrl = host + "place/autocomplete/";
    /**
     * The URL-encoded birth place is appended.
     */
    public static String geocodeUrl = host + "geocode/json?address=";
    public static String dailyNakshatraUrl = host + "astro/daily_nakshatra_prediction";
    public static String biorhythmUrl = host + "astro/biorhythm";
    public static String onlineCourseUrl = host + "course";
}
