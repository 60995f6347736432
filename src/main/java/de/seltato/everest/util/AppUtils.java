/*
 * Holds an application Context in a static field and maps layout names, such as "big_phone" or
 * "small_tablet_landscape", to device categories; each check returns a boolean from a switch over
 * the same six names.
 */
package de.seltato.everest.util;

import android.content.Context;

/**
 * Utilities for general app usage.
 */
public final class AppUtils {

    /**
     * Must be assigned before PrefsHelper is first loaded, because that class reads it while
     * initialising its static preferences.
     */
    public static Context context;

    public static Context getContext() {
        return context;
    }

    /**
     * Names not listed fall into default and count as phones; a null layout makes the String
     * switch throw NullPointerException.
     */
    public static boolean isPhone(String layout) {
        switch (layout) {
            case "small_phone":
            case "big_phone":
            default:
                return true;
            case "small_tablet_portrait":
            case "big_tablet_portrait":
            case "small_tablet_landscape":
            case "big_tablet_landscape":
                return false;
        }
    }

    /**
     * Only the two landscape tablet names return true; anything else, including unknown names,
     * returns false.
     */
    public static boolean isLandscapeTablet(String layout) {
        switch (layout) {
            case "small_tablet_landscape":
            case "big_tablet_landscape":
                return true;
            case "small_tablet_portrait":
            case "big_tablet_portrait":
            case "small_phone":
            case "big_phone":
            default:
                return false;
        }
    }

    /**
     * Every layout except "small_phone" and unknown names counts as big, so "big_phone" is big but
     * not a tablet.
     */
    public static boolean isBigLayout(String layout) {
        switch (layout) {
            case "small_tablet_portrait":
            case "big_tablet_portrait":
            case "small_tablet_landscape":
            case "big_tablet_landscape":
            case "big_phone":
                return true;
            case "small_phone":
            default:
                return false;
        }
    }
}
