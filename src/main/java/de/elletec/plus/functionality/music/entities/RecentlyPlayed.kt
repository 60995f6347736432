package de.elletec.plus.functionality.music.entities

/**
 * One entry of the user's recently played list: exactly the one it is (album, artist, playlist or
 * flow mood) is set.
 */
data class RecentlyPlayed(
    val album: Album? = null,
    val artist: Artist? = null,
    val playlist: Playlist? = null,
    val flowMood: DeezerFlowMood? = null,
)
