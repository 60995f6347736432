/*
 * Wall-clock time in milliseconds since the Unix epoch, read from System.currentTimeMillis.
 */
package com.garlemex.sdk.internal.core.util

object Clock2 {
    fun now(): Long = System.currentTimeMillis()
}
