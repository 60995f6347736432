/*
 * Immutable pairing of a long timestamp with a required non-null payload, serialized by Jackson
 * under the keys timestamp and data.
 */
package com.garlemex.sdk.internal.data.model;

import com.fasterxml.jackson.annotation.JsonProperty;

final class TimestampedItem<T> extends Timestamped<T> {

    private final long timestamp;
    private final T data;

    @Override
    @JsonProperty("timestamp")
    public final long getTimestamp() {
        return timestamp;
    }

    @Override
    @JsonProperty("data")
    public final T getData() {
        return data;
    }

    /**
     * data must not be null: the NullPointerException lets equals and hashCode call methods on
     * data without null checks.
     */
    TimestampedItem(long timestamp, T data) {
        this.timestamp = timestamp;
        if (data == null) {
            throw new NullPointerException("Null item");
        }
        this.data = data;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Timestamped) {
            Timestamped<?> other = (Timestamped<?>) o;
            if (timestamp == other.getTimestamp() && data.equals(other.getData())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the long timestamp to an int by XORing its high and low 32 bits, mixes it with the
        // prime 1000003, then XORs in the payload hash.
        return data.hashCode() ^ ((int) (timestamp ^ timestamp >>> 32) ^ 1000003) * 1000003;
    }

    @Override
    public final String toString() {
        return "TimestampedItem{timestampInSec=" + timestamp + ", item=" + data + "}";
    }
}
