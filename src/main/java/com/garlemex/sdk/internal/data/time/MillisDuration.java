/*
 * Concrete Duration holding one millisecond count, equal to any Duration that reports the same
 * count.
 */
package com.garlemex.sdk.internal.data.time;

final class MillisDuration extends Duration {

    private final long millis;

    MillisDuration(long millis) {
        this.millis = millis;
    }

    @Override
    public final long getMillis() {
        return millis;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (o instanceof Duration && this.millis == ((Duration) o).getMillis()) {
            {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // XORs the high and low 32 bits of millis into an int, then XORs with 1000003, so equal
        // millis always give equal hashes.
        long h = millis;
        return ((int) (h ^ (h >>> 32))) ^ 1000003;
    }

    @Override
    public final String toString() {
        return "Duration{" +
                "toMillis=" + millis +
                "}";
    }
}
