/*
 * Declares a timer started with a millisecond duration and a tick callback, which can be cancelled
 * and reset.
 */
package de.elletec.plus.framework.utils

interface PeriodTimer {
    fun start(durationInMillis: Long, onTick: () -> Unit)
    fun cancel()
    fun reset()
}
