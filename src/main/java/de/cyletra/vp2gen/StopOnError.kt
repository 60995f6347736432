/*
 * Event carrying the Throwable behind a stop; data class equality compares that Throwable.
 */
package de.cyletra.vp2gen

data class StopOnError(val cause: Throwable) : Event
