/*
 * Sealed root event type; implementations must share this module and package, so `when` checks can
 * be exhaustive.
 */
package de.cyletra.vp2gen

sealed interface Event
