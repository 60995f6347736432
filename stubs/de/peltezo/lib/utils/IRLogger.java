// Stand-in for the survey SDK de.peltezo.lib (its internals are not served): logging that IRLSession and its
// service call; debug lines are written only while debugMode is ON.
package de.peltezo.lib.utils;

import android.util.Log;

import de.peltezo.lib.DebugMode;

public final class IRLogger {
    public static DebugMode debugMode = DebugMode.OFF;

    private IRLogger() {
    }

    public static void logDebug(String tag, String message) {
        if (debugMode == DebugMode.ON) Log.d(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        logDebug(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void logError(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
