/*
 * Sealed set of five sources a paged playback queue can come from, so a when over it can be
 * exhaustive without an else; Undefined carries no data.
 */
package de.elletec.plus.functionality.player.deezer.entities

sealed interface DeezerPaginationPlayableContext {

    data class Playlist(val playlistId: String, val orderDescending: Boolean) : DeezerPaginationPlayableContext
    data class SmartPlaylist(val smartPlaylistId: String) : DeezerPaginationPlayableContext
    data class OfflinePlaylist(val playlistId: String, val pageSize: Int) : DeezerPaginationPlayableContext
    data class Album(val albumId: String) : DeezerPaginationPlayableContext
    object Undefined : DeezerPaginationPlayableContext
}
