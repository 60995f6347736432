/*
 * isEmpty, orDefault and areEqual accept null strings, and format pins Locale.US so numbers come
 * out the same on every device locale.
 */
package com.garlemex.sdk.internal.core.util;

import java.util.Locale;

/**
 * Null-safe string helpers used by the cache and sync storage.
 */
public final class StringUtils2 {

    private StringUtils2() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static String orDefault(String value, String defaultValue) {
        return value == null ? defaultValue : value;
    }

    public static boolean areEqual(String first, String second) {
        // Null equals only null, so areEqual(null, null) is true and areEqual(null, "a") is false.
        return first == null ? second == null : first.equals(second);
    }

    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }

    public static String join(String separator, Object[] parts) {
        return join(separator, java.util.Arrays.asList(parts));
    }

    public static String join(String separator, Iterable<?> parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            // The separator is added only once the buffer holds text. An empty first part
            // therefore leaves no separator, so join(",", ["", "b"]) gives "b", and a null part is
            // appended as "null".
            if (builder.length() > 0) {
                builder.append(separator);
            }
            builder.append(part);
        }
        return builder.toString();
    }
}
