/*
 * Abstraction over the current time as a Long; SystemClock2 supplies epoch milliseconds.
 */
package com.garlemex.sdk.internal.core.util

interface TimeSource {
    fun now(): Long
}
