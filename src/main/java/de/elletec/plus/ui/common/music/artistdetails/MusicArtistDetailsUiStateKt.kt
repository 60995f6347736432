/*
 * Folds a stream of artist detail events into UI states, choosing each new state from the kind of
 * the previous one. The fold starts at Initial, and a lost connection always yields Offline.
 * Otherwise the rules differ by previous state: errors are checked only while Initial, and with no
 * artist the result stays Initial, becomes NoArtist, or keeps the last Content.
 */
package de.elletec.plus.ui.common.music.artistdetails

import de.elletec.plus.functionality.music.entities.Artist
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.scan

/**
 * From Initial, a block or app error ends the wait with NoArtist(false), while a refresh keeps
 * Initial even when an artist is present.
 */
private fun MusicArtistDetailsUiStateEvent.initialUiState() =
    when {
        !errorState.isConnected -> MusicArtistDetailsUiState.Offline
        errorState.isBlocked || errorState.appError != null -> MusicArtistDetailsUiState.NoArtist(false)
        isRefreshing -> MusicArtistDetailsUiState.Initial
        artist != null -> contentState(artist)
        else -> MusicArtistDetailsUiState.Initial
    }

private fun MusicArtistDetailsUiStateEvent.contentState(artistNonNull: Artist) =
    MusicArtistDetailsUiState.Content(
        isRefreshing,
        artistNonNull,
        showAllTopTracks,
        tracks,
    )

private fun MusicArtistDetailsUiStateEvent.uiState() =
    when {
        !errorState.isConnected -> MusicArtistDetailsUiState.Offline
        artist != null -> contentState(artist)
        else -> MusicArtistDetailsUiState.NoArtist(isRefreshing)
    }

/**
 * Once Content is shown, an event without an artist keeps that Content instead of falling back to
 * NoArtist.
 */
private fun MusicArtistDetailsUiStateEvent.uiState(previous: MusicArtistDetailsUiState) =
    when {
        !errorState.isConnected -> MusicArtistDetailsUiState.Offline
        artist != null -> contentState(artist)
        else -> previous
    }

fun Flow<MusicArtistDetailsUiStateEvent>.aggregateToUiState(): Flow<MusicArtistDetailsUiState> =
    scan<MusicArtistDetailsUiStateEvent, MusicArtistDetailsUiState>(MusicArtistDetailsUiState.Initial) { previous, replacement ->
        when (previous) {
            MusicArtistDetailsUiState.Initial -> replacement.initialUiState()
            MusicArtistDetailsUiState.Offline, is MusicArtistDetailsUiState.NoArtist -> replacement.uiState()
            is MusicArtistDetailsUiState.Content -> replacement.uiState(previous)
        }
    }
