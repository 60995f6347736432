/*
 * Holds a name with start and end longs; end may be null.
 */
package de.cyletra.vp2gen.config.model

public data class PlayerStartupMeasurement(
    val name: String,
    val start: Long,
    val end: Long?,
)
