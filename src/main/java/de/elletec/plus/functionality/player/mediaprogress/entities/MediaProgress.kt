/*
 * Holds progress for one item, with every field defaulting to empty or zero.
 */
package de.elletec.plus.functionality.player.mediaprogress.entities

data class MediaProgress(
    val id: String = "",
    val progressAbsolute: Int = 0,
    val progressRelative: Double = 0.0,
    val completed: Boolean = false
)
