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
) : MusicEntity {
    /** Same metadata and track list; the user's favourite flag is no content. */
    fun hasSameContentAs(other: Album): Boolean = copy(isFavorite = other.isFavorite) == other
}
