/*
 * Holds a shared ten-second default timeout, expressed in nanoseconds.
 */
package com.garlemex.sdk.internal.concurrent

import java.util.concurrent.TimeUnit

internal object DefaultTimeout {
    val defaultTimeoutNanos = TimeUnit.SECONDS.toNanos(10)
}
