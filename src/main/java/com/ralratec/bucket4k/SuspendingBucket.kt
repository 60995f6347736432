/*
 * Wraps a SuspendingBucketImpl behind a Kotlin configuration DSL. build applies the configure
 * lambda to a fresh SuspendingBucketConfiguration, copies each added Bandwidth into a bucket4j
 * ConfigurationBuilder in insertion order, and creates the impl with 64-bit integer math and the
 * configured time meter. The public class then delegates tryConsume and toString to that impl.
 */
package com.ralratec.bucket4k

import io.github.bucket4j.BucketConfiguration
import io.github.bucket4j.ConfigurationBuilder
import io.github.bucket4j.MathType

/**
 * Instances come only from the companion's build.
 */
class SuspendingBucket private constructor(private val impl: SuspendingBucketImpl) {

    /**
     * Read once at construction; later consumption does not update this stored value.
     */
    private val b: Long = impl.availableTokens
    private val configuration: BucketConfiguration = impl.configuration

    fun tryConsume(tokensToConsume: Long): Boolean = impl.tryConsume(tokensToConsume)

    override fun toString(): String = impl.toString()

    companion object {
        fun build(
            configure: SuspendingBucketConfiguration.() -> Unit,
        ): SuspendingBucket {
            val suspendingBucketConfiguration = SuspendingBucketConfiguration().apply(configure)
            val bucketConfiguration = ConfigurationBuilder().apply {
                suspendingBucketConfiguration.b().forEach { limit ->
                    addLimit(limit)
                }
            }.build()

            val impl = SuspendingBucketImpl(
                configuration = bucketConfiguration,
                mathType = MathType.INTEGER_64_BITS,
                timeMeter = suspendingBucketConfiguration.timeMeter,
            )

            return SuspendingBucket(impl)
        }
    }
}
