package com.garlemex.sdk.internal.core.timing;

import android.os.SystemClock;

/**
 * Times one chunk transfer: start() marks the beginning, count() gives the milliseconds since then
 * (0 before any start), reset() forgets the mark.
 */
public class ByteCounter {

    private long startMs = -1L;

    public void reset() {
        startMs = -1L;
    }

    public void start() {
        startMs = SystemClock.elapsedRealtime();
    }

    public long count() {
        return startMs < 0 ? 0L : SystemClock.elapsedRealtime() - startMs;
    }
}
