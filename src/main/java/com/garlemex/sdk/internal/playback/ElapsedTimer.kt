/*
 * Measures time across repeated start and stop calls using the injected TimeSource, keeping a
 * finished total plus the segment still running.
 */
package com.garlemex.sdk.internal.playback

import com.garlemex.sdk.internal.core.util.TimeSource
import com.garlemex.sdk.internal.data.time.Duration
import com.garlemex.sdk.internal.data.time.plus
// Stopwatch that sums the elapsed time of all start/stop segments.
internal class ElapsedTimer(
    private val clock: TimeSource,
) : Stopwatch {

    private var startMark: TimestampMs = TimestampMs.of(0L)
    private var accumulatedMs: Duration = Duration.of(0L)
    private var isRunning: Boolean = false

    /**
     * Zero while stopped; while running it is now minus the mark, so a start at 2000 with now at
     * 2300 gives 300.
     */
    private val currentSegment: Duration
        get() = Duration.of(if (isRunning) clock.now() - startMark.value else 0L)

    /**
     * Finished segments plus the running one: after 500 ms already stopped and 300 ms running,
     * totalMs is 800 while elapsedMs is 300.
     */
    override val totalMs: Long get() = (accumulatedMs + currentSegment).millis

    override val elapsedMs: Long get() = currentSegment.millis

    override fun start() {
        if (!isRunning) {
            startMark = TimestampMs.of(clock.now())
            isRunning = true
        }
    }

    override fun stop(): Duration {
        if (isRunning) {
            accumulatedMs += currentSegment
            isRunning = false
        }
        return accumulatedMs
    }

    override fun reset() {
        startMark = TimestampMs.of(0L)
        accumulatedMs = Duration.of(0L)
        isRunning = false
    }
}
