/*
 * Lists the states an artist details screen can be in: still loading, offline, no artist shown, or
 * loaded content whose show-all flag and tracks may each be null.
 */
package de.elletec.plus.ui.common.music.artistdetails

import de.elletec.plus.functionality.music.entities.Artist
import de.elletec.plus.functionality.music.entities.Track

sealed interface MusicArtistDetailsUiState {
    object Initial : MusicArtistDetailsUiState

    object Offline : MusicArtistDetailsUiState

    data class NoArtist(val isRefreshing: Boolean) : MusicArtistDetailsUiState

    data class Content(
        val isRefreshing: Boolean,
        val artist: Artist,
        val showAll: Boolean?,
        val tracks: List<Track>?,
    ) : MusicArtistDetailsUiState
}
