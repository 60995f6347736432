package de.seltato.everest.shared.utils;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Application wide helper class for shared preferences
 */
public final class PrefsHelper {

    /**
     * Initialized when the class loads, so AppUtils.context must be set before PrefsHelper is
     * first touched.
     */
    public static final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(AppUtils.getContext());

    // Preference Keys
    public static final String STATION_BUTTON_SELECTED = "station_button_selected";
    public static final String LAST_LOGIN = "last_login";
    public static final String CONFIG_LAST_UPDATED = "config_last_updated";
    public static final String CURRENT_NAVIGATION_POSITION = "current_navigation_position";

    public static final String PREFS_SPINNER_MISSED_DATES_SELECTED = "prefs_spinner_missed_dates_selected";
    public static final String PREFS_SPINNER_MISSED_STATION_SELECTED = "prefs_spinner_missed_station_selected";

    public static final String SPINNER_GENRE_SELECTED = "spinner_genre_selected";
    public static final String SPINNER_STATION_SELECTED = "spinner_station_selected";
    public static final String STATION_BUTTON_FILTER_SELECTED = "station_button_filter_selected";

    public static final String STATION_BUTTON_LAST_SELECTED = "station_button_last_selected";

    public static final String DEEPLINK_APP_START = "deeplink_app_start";
    public static final String DEEPLINK_AUTHORITY = "deeplink_authority";
    public static final String DEEPLINK_FIRST_VALUE = "deeplink_first_value";
    public static final String DEEPLINK_SECOND_VALUE = "deeplink_second_value";

    public static final String PREFS_TEMP_NAVIGATION_POSITION = "prefs_temp_navigation_position";

    public static final String AD_IS_LIMIT_AD_TRACKING_DISABLED = "ad_isLimitAdTrackingDisabled";
    public static final String AD_IS_LOCAL_LIMIT_AD_TRACKING_DISABLED = "ad_isLocalLimitAdTrackingDisabled";

    /**
     * Reset all possible navigation shared preferences.
     */
    public static void resetNavigationPrefs() {
        // Clears the navigation position and temporary position, then delegates to the spinner and
        // station resets before clearing deeplink keys.
        removePref(CURRENT_NAVIGATION_POSITION);
        removePref(PREFS_TEMP_NAVIGATION_POSITION);
        resetSpinnerPrefs();
        resetStationPrefs();
        removePref(DEEPLINK_APP_START);
        removePref(DEEPLINK_AUTHORITY);
        removePref(DEEPLINK_FIRST_VALUE);
        removePref(DEEPLINK_SECOND_VALUE);
    }

    /**
     * Resets several shared preferences which have been used in session management
     */
    public static void resetSessionPrefs() {
        // Clearing these forces config and login timestamps to their callers' defaults on next
        // read.
        removePref(PrefsHelper.CONFIG_LAST_UPDATED);
        removePref(PrefsHelper.LAST_LOGIN);
    }

    /**
     * Reset all shared preferences dealing with spinner selections
     */
    public static void resetSpinnerPrefs() {
        // The station button filter is cleared here, not in resetStationPrefs.
        removePref(STATION_BUTTON_FILTER_SELECTED);
        removePref(SPINNER_GENRE_SELECTED);
        removePref(SPINNER_STATION_SELECTED);
        removePref(PREFS_SPINNER_MISSED_DATES_SELECTED);
        removePref(PREFS_SPINNER_MISSED_STATION_SELECTED);
    }

    /**
     * Reset all shared preferences dealing with station selection
     */
    public static void resetStationPrefs() {
        // Only the current and last selected station buttons; the filter key lives in
        // resetSpinnerPrefs.
        removePref(STATION_BUTTON_SELECTED);
        removePref(STATION_BUTTON_LAST_SELECTED);
    }

    /**
     *
     * Method to save a string value.
     */
    public static boolean saveString(String key, String value) {
        // commit() writes synchronously and returns whether the write reached storage.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        return editor.commit();
    }

    /**
     *
     * Method to retrieve a string value.
     */
    public static String getString(String key) {
        // Returns null when the key is absent.
        return preferences.getString(key, null);
    }

    /**
     *
     * Method to retrieve a string value with a default return value.
     */
    public static String getStringOrDefault(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /**
     *
     * Method to save a boolean value.
     */
    public static boolean saveBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    /**
     *
     * Getter method from shared preferences
     */
    public static boolean getBoolean(String key, boolean value) {
        // The second parameter is the default returned when the key is missing.
        return preferences.getBoolean(key, value);
    }

    /**
     *
     * Method to return a long from shared preferences
     */
    public static long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    /**
     *
     * Method to save a long to shared preferences
     */
    public static boolean saveLong(String key, long value) {
        // Synchronous commit; the boolean result reports whether persisting succeeded.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        return editor.commit();
    }
    
    /**
     *
     * Method to save an int to shared preferences
     */
    public static boolean saveInt(String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    /**
     * Returns defaultValue when the key is missing.
     */
    public static int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    /**
     *
     * Method to remove a needless preference from shared preferences
     */
    @SuppressLint("CommitPrefEdits")
    public static void removePref(String key) {
        // Synchronous commit whose result is discarded, so a failed removal goes unreported.
        preferences.edit().remove(key).commit();
    }

    /**
     * check if local or remote limit ad tracking is disabled
     */
    public static boolean isAdTrackingEnabled() {
        // Both flags default to true when never stored, so with no stored values this returns
        // false.
        boolean localValue = getBoolean(PrefsHelper.AD_IS_LOCAL_LIMIT_AD_TRACKING_DISABLED, true);
        boolean remoteValue = getBoolean(PrefsHelper.AD_IS_LIMIT_AD_TRACKING_DISABLED, true);
        // True if either flag is stored as false. Example: local true, remote false gives true;
        // both true gives false.
        return !remoteValue || !localValue;
    }
}
