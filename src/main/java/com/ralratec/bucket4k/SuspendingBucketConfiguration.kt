package com.ralratec.bucket4k

import io.github.bucket4j.Bandwidth
import io.github.bucket4j.TimeMeter

/**
 * Represents [SuspendingBucket] configuration.
 *
 * @property timeMeter The time meter to use for this bucket.
 * @property mutableLimits The rate limiting [Bandwidth]s for this bucket. Defaults to none, but can
 * also be configured using [addLimit].
 */
data class SuspendingBucketConfiguration(
    var timeMeter: TimeMeter = TimeMeter.SYSTEM_MILLISECONDS,
    private val mutableLimits: MutableList<Bandwidth> = mutableListOf(),
) {
    /**
     * Returns a copy, so callers cannot change the stored limits.
     */
    fun b(): List<Bandwidth> = mutableLimits.toList()

    /**
     * Add a rate limit to the [SuspendingBucket] configuration.
     *
     * You may add as many rate limits as you want.
     *
     * @param bandwidth The rate limit to add to your bucket configuration.
     */
    fun addLimit(bandwidth: Bandwidth) {
        // Duplicates are kept. The data class copy() shares this list, so adding to a copy also
        // changes the original.
        mutableLimits.add(bandwidth)
    }
}
