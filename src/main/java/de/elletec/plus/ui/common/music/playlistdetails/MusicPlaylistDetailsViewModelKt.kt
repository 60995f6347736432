/*
 * Holds helpers for the playlist details view model: one streams track pages for a playlist as end
 * cursors are requested, two turn tracks into rows that carry offline and player state, and one
 * wraps the results in a UI state event.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.GetPlaylistTracksUseCase
import de.elletec.plus.functionality.music.entities.OverallOfflineState
import de.elletec.plus.functionality.music.entities.PagedMusicEntity
import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.music.entities.TrackIdWithOfflineState
import de.elletec.plus.functionality.music.entities.TrackOfflineState
import de.elletec.plus.functionality.music.entities.TrackWithOfflineState
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import de.elletec.plus.ui.common.music.common.MusicErrorState
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest

internal suspend fun FlowCollector<LoadEvent<PagedMusicEntity<Track>>>.collectPlaylistTracks(
  playlist: Playlist,
  model: MusicPlaylistDetailsViewModel,
  getPlaylistTracksUseCase: GetPlaylistTracksUseCase,
) {
  // This is written before the flow below is built, and the lambda reads model.addToFavorites
  // again on each new cursor.
  model.addToFavorites = playlist.isFavorite

  // Reload the tracks page whenever a new end cursor is requested.
  val nextTracks: Flow<LoadEvent<PagedMusicEntity<Track>>> =
    model
      .endCursorEvents
      .distinctUntilChanged()
      .flatMapLatest {
        // distinctUntilChanged drops a repeated cursor, and flatMapLatest cancels the load for the
        // previous cursor once a new one arrives.
        getPlaylistTracksUseCase(
          model.playlistId,
          it,
          model.addToFavorites,
        )
      }

  // Suspends while forwarding every load event of the page loads to this collector.
  emitAll(nextTracks)
}

internal suspend fun createTracksWithOfflineState(
  tracks: List<Track>,
  playlistTracksStates: List<TrackIdWithOfflineState>,
  overallOfflineState: OverallOfflineState,
  forceNotDownloaded: Boolean,
): List<TrackWithOfflineState> =
  tracks.map {
    // If forceNotDownloaded is true or the overall state is NotDownloaded, every track becomes
    // NOT_DOWNLOADED, whatever the per-track states say.
    val currentState: TrackOfflineState =
      if (
        forceNotDownloaded ||
          overallOfflineState == OverallOfflineState.NotDownloaded
      ) {
        TrackOfflineState.NOT_DOWNLOADED
      } else {
        // Takes the first state whose id matches; a track with no entry falls back to
        // NOT_DOWNLOADED.
        val trackWithOfflineState = playlistTracksStates.find { (id, _) -> it.id == id }
        trackWithOfflineState?.offlineState ?: TrackOfflineState.NOT_DOWNLOADED
      }

    TrackWithOfflineState(track = it, offlineState = currentState)
  }

/**
 * Only the row whose track id equals currentPlayingId gets the player state, and every other row
 * is set to null; for rows a, b, c with b playing, only b keeps it.
 */
internal suspend fun createTracksWithMediaPlayerState(
  tracks: List<TrackWithOfflineState>,
  mediaPlayerState: MediaPlayerState?,
  currentPlayingId: String?,
): List<TrackWithOfflineState> =
  tracks.map { track ->
    track.copy(
      mediaPlayerState =
        if (track.track.id == currentPlayingId) mediaPlayerState else null
    )
  }

internal suspend fun createUiState(
  isRefreshing: Boolean,
  playlist: Playlist,
  tracks: List<Track>,
  musicErrorState: MusicErrorState?,
): MusicPlaylistDetailsUiStateEvent =
  MusicPlaylistDetailsUiStateEvent(
    isRefreshing = isRefreshing,
    playlist = playlist,
    tracks = tracks,
    musicErrorState = musicErrorState,
  )
