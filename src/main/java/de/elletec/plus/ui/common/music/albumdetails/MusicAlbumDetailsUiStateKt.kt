package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.music.entities.TrackAlbumHeader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.scan

/**
 * Takes a [Flow] of [MusicAlbumDetailsUiStateEvent] and aggregates them to [MusicAlbumDetailsUiState].
 */
fun Flow<MusicAlbumDetailsUiStateEvent>.aggregateToUiState(): Flow<MusicAlbumDetailsUiState> {
    // scan emits Initial before the first event, then one state per event.
    return this
        .scan(
            MusicAlbumDetailsUiState.Initial
        ) { accumulator: MusicAlbumDetailsUiState, value: MusicAlbumDetailsUiStateEvent ->
            when (accumulator) {
                MusicAlbumDetailsUiState.Initial -> value.initialState()
                MusicAlbumDetailsUiState.Offline -> value.refreshState()
                is MusicAlbumDetailsUiState.NoAlbum -> value.refreshState()
                is MusicAlbumDetailsUiState.Content -> value.accumulateState(accumulator)
            }
        }
}

/**
 * Start with an event and create a [MusicAlbumDetailsUiState] from it.
 */
private fun MusicAlbumDetailsUiStateEvent.initialState(): MusicAlbumDetailsUiState {
    return this.stateFromEvent()
}

/**
 * Refresh will receive an event and update the [MusicAlbumDetailsUiState] state from it,
 * but only if we are online.
 */
private fun MusicAlbumDetailsUiStateEvent.refreshState(): MusicAlbumDetailsUiState {
    return this.stateWhenOnline()
}

/**
 * Add subsequent events to [MusicAlbumDetailsUiState].
 */
private fun MusicAlbumDetailsUiStateEvent.accumulateState(
    accumulator: MusicAlbumDetailsUiState
): MusicAlbumDetailsUiState {
    return this.accumulateWithEvent(accumulator)
}

/**
 * Create a [MusicAlbumDetailsUiState] from an [MusicAlbumDetailsUiStateEvent].
 */
private fun MusicAlbumDetailsUiStateEvent.stateFromEvent(): MusicAlbumDetailsUiState {
    return when {
        // Offline wins over blocked or an app error, because connectivity is checked first.
        !errorState.isConnected -> MusicAlbumDetailsUiState.Offline
        errorState.isBlocked ||
                errorState.appError != null -> MusicAlbumDetailsUiState.NoAlbum(isRefreshing = false)

        // While refreshing without errors, this stays Initial even if an album is already present.
        isRefreshing -> MusicAlbumDetailsUiState.Initial

        album != null -> contentFromEvent(album)

        else -> MusicAlbumDetailsUiState.Initial
    }
}

/**
 * Create [MusicAlbumDetailsUiState.Content] from [MusicAlbumDetailsUiStateEvent] by applying [album].
 */
private fun MusicAlbumDetailsUiStateEvent.contentFromEvent(
    album: Album
): MusicAlbumDetailsUiState.Content {
    return MusicAlbumDetailsUiState.Content(
        isRefreshing = this.isRefreshing,
        album = album,
        tracks = tracks.toMutableList().also { it.add(index = 0, element = TrackAlbumHeader) },
        canStream = this.canStream
    )
}

/**
 * Either stay offline, go back to content or show that there is no album.
 */
private fun MusicAlbumDetailsUiStateEvent.stateWhenOnline(): MusicAlbumDetailsUiState {
    return when {
        !errorState.isConnected -> MusicAlbumDetailsUiState.Offline
        // Unlike stateFromEvent, appError is not checked here.
        errorState.isBlocked -> MusicAlbumDetailsUiState.NoAlbum(isRefreshing = false)
        album != null -> contentFromEvent(album)
        else -> MusicAlbumDetailsUiState.NoAlbum(isRefreshing = this.isRefreshing)
    }
}

/**
 * Continue to stay in the [MusicAlbumDetailsUiState.Content] state,
 * unless something with the event happens.
 */
private fun MusicAlbumDetailsUiStateEvent.accumulateWithEvent(
    accumulator: MusicAlbumDetailsUiState
): MusicAlbumDetailsUiState {
    // Once in Content, blocked, appError and a null album keep the previous content, so such
    // events' isRefreshing is dropped.
    return when {
        !errorState.isConnected -> MusicAlbumDetailsUiState.Offline
        album != null -> contentFromEvent(album)
        else -> accumulator
    }
}
