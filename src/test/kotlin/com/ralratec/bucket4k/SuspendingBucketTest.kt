/*
 * Tests SuspendingBucket's tryConsume against a clock that the test moves by hand, so tokens
 * refill only when a test adds to nanos. Each test builds a bucket through the build block, which
 * takes that clock and one or more Bandwidth limits. It then compares the true/false outcomes of a
 * run of single-token tries.
 */
package com.ralratec.bucket4k

import io.github.bucket4j.Bandwidth
import io.github.bucket4j.TimeMeter
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test

class SuspendingBucketTest {
    /**
     * Gives nanos as the current time, starting at zero, and reports that it is not a wall clock.
     */
    private class ManualClock : TimeMeter {
        var nanos = 0L
        override fun currentTimeNanos() = nanos
        override fun isWallClockBased() = false
    }

    private val clock = ManualClock()

    private fun SuspendingBucket.tries(count: Int) = (1..count).map { tryConsume(1) }

    @Test
    fun `refuses calls past the limit until the period refills it`() {
        val bucket = SuspendingBucket.build {
            timeMeter = clock
            addLimit(Bandwidth.simple(2, Duration.ofMinutes(1)))
        }

        assertEquals(listOf(true, true, false), bucket.tries(3))
        // A full one-minute period refills both tokens of the 2-per-minute limit, so the same
        // true, true, false pattern comes back.
        clock.nanos += TimeUnit.MINUTES.toNanos(1)
        assertEquals(listOf(true, true, false), bucket.tries(3))
    }

    @Test
    fun `every configured limit holds`() {
        val bucket = SuspendingBucket.build {
            timeMeter = clock
            addLimit(Bandwidth.simple(10, Duration.ofMinutes(1)))
            addLimit(Bandwidth.simple(1, Duration.ofSeconds(1)))
        }

        // The 1-per-second limit refuses the second try even though the 10-per-minute limit still
        // has tokens left. After one second it allows exactly one more try.
        assertEquals(listOf(true, false), bucket.tries(2))
        clock.nanos += TimeUnit.SECONDS.toNanos(1)
        assertEquals(listOf(true, false), bucket.tries(2))
    }
}
