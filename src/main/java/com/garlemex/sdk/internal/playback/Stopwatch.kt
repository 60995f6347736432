/*
 * Declares a timer that can be started, stopped to get a Duration, and reset.
 */
package com.garlemex.sdk.internal.playback

import com.garlemex.sdk.internal.data.time.Duration

internal interface Stopwatch {
    fun start()
    fun stop(): Duration
    fun reset()
    val elapsedMs: Long
    val totalMs: Long
}
