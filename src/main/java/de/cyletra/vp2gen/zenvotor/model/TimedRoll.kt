/*
 * Gives the roll kinds that carry a position one shared Long position property.
 */
package de.cyletra.vp2gen.zenvotor.model

interface TimedRoll {
    val position: Long
}
