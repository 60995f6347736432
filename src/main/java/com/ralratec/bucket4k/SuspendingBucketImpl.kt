package com.ralratec.bucket4k

import io.github.bucket4j.BucketConfiguration
import io.github.bucket4j.MathType
import io.github.bucket4j.TimeMeter
import io.github.bucket4j.local.LockFreeBucket

/**
 * The local bucket behind a [SuspendingBucket]: its limits, token count and consumption come from
 * bucket4j's lock-free bucket.
 */
internal class SuspendingBucketImpl(
    configuration: BucketConfiguration,
    mathType: MathType,
    timeMeter: TimeMeter,
) : LockFreeBucket(configuration, mathType, timeMeter)
