package de.elletec.plus.functionality.music.entities

/**
 * A playlist of the music service. isFromFavoritesTracks marks the user's own favourite-tracks
 * playlist; creationDate is the server's date string.
 */
data class Playlist(
    override val id: String,
    val title: String,
    val description: String?,
    val pictures: MusicPictures?,
    val isFavorite: Boolean,
    val tracksCount: Int,
    val duration: Int,
    val user: MusicUser?,
    val isOwner: Boolean,
    val isFromFavoritesTracks: Boolean,
    val creationDate: String,
    val shareUrl: String?,
    /** Changes whenever the playlist's content changes on the server. */
    val checksum: String? = null,
    val tracks: List<RawTrack> = emptyList(),
) : MusicEntity {
    val trackIds: List<String> get() = tracks.map { it.id }
}
