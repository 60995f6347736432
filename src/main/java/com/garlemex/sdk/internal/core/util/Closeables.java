package com.garlemex.sdk.internal.core.util;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes resources, ignoring a null resource and any failure to close.
 */
public final class Closeables {

    private Closeables() {
    }

    public static void close(Closeable closeable) {
        closeQuietly(closeable);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // nothing to do: the resource is released or unusable either way
        }
    }
}
