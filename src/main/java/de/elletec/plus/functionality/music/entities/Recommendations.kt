package de.elletec.plus.functionality.music.entities

/**
 * The music service's recommendations for the user: new-release albums, artists, artist playlists
 * and playlists, each in the service's order.
 */
data class Recommendations(
    val albums: List<Album>,
    val artists: List<Artist>,
    val artistPlaylists: List<Playlist>,
    val playlists: List<Playlist>,
)
