package com.garlemex.sdk.internal.playback

import kotlin.jvm.JvmInline

/**
 * Timestamp expressed in milliseconds.
 *
 * @property value milliseconds
 */
@JvmInline
internal value class TimestampMs private constructor(val value: Long) {
    /**
     * Negative values throw IllegalArgumentException; zero is allowed.
     */
    init {
        require(value >= 0)
    }

    companion object {
        fun of(value: Long): TimestampMs = TimestampMs(value)
    }
}
