/*
 * Models what the smart track playlist details screen can show: nothing loaded yet, a playlist
 * with its tracks, or no playlist, with both loaded states carrying a refresh flag.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.entities.SmartTrackPlaylist
import de.elletec.plus.functionality.music.entities.Track

sealed interface MusicSmartTrackPlaylistDetailsUiState {
  object Initial : MusicSmartTrackPlaylistDetailsUiState
  data class Content(
    val isRefreshing: Boolean,
    val playlist: SmartTrackPlaylist,
    val tracks: List<Track>,
  ) : MusicSmartTrackPlaylistDetailsUiState

  data class NoPlaylist(val isRefreshing: Boolean) : MusicSmartTrackPlaylistDetailsUiState
}
