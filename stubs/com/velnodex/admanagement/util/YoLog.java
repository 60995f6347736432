// Stand-in for part of the ad management SDK com.velnodex.admanagement (not served):
// logging with debug flags; d() prints only when one of its flags is switched on.
package com.velnodex.admanagement.util;

import android.util.Log;

public final class YoLog {
    private static final String TAG = "AdManagement";
    private static volatile int debugFlags = 0;

    private YoLog() {
    }

    public static int getDebugFlags() {
        return debugFlags;
    }

    public static void setDebugFlags(int flags) {
        debugFlags = flags;
    }

    public static String resolveDebugFlags() {
        if (debugFlags == 0) {
            return "none";
        }
        StringBuilder sb = new StringBuilder();
        for (int bit = 0; bit < 31; bit++) {
            if ((debugFlags & (1 << bit)) != 0) {
                if (sb.length() > 0) {
                    sb.append('|');
                }
                sb.append(1 << bit);
            }
        }
        return sb.toString();
    }

    public static void d(int flag, String tag, String message) {
        if ((debugFlags & flag) != 0) {
            Log.d(tag, message);
        }
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void w(String tag, String message, Throwable t) {
        Log.w(tag, message, t);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void e(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }

    public static void trace(String message) {
        if (debugFlags != 0) {
            Log.v(TAG, message);
        }
    }
}
