package de.seltato.everest.util;

import de.seltato.utils.RTLiHash;
import de.seltato.utils.RTLiLog;
import de.seltato.utils.RTLiUtilsException;

public class SystemUtils {

    /**
     * Hash a given string.
     *
     * @param text The text which should be hashed.
     * @return The hash, or null if it could not be determined.
     */
    public static String hash(String text) {
        String result = null;

        // Failure is logged, not passed on, so the caller sees only the null.
        try {
            result = RTLiHash.hash(text);
        } catch (RTLiUtilsException e) {
            RTLiLog.error("SystemUtils", "Could not determine hash: '" + e.getMessage() + "'");
        }

        return result;
    }
}
