/*
 * One input to the state fold: the refresh flag, an optional playlist, its tracks and the
 * connection or error status.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.ui.common.music.common.MusicErrorState

data class MusicPlaylistDetailsUiStateEvent(
    val isRefreshing: Boolean,
    val playlist: Playlist?,
    val tracks: List<Any>,
    val errorState: MusicErrorState,
)
