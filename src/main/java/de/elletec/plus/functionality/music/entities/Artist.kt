/*
 * A music artist; only id, name and pictures are required, and the other fields default to false,
 * empty or zero.
 */
package de.elletec.plus.functionality.music.entities

data class Artist(
    override val id: String,
    val name: String,
    val pictures: MusicPictures?,
    val isFavorite: Boolean = false,
    val topTracks: List<Track> = emptyList(),
    val isSelected: Boolean = false,
    val priority: Int = 0,
) : MusicEntity
