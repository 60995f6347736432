/*
 * Pairs a value with a long timestamp, serialised by Jackson under the keys data and timestamp,
 * and orders pairs by timestamp alone. of builds a TimestampedItem holding both.
 */
package com.garlemex.sdk.internal.data.model;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.auto.value.AutoValue;

@JsonIgnoreProperties(ignoreUnknown = true)
@AutoValue
public abstract class Timestamped<T> implements Comparable {
    static final String DATA_KEY = "data";
    static final String TIMESTAMP_KEY = "timestamp";

    @JsonProperty(DATA_KEY)
    public abstract T getData();

    @JsonProperty(TIMESTAMP_KEY)
    public abstract long getTimestamp();

    @JsonCreator
    public static <T> Timestamped<T> of(@JsonProperty(TIMESTAMP_KEY) long timestamp, @JsonProperty(DATA_KEY) T data) {
        return new TimestampedItem<>(timestamp, data);
    }

    public int compareTimestamp(@NonNull Timestamped<?> other) {
        // Long.compare avoids the overflow a subtraction could cause. Equal timestamps give 0
        // whatever the data.
        return Long.compare(getTimestamp(), other.getTimestamp());
    }

    // Orders entries by timestamp
    @Override
    public int compareTo(@NonNull Object other) {
        // The raw Comparable accepts any Object, so an argument that is not a Timestamped fails
        // this cast with ClassCastException.
        return compareTimestamp((Timestamped<?>) other);
    }
}
