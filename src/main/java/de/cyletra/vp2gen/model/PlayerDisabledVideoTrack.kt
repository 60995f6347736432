/*
 * Value-equality record of a track id with its width and height.
 */
package de.cyletra.vp2gen.model

data class PlayerDisabledVideoTrack(
    val id: String,
    val width: Int,
    val height: Int
)
