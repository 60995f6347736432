package com.ralratec.bucket4k

import io.github.bucket4j.BucketConfiguration
import io.github.bucket4j.ConfigurationBuilder
import io.github.bucket4j.MathType

/**
 * Instances come only from the companion's a.
 */
class SuspendingBucket private constructor(private val impl: SuspendingBucketImpl) {

    private val b: Long = impl.g()
    private val configuration: BucketConfiguration = impl.configuration

    fun a(tokensToConsume: Long): Boolean = impl.b(tokensToConsume)

    override fun toString(): String = impl.toString()

    companion object {
        fun a(
            configure: SuspendingBucketConfiguration.() -> Unit,
        ): SuspendingBucket {
            val suspendingBucketConfiguration = SuspendingBucketConfiguration().apply(configure)
            // Limits are added in the order they were configured.
            val bucketConfiguration = ConfigurationBuilder().apply {
                suspendingBucketConfiguration.b().forEach { limit ->
                    a(limit)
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
