/*
 * Holds one item's playback progress for a view-progress event, with device type defaulting to
 * android and completed to false.
 */
package de.elletec.plus.functionality.player.mediaprogress.entities

data class MediaEventViewProgress(
    val rrn: String,
    val parentRrn: String? = null,
    val progressRelative: Float,
    val progressAbsolute: Int,
    val contentSource: String,
    val deviceType: String = "android",
    val completed: Boolean = false,
)
