package de.elletec.plus.functionality.music.entities

data class Artist(
    override val id: String,
    val name: String,
    val pictures: MusicPictures?,
    val isFavorite: Boolean = false,
    val topTracks: List<Track> = emptyList(),
) : MusicEntity
