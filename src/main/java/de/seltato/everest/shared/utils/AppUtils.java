package de.seltato.everest.shared.utils;

import android.content.Context;

/**
 * Application wide util class to resolve devicetype and orientation
 */
public final class AppUtils {

    // Static application context
    public static Context context;

    /**
     * Helper to check if device is a phone
     */
    public static boolean isPhone(String type) {
        // Any string other than the five tablet/TV types counts as a phone, including unknown
        // values; a null type throws NullPointerException.
        return !(type.equals("television")) && !(type.equals("small_tablet_portrait"))
            && !(type.equals("big_tablet_landscape")) && !(type.equals("big_tablet_portrait"))
            && !(type.equals("small_tablet_landscape"));
    }

    /**
     * Helper to detect tablets or TV
     */
    public static boolean isTabletOrTv(String type) {

        // Same five types that isPhone excludes, so isTabletOrTv(t) == !isPhone(t) for non-null
        // input. Switching on a null string throws.
        switch (type) {
            case "big_tablet_landscape":
            case "big_tablet_portrait":
            case "small_tablet_landscape":
            case "small_tablet_portrait":
            case "television":
                return true;
            default:
                return false;
        }
    }

    /**
     * Helper to detect TV
     */
    public static boolean isTelevision(String type) {
        // Only the exact string "television" matches; comparison is case-sensitive.
        switch (type) {
            case "television":
                return true;
            default:
                return false;
        }
    }

    /**
     * Helper to detect landscape orientation
     */
    public static boolean isLandscapeScreen(String type) {
        // Television is treated as landscape; portrait tablet types and phones are not.
        switch (type) {
            case "big_tablet_landscape":
            case "small_tablet_landscape":
            case "television":
                return true;
            default:
                return false;
        }
    }

    /**
     * Helper to return the current application context.
     */
    public static Context getContext() {
        // Returns the static field as is; null until something assigns AppUtils.context.
        return context;
    }

    /**
     *
     * Returns the device type group ("tablet", "tv" or "phone")
     */
    public static String getDeviceType(String type) {
        // Groups the same five strings as isTabletOrTv; everything else, including unknown types,
        // maps to "phone".
        switch (type) {
            case "big_tablet_landscape":
            case "big_tablet_portrait":
            case "small_tablet_landscape":
            case "small_tablet_portrait":
                return "tablet";
            case "television":
                return "tv";
            default:
                return "phone";
        }
    }
}
