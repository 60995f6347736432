// Stand-in for the IAB Open Measurement SDK com.iab.omid.library.* (not served):
// activation state of the measurement library.
package com.iab.omid.library.smartcliptv;

import android.content.Context;

public final class Omid {
    private static boolean active = false;
    private static long lastActivity = 0L;

    private Omid() {
    }

    public static void activate(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Application Context cannot be null");
        }
        active = true;
        updateLastActivity();
    }

    public static boolean isActive() {
        return active;
    }

    /**
     * A fixed string here; the Open Measurement SDK reports its own build's version.
     */
    public static String getVersion() {
        return "1.4.0-standin";
    }

    public static void updateLastActivity() {
        lastActivity = System.currentTimeMillis();
    }

    public static long getLastActivity() {
        return lastActivity;
    }
}
