/*
 * Value record pairing an id with an fps reading and a timeMs value.
 */
package de.cyletra.vp2gen.model

data class PlayerFPS(
    val id: String,
    val fps: Double,
    val timeMs: Long
)
