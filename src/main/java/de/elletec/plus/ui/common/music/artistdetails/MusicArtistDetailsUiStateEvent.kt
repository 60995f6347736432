package de.elletec.plus.ui.common.music.artistdetails

import de.elletec.plus.functionality.music.entities.Artist
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.ui.common.music.common.MusicErrorState

/**
 * Ui state fetched from some data source, which can be mapped to a [MusicArtistDetailsUiState]
 * while holding additional information.
 */
data class MusicArtistDetailsUiStateEvent(
    val isRefreshing: Boolean,
    val artist: Artist?,
    val showAllTopTracks: Boolean?,
    val tracks: List<Track>?,
    val errorState: MusicErrorState,
)
