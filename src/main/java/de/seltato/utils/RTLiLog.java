/*
 * Wraps android.util.Log behind one static enabled switch and collects crash metadata in a shared
 * two-level map. Each level method checks the switch before writing. log, info, warn and error
 * just forward to d, i, w and e, so they obey the same switch. addCrashMetadata creates a
 * section's map on first use and overwrites a key that is already present.
 */
package de.seltato.utils;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * The library's log: writes to logcat while enabled and keeps the metadata that goes along with a
 * crash report (section -> key -> value).
 */
public final class RTLiLog {

    private static boolean enabled = true;
    /**
     * Only addCrashMetadata, which is synchronized, touches these maps here.
     */
    private static final Map<String, Map<String, Object>> crashMetadata = new HashMap<>();

    private RTLiLog() {
    }

    public static void setEnabled(boolean enabled) {
        RTLiLog.enabled = enabled;
    }

    public static synchronized void addCrashMetadata(String section, String key, Object value) {
        Map<String, Object> entries = crashMetadata.get(section);
        if (entries == null) {
            entries = new HashMap<>();
            crashMetadata.put(section, entries);
        }
        entries.put(key, value);
    }

    public static void v(String tag, String message) {
        // String.valueOf turns a null message into the text null before it reaches Log.
        if (enabled) Log.v(tag, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        if (enabled) Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        if (enabled) Log.i(tag, String.valueOf(message));
    }

    public static void w(String tag, String message) {
        if (enabled) Log.w(tag, String.valueOf(message));
    }

    public static void w(String tag, String message, Throwable throwable) {
        if (enabled) Log.w(tag, String.valueOf(message), throwable);
    }

    public static void e(String tag, String message) {
        if (enabled) Log.e(tag, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        d(tag, message);
    }

    public static void info(String tag, String message) {
        i(tag, message);
    }

    public static void warn(String tag, String message) {
        w(tag, message);
    }

    public static void error(String tag, String message) {
        e(tag, message);
    }
}
