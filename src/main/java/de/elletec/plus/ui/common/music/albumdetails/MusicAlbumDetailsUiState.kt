package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.functionality.music.entities.Album

/**
 * Describe the state of the [MusicAlbumDetailsUiState].
 */
sealed interface MusicAlbumDetailsUiState {

    /**
     * Describe the initial state of [MusicAlbumDetailsUiState].
     */
    object Initial : MusicAlbumDetailsUiState

    /**
     * Describe the content state of [MusicAlbumDetailsUiState].
     */
    data class Content(
        val isRefreshing: Boolean,
        val album: Album,
        val tracks: List<*>,
        val canStream: Boolean
    ) : MusicAlbumDetailsUiState

    /**
     * Describe that there is no album to be shown.
     */
    data class NoAlbum(val isRefreshing: Boolean) : MusicAlbumDetailsUiState

    /**
     * Describe that the user is offline.
     */
    object Offline : MusicAlbumDetailsUiState
}
