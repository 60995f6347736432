/*
 * Folds a stream of playlist events into screen states, starting from Initial and choosing the
 * rules by the previous state. A lost connection always yields Offline, and before content a
 * blocked status gives NoPlaylist. Once content shows, events without a playlist keep it. Content
 * tracks get the header at index 0.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.functionality.music.entities.TrackPlaylistHeader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.runningFold

/**
 * runningFold emits the Initial seed before the first event, so collectors see Initial even if no
 * event ever arrives.
 */
fun Flow<MusicPlaylistDetailsUiStateEvent>.aggregateToUiState(): Flow<MusicPlaylistDetailsUiState> =
    runningFold(
        initial = MusicPlaylistDetailsUiState.Initial as MusicPlaylistDetailsUiState,
        operation = { state, event ->
            when (state) {
                // The previous state picks the rules: NoPlaylist and Offline both fall to the
                // refresh rules below.
                MusicPlaylistDetailsUiState.Initial -> event.toInitialUiState()
                is MusicPlaylistDetailsUiState.Content -> event.accumulateUiState(state)
                else -> event.toRefreshedUiState()
            }
        },
    )

private fun MusicPlaylistDetailsUiStateEvent.toInitialUiState(): MusicPlaylistDetailsUiState =
    computeInitialState()

private fun MusicPlaylistDetailsUiStateEvent.computeInitialState(): MusicPlaylistDetailsUiState {
    if (!errorState.isConnected) {
        return MusicPlaylistDetailsUiState.Offline
    }

    val hasError = errorState.isBlocked || errorState.appError != null
    if (hasError) {
        return MusicPlaylistDetailsUiState.NoPlaylist(isRefreshing = false)
    }
    // A refreshing event keeps the fold in Initial, so the next event is judged by these start
    // rules again.
    if (isRefreshing) {
        return MusicPlaylistDetailsUiState.Initial
    }

    return playlist
        ?.let { contentWithHeader(it) }
        ?: MusicPlaylistDetailsUiState.Initial
}

// Prepends the playlist header entry to the track list
private fun MusicPlaylistDetailsUiStateEvent.contentWithHeader(
    playlistNonNull: Playlist,
) : MusicPlaylistDetailsUiState.Content {
    return MusicPlaylistDetailsUiState.Content(
        isRefreshing = isRefreshing,
        playlist = playlistNonNull,
        tracks = tracks.toMutableList().apply { add(0, TrackPlaylistHeader) },
    )
}

private fun MusicPlaylistDetailsUiStateEvent.toRefreshedUiState(): MusicPlaylistDetailsUiState =
    computeRefreshState()

private fun MusicPlaylistDetailsUiStateEvent.computeRefreshState(): MusicPlaylistDetailsUiState {

    if (!errorState.isConnected) {
        return MusicPlaylistDetailsUiState.Offline
    }

    if (errorState.isBlocked) {
        return MusicPlaylistDetailsUiState.NoPlaylist(isRefreshing = false)
    }

    return playlist
        ?.let { contentWithHeader(it) }
        ?: MusicPlaylistDetailsUiState.NoPlaylist(isRefreshing)
}

private fun MusicPlaylistDetailsUiStateEvent.accumulateUiState(
    accumulator: MusicPlaylistDetailsUiState,
): MusicPlaylistDetailsUiState {
    if (!errorState.isConnected) {
        return MusicPlaylistDetailsUiState.Offline
    }

    // Example: after Content with P and [header, a, b], a connected event with a null playlist
    // returns that same Content unchanged; blocked and app errors are not checked here.
    return playlist
        ?.let { contentWithHeader(it) }
        ?: accumulator
}
