package com.garlemex.sdk.internal.data.time

/**
 * The sum of two durations, in milliseconds.
 */
internal operator fun Duration.plus(other: Duration): Duration = Duration.of(millis + other.millis)
