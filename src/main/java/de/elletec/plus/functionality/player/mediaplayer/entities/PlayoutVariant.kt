/*
 * Describes one playout option: its video URL, licenses and optional list of sources.
 */
package de.elletec.plus.functionality.player.mediaplayer.entities

data class PlayoutVariant(
    val licenses: List<PlayoutLicense>,
    val sources: List<PlayoutSource>? = null,
    val type: String,
    val videoUrl: String,
)
