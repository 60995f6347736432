// Stand-in for part of the ad management SDK com.velnodex.admanagement (not served):
// number parsing and the VAST time formats (HH:MM:SS[.mmm]).
package com.velnodex.admanagement.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class ConversionUtils {
    private ConversionUtils() {
    }

    public static Integer toInteger(String s) {
        try {
            return s == null ? null : Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Double toDouble(String s) {
        try {
            return s == null ? null : Double.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Float toFloat(String s) {
        try {
            return s == null ? null : Float.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** "HH:MM:SS" or "HH:MM:SS.mmm" in milliseconds; -1 when it is not such a time. */
    public static int timeStringtoMillis(String time) {
        return timeStringtoMillis(time, -1);
    }

    public static int timeStringtoMillis(String time, int defaultValue) {
        if (time == null) {
            return defaultValue;
        }
        String[] parts = time.trim().split(":");
        if (parts.length != 3) {
            return defaultValue;
        }
        try {
            int hours = Integer.parseInt(parts[0]);
            int minutes = Integer.parseInt(parts[1]);
            double seconds = Double.parseDouble(parts[2]);
            if (hours < 0 || minutes < 0 || minutes > 59 || seconds < 0 || seconds >= 60) {
                return defaultValue;
            }
            return (int) Math.round(((hours * 60 + minutes) * 60 + seconds) * 1000);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static String millisToTimeString(long millis) {
        long ms = Math.max(0, millis);
        return String.format(Locale.US, "%02d:%02d:%02d.%03d", ms / 3600000, (ms / 60000) % 60, (ms / 1000) % 60, ms % 1000);
    }

    public static String millisToTimestamp(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(new Date(millis));
    }

    public static String millisToUTCTimestamp(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
