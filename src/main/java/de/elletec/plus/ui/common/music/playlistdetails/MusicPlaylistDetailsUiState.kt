/*
 * States a playlist details screen can show; only NoPlaylist and Content carry a refresh flag, and
 * only Content holds the playlist and its track entries.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.entities.Playlist

sealed interface MusicPlaylistDetailsUiState {

    object Initial : MusicPlaylistDetailsUiState

    data class NoPlaylist(
        val isRefreshing: Boolean,
    ) : MusicPlaylistDetailsUiState

    object Offline : MusicPlaylistDetailsUiState

    data class Content(
        val isRefreshing: Boolean,
        val playlist: Playlist,
        val tracks: List<Any>,
    ) : MusicPlaylistDetailsUiState
}
