/*
 * Wraps the app's default SharedPreferences behind static typed getters and putters, and groups
 * removal of navigation, filter and station keys into clear methods. The shared instance is
 * created when the class loads, using AppUtils.getContext(), so that context has to be set first.
 * Every write goes through its own editor and commit(), which writes synchronously and reports
 * success through the boolean that the put methods return.
 */
package de.seltato.everest.util;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Helper class for storage and retrieval of data.
 */
public final class PrefsHelper {

    // #################################################################################################
    // PUBLIC MEMBER

    public final static SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppUtils.getContext());

    // #################################################################################################
    // PUBLIC FUNCTIONALITY

    public static void clearNavigationState() {
        // Removes the two navigation position keys, then the filter and station keys through the
        // two helpers, and finally the four deep-link keys; each remove commits on its own.
        remove("current_navigation_position");
        remove("prefs_temp_navigation_position");
        clearFilterState();
        clearStationState();
        remove("deeplink_app_start");
        remove("deeplink_authority");
        remove("deeplink_first_value");
        remove("deeplink_second_value");
    }

    /**
     * Clears the selections of the station button filter and of the genre and station spinners,
     * but leaves the selected station buttons in place.
     */
    public static void clearFilterState() {
        remove("station_button_filter_selected");
        remove("spinner_genre_selected");
        remove("spinner_station_selected");
    }

    public static void clearStationState() {
        remove("station_button_selected");
        remove("station_button_last_selected");
    }

    /**
     * Returns the result of commit(), so false means the value was not written to storage.
     */
    public static boolean putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        return editor.commit();
    }

    /**
     * Returns null when the key is absent, unlike getStringWithDefault, which lets the caller
     * choose the fallback.
     */
    public static String getString(String key) {
        return prefs.getString(key, null);
    }

    public static String getStringWithDefault(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public static boolean putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public static boolean putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    public static boolean putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    public static int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    /**
     * commit() is called, but its result is not returned, so a caller cannot tell whether the
     * removal was stored.
     */
    @SuppressLint("CommitPrefEdits")
    public static void remove(String key) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        editor.commit();
    }
}
