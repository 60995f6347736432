/*
 * UI states for adding an artist: idle, in progress, or failed.
 */
package de.elletec.plus.ui.mobile.music.selectartist

sealed interface AddArtistUiState {
    object None : AddArtistUiState

    object Loading : AddArtistUiState

    object Error : AddArtistUiState
}
