/*
 * Represents a length of time in milliseconds; the factories return MillisDuration, and ofUnit
 * converts through TimeUnit.toMillis, so ofUnit(2, SECONDS) yields 2000.
 */
package com.garlemex.sdk.internal.data.time;

import com.google.auto.value.AutoValue;

import java.util.concurrent.TimeUnit;

@AutoValue
public abstract class Duration {

    public static final Duration ZERO = Duration.of(0L);

    public static Duration of(long millis) {
        return new MillisDuration(millis);
    }

    public static Duration ofUnit(long duration, TimeUnit unit) {
        return of(unit.toMillis(duration));
    }

    public abstract long getMillis();
}
