/*
 * Wraps a non-negative count of milliseconds. The init check throws IllegalArgumentException on a
 * negative value, and because plus and both factories go through the constructor, their results
 * are checked too.
 */
package com.garlemex.sdk.internal.ca.model

import deezer.kustomexport.KustomExport
import java.util.concurrent.TimeUnit

@KustomExport
data class Duration2(private val valueMs: Long) {

    init {
        require(valueMs >= 0)
    }

    operator fun plus(other: Duration2): Duration2 = Duration2(valueMs + other.valueMs)

    /**
     * Truncates toward zero, so 1999 ms gives 1.
     */
    val toSeconds: Int get() = (valueMs / 1_000).toInt()

    val millis: Long get() = valueMs

    companion object {
        @JvmStatic fun of(millis: Long): Duration2 = Duration2(millis)

        @JvmStatic fun ofUnit(value: Long, unit: TimeUnit): Duration2 = Duration2(unit.toMillis(value))
    }
}
