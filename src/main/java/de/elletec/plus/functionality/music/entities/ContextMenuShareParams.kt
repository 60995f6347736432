/*
 * Holds only string identifiers for sharing a track, album, artist or playlist, as a sealed
 * hierarchy. Track and album variants also carry the ids of their parent album or artist.
 */
package de.elletec.plus.functionality.music.entities

sealed class ContextMenuShareParams {
    data class ContextMenuShareTrack(
        val trackId: String,
        val albumId: String,
        val artistId: String
    ) : ContextMenuShareParams()

    data class ContextMenuShareAlbum(
        val albumId: String,
        val artistId: String
    ) : ContextMenuShareParams()

    data class ContextMenuShareArtist(
        val artistId: String
    ) : ContextMenuShareParams()

    data class ContextMenuSharePlaylist(
        val playlistId: String
    ) : ContextMenuShareParams()
}
