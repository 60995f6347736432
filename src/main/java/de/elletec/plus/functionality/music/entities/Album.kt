package de.elletec.plus.functionality.music.entities

data class Album(
    override val id: String,
    val title: String,
    val duration: Int,
    val artists: List<Artist>,
    val releaseDate: String,
    val recordLabel: String?,
    val isFavorite: Boolean,
    val pictures: MusicPictures?,
    val tracksCount: Int,
    val type: String,
    val tracks: List<RawTrack> = emptyList(),
) : MusicEntity
