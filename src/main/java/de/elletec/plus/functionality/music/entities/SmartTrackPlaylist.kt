package de.elletec.plus.functionality.music.entities

/**
 * A playlist the music service made for the user (smart tracklist).
 */
data class SmartTrackPlaylist(
    val id: String,
    val title: String,
    val description: String?,
    val pictures: MusicPictures?,
)
