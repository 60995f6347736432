/*
 * TimeSource backed by Clock2, so now returns wall-clock epoch milliseconds.
 */
package com.garlemex.sdk.internal.core.util

object SystemClock2 : TimeSource {
    override fun now(): Long = Clock2.now()
}
