/*
 * Immutable holder for an item's title, age rating, duration and optional format, station and
 * next-episode id.
 */
package de.elletec.plus.functionality.player.mediaplayer.entities

data class PlayerMetaData(
    val title: String,
    val format: String?,
    val ageRating: Int,
    val nextEpisodeId: String?,
    val duration: Int,
    val station: String?,
)
